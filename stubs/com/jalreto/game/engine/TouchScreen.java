/* Stand-in for the maker's engine: the last touch on the game's view, in buffer pixels. */
package com.jalreto.game.engine;

import android.view.MotionEvent;

public final class TouchScreen {
	public static float x, y;
	/** A finger is on the screen. */
	public static boolean pressed;
	/** A finger went down, or came up, since the last frame. */
	public static boolean eventDown, eventUp;

	static void onTouch(int action, float tx, float ty) {
		x = tx;
		y = ty;
		if (action == MotionEvent.ACTION_DOWN) {
			pressed = true;
			eventDown = true;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			pressed = false;
			eventUp = true;
		}
	}

	static void endFrame() {
		eventDown = false;
		eventUp = false;
	}

	public static boolean isInRect(int rx, int ry, int w, int h) {
		return x >= rx && x < rx + w && y >= ry && y < ry + h;
	}
}
