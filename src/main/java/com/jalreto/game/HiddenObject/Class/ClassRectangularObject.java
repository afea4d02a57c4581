/*
 * Base for axis-aligned rectangles placed by the inherited x and y and sized by width and height;
 * it draws itself with Game.drawRect using its Paint, and its edge-inclusive point tests serve
 * isIn for overlap checks.
 */
package com.jalreto.game.HiddenObject.Class;

import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public abstract class ClassRectangularObject extends GameObject{

	public void setY(float y) {
		super.setY(y);
	}

	public boolean isYIn(int y) {
		if ( y > this.y + this.height ||
				y < this.y) {
			return false;
		}
		return true;
	}
	
	public boolean isXIn(int x) {
		if (x > this.x + this.width ||
				x < this.x) {
			return false;
		}
		return true;
	}
	
	public boolean isIn(ClassRectangularObject r) {
		// Samples the middle third of this rectangle on a 5-pixel grid and reports whether any
		// sample falls inside r; with width 30 the columns are x+10, x+15 and x+20.
		for (int i = (int) x + this.width/3; i <= (int) x + this.width*2/3; i+=5) {
			for (int j = (int) y + this.height/3; j <= (int) y + this.height*2/3; j+=5) {
				if (r.isXIn(i) && r.isYIn(j)) {
					return true;
				}
			}	
		}	
		return false;
	}
	
	@Override
	public void onRender() {
		Game.drawRect((int)x, (int)y, width, height, p);
	
	}
	
	protected int width;
	protected Paint p = new Paint();
	protected int height;	
}
