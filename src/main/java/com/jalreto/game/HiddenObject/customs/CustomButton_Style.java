package com.jalreto.game.HiddenObject.customs;

import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.engine.Game;

/**
 * Look of a CustomButton; its size is worked out once, here, from the off image.
 */
public class CustomButton_Style {
	
	//button dimensions, set in the constructor
	public int btnH, btnW; 
	
	//if is gradient of top and bottom color
	public boolean isGradient;
	//if stroke line with strokeColor outside of the text
	public boolean isStroke;
	
	//textcolor top
	public int colorTop;
	//textcolor down (gradient)
	public int colorBottom;
	//size of the text
	public int size;
	//off and on button images
	public int off, on;
	//thick of the line
	public int strokeW;
	//color of the line
	public int strokeColor;
	
	/**
	 * colorBottom matters only with isGradient, and strokeW and strokeColor only with isStroke.
	 */
	public CustomButton_Style(boolean isGradient, boolean isStroke, int colorTop, int colorBottom, int size, int off, int on, int strokeW, int strokeColor) {
		this.isGradient = isGradient;
		this.isStroke = isStroke;
		this.colorTop = colorTop;
		this.colorBottom = colorBottom;
		this.size = size;
		this.off = off;
		this.on = on;
		this.strokeW = strokeW;
		this.strokeColor = strokeColor;
		//two known button images get fixed sizes, any other takes the bitmap's size
		if( off == K.BUTTONS_BTN_STANDAR_OFF ) {
			// HD sizes are 1.5 times the normal ones: 60 to 90, 216 to 324 and 174 to 261.
			if( Game.isHD() ) {
				btnH = 90;
				btnW = 324;
			} else {
				btnH = 60;
				btnW = 216;
			}
		} else if (off == K.BUTTONS_BTN_STANDARSMALL_OFF) {
			if( Game.isHD() ) {
				btnH = 90;
				btnW = 261;
			} else {
				btnH = 60;
				btnW = 174;
			}
		} else {
			btnH = Game.getBitmap(off).getHeight();
			btnW = Game.getBitmap(off).getWidth();
		}
	}

}
