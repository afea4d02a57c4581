/* Stand-in for the maker's engine: something placed on the screen that acts and renders each frame. */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public abstract class GameObject {
	public float x, y, angle;
	protected boolean visible = true;
	protected boolean enabled = true;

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
