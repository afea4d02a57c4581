/* Stand-in for the maker's engine: something placed on the screen that acts and renders each frame. */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public abstract class GameObject {
	public float x, y, angle;
	/** An object is hidden and disabled until it is set otherwise; buttons and labels start shown. */
	protected boolean visible;
	protected boolean enabled;

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Bitmap getBitmap(int id) {
		return Game.getBitmap(id);
	}

	public abstract void onAction();

	public abstract void onRender();
}
