/* Stand-in for the maker's engine: a line of text centred on (x, y). */
package com.jalreto.game.engine;

import android.graphics.Typeface;

public class Label extends GameObject {
	private String text;
	private int size = Game.scalei(24);
	private Typeface typeface = Typeface.DEFAULT;
	private Painter painter = new Painter();

	public Label() {
		visible = true;
		enabled = true;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	public Painter getPainter() {
		return painter;
	}

	public void setPainter(Painter painter) {
		this.painter = painter;
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onRender() {
		if (visible && text != null)
			painter.draw(text, x, y, size, typeface);
	}
}
