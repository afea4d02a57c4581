/* Stand-in for the ad service: the placements are logged, no ad is shown. */
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public final class Ads {
	public static void show(String placement) {
		Log.i("Ads", "show " + placement);
	}

	public static void hideAll() {
		Log.i("Ads", "hide all");
	}
}
