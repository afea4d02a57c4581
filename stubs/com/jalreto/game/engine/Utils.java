/* Stand-in for the maker's engine: sharing a text through the system's chooser. */
package com.jalreto.game.engine;

import android.content.Context;
import android.content.Intent;

public final class Utils {
	public static void shareText(Context context, String chooserTitle, String subject, String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		send.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(send, chooserTitle));
	}
}
