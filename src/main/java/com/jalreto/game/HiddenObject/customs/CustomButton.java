/*
 * Builds an engine Button from a CustomButton_Style and places it at btnX, btnY. The constructor
 * calls generate() once to copy the style's size, text color and size, off/on bitmaps, default
 * sound and optional gradient and stroke onto the button and its label. Values passed later to
 * setData, setBtnX or setBtnY are only stored and are not applied again.
 */
package com.jalreto.game.HiddenObject.customs;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class CustomButton extends Button {
	
	
	private CustomButton_Style data;
	private String text;
	private int btnX, btnY;
	
	public CustomButton(CustomButton_Style data, String text, int btnX, int btnY) {
		this.data = data;
		this.text = text;
		this.btnX = btnX;
		this.btnY = btnY;
		generate();
	}
	
	private void generate() {
		
		setX(btnX);
		setY(btnY);
		setW(data.btnW);
		setH(data.btnH);
			
		setTextColor(data.colorTop);
		setTextSize(data.size);
		setBackgrounds(Game.getBitmap(data.off), null, Game.getBitmap(data.on), null);
		setNinePatch(false);
		getLabel().setText(text);
		setTypeface(App.TYPEFACE);
		// A DEFAULT_BUTTON_SOUND of zero leaves the button without a sound.
		if( Game.getParameters().DEFAULT_BUTTON_SOUND != 0 )
			setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		
		
		// The gradient starts at colorTop, the same color already set as the text color.
		if( data.isGradient ) {
			getLabel().getPainter().setUseGradient(true);
			getLabel().getPainter().setGradient1(data.colorTop);
			getLabel().getPainter().setGradient2(data.colorBottom);
		}
		if( data.isStroke ) {
			getLabel().getPainter().setStrokeColor(data.strokeColor);
			getLabel().getPainter().setStrokeWidth(data.strokeW);
		}
	}

	public CustomButton_Style getData() {
		return data;
	}

	public void setData(CustomButton_Style data) {
		this.data = data;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String text) {
		// Sets the label as well, so getText and the shown text stay the same.
		this.text = text;
		getLabel().setText(text);
	}

	public int getBtnX() {
		return btnX;
	}

	public void setBtnX(int btnX) {
		this.btnX = btnX;
	}

	public int getBtnY() {
		return btnY;
	}

	public void setBtnY(int btnY) {
		this.btnY = btnY;
	}

}
