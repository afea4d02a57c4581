/*
 * Stand-in for the maker's engine: a button with a picture and a text; pressed while a touch
 * holds it, onClick for the frame the touch is released on it.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class Button extends GameObject {
	public boolean pressed;
	public boolean onClick;
	private int w, h;
	private Bitmap normal, down;
	private final Label label = new Label();
	private Sound sound;

	public Button() {
		visible = true;
		enabled = true;
	}

	public void setW(int w) {
		this.w = w;
	}

	public void setH(int h) {
		this.h = h;
	}

	/** The pictures when released and when pressed, each with a focused variant that is not used. */
	public void setBackgrounds(Bitmap normal, Bitmap normalFocused, Bitmap pressed, Bitmap pressedFocused) {
		this.normal = normal;
		this.down = pressed;
	}

	public void setNinePatch(boolean ninePatch) {
	}

	public Label getLabel() {
		return label;
	}

	public void setText(String text) {
		label.setText(text);
	}

	public String getText() {
		return label.getText();
	}

	public void setTextColor(int color) {
		label.getPainter().setColor(color);
	}

	public void setTextSize(int size) {
		label.setSize(size);
	}

	public void setTypeface(Typeface typeface) {
		label.setTypeface(typeface);
	}

	public void setSound(Sound sound) {
		this.sound = sound;
	}

	@Override
	public void onAction() {
		onClick = false;
		if (!visible || !enabled) {
			pressed = false;
			return;
		}
		boolean in = TouchScreen.isInRect((int) x, (int) y, w, h);
		if (in && (TouchScreen.eventDown || TouchScreen.pressed))
			pressed = true;
		else if (!in)
			pressed = false;
		if (TouchScreen.eventUp) {
			onClick = pressed;
			pressed = false;
			if (onClick && sound != null)
				sound.play();
		}
	}

	@Override
	public void onRender() {
		if (!visible)
			return;
		Bitmap b = pressed && down != null ? down : normal;
		if (b != null && !b.isRecycled())
			Game.drawBitmap(b, (int) x, (int) y, w, h);
		label.setX(x + w / 2f);
		label.setY(y + h / 2f);
		label.onRender();
	}
}
