/* Stand-in for the "app of the day" ad service: a plain button that does nothing. */
package com.jalreto.game.engine.thirdparty;

import com.jalreto.game.engine.Button;

public class AppOfDayButton extends Button {
	public AppOfDayButton(int x, int y, int w, int h) {
		setX(x);
		setY(y);
		setW(w);
		setH(h);
	}
}
