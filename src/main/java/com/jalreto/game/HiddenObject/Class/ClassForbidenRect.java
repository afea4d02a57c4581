package com.jalreto.game.HiddenObject.Class;

/**
 * A zone of the scene where no object may be placed; x and y are its top-left corner
 */
public class ClassForbidenRect extends ClassRectangularObject {

	public ClassForbidenRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public void onAction() {
	}
}
