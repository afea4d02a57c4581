/* Stand-in for the maker's engine: a picture of the pack drawn over the whole screen. */
package com.jalreto.game.engine;

public final class FixedBackground {
	private static int id;

	public static void onInitialize(int bitmapId) {
		id = bitmapId;
	}

	public static void onRender() {
		Game.drawBitmap(Game.getBitmap(id));
	}
}
