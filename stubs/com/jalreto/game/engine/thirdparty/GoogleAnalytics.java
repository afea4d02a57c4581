/* Stand-in for the analytics service: logs each page it is told. */
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public final class GoogleAnalytics {
	public static void track(String page) {
		Log.i("GoogleAnalytics", page);
	}
}
