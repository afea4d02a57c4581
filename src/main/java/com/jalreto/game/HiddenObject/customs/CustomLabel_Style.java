package com.jalreto.game.HiddenObject.customs;

public class CustomLabel_Style {
	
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
	//thick of the line
	public int strokeW;
	//color of the line
	public int strokeColor;
	
	
	
	public CustomLabel_Style(boolean isGradient, boolean isStroke, int colorTop, int colorBottom, int size, int strokeW, int strokeColor) {
		this.isGradient = isGradient;
		this.isStroke = isStroke;
		this.colorTop = colorTop;
		this.colorBottom = colorBottom;
		this.size = size;
		this.strokeW = strokeW;
		this.strokeColor = strokeColor;
	}

}
