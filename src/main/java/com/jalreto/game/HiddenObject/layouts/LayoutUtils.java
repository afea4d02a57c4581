/*
 * Scales layout values through Game.scalei and configures a caller-supplied Button with scaled
 * geometry, bitmaps, text and sound, returning that same instance.
 */
package com.jalreto.game.HiddenObject.layouts;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public final class LayoutUtils {

	public static int s(int v) {
		return Game.scalei(v);
	}

	public static Button generateNewButton(Button btn, int xPos, int yPos, int wButton, int hButton, Bitmap button,
			Bitmap press, String text) {

		btn.setX(s(xPos));
		btn.setY(s(yPos));
		btn.setW(s(wButton));
		btn.setH(s(hButton));
		btn.setBackgrounds(button, null, press, null);
		btn.setNinePatch(false);
		btn.setText(text);
		// A zero sound id skips setSound, so the button keeps whatever sound it already had.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND!=0) {
			btn.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		return btn;
	}

}
