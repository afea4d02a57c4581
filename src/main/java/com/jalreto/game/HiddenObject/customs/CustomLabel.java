/*
 * Builds an engine text label at a given position whose size, typeface and optional gradient fill
 * and stroke come from a style object. The style is applied once, by generate() in the
 * constructor. setData only stores a new style and does not reapply it.
 */
package com.jalreto.game.HiddenObject.customs;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.engine.Label;

public class CustomLabel extends Label {
	
	private CustomLabel_Style data;
	
	public CustomLabel_Style getData() {
		return data;
	}

	public void setData(CustomLabel_Style data) {
		this.data = data;
	}

	public CustomLabel(CustomLabel_Style data, int x, int y, String text) {
		this.data = data;
		this.x = x;
		this.y = y;
		setText(text);
		generate();
	}
	
	private void generate() {
	
		setSize(data.size);
		setTypeface(App.TYPEFACE);
		// Gradient and stroke are set only when their flags are on, so painter defaults stay
		// otherwise.
		if( data.isGradient ) {
			getPainter().setUseGradient(true);
			getPainter().setGradient1(data.colorTop);
			getPainter().setGradient2(data.colorBottom);
		}
		if( data.isStroke ) {
			getPainter().setStrokeColor(data.strokeColor);
			getPainter().setStrokeWidth(data.strokeW);
		}
	}

}
