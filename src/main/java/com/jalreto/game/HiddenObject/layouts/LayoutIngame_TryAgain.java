/*
 * Builds the try-again screen after a lost round: a title label and retry, home, share and rating
 * buttons, all created in onEnter, which then sets ready. The title font size is picked from the
 * language resource string so that the longer translated text fits. onAction polls all four
 * buttons whenever ready is set, while onRender also requires the object to be visible.
 */
package com.jalreto.game.HiddenObject.layouts;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public class LayoutIngame_TryAgain extends GameObject
{
	private Label label_title;
	private Button btn_retry;
	private Button btn_home;
	private Button btn_share;

	private Button btn_star;

	/**
	 * Unscaled layout values. Home, share and rating sit on row 245 at x 169, 254 and 339, while
	 * retry is larger, 74 square, at (70, 235).
	 */
	private final int BUTTON_SIZE = 60;
	private final int BUTTON_LINE = 245;
	private final int BUTTON_FIRST = 70;
	private final int BUTTON_FIRST_SIZE = 14;
	private final int BUTTON_MARGE = 25;

	private boolean ready;

	public boolean isReady() {
		return ready;
	}

	public Button getBtn_home() {
		return btn_home;
	}

	public Button getBtn_star() {
		return btn_star;
	}

	public Button getBtn_share() {
		return btn_share;
	}



	public Button getBtn_retry() {
		return btn_retry;
	}


	public void onEnter() {
		btn_retry = new Button();
		btn_retry = LayoutUtils.generateNewButton(btn_retry,BUTTON_FIRST,235,74,74,getBitmap(K.BUTTONS_BTN_RETRY_OFF),getBitmap(K.BUTTONS_BTN_RETRY_ON),null);
		btn_home = new Button();
		btn_home = LayoutUtils.generateNewButton(btn_home,169,BUTTON_LINE,BUTTON_SIZE,BUTTON_SIZE,getBitmap(K.BUTTONS_BTN_HOME2_OFF),getBitmap(K.BUTTONS_BTN_HOME2_ON),null); 

		btn_share = new Button();
		btn_share = LayoutUtils.generateNewButton(btn_share,254,BUTTON_LINE,BUTTON_SIZE,BUTTON_SIZE,getBitmap(K.BUTTONS_BTN_SHARE_OFF),getBitmap(K.BUTTONS_BTN_SHARE_ON),null);

		btn_star = new Button();
		btn_star = LayoutUtils.generateNewButton(btn_star,339,BUTTON_LINE,BUTTON_SIZE,BUTTON_SIZE,getBitmap(K.BUTTONS_BTN_NOTER_OFF),getBitmap(K.BUTTONS_BTN_NOTER_ON),null);

		label_title = new CustomLabel(App.STYLE_LABEL_TITLE,LayoutUtils.s(245),LayoutUtils.s(150),Game.getResString(R.string.label_tryAgain));
		// fr, hu, hi and ar get size 50; pt-rBR, pt, ro and nl get 40; any other language gets 65.
		// The size depends on the string stored under R.string.language, not on the device locale.
		if(Game.getResString(R.string.language).equals("fr") || Game.getResString(R.string.language).equals("hu") || Game.getResString(R.string.language).equals("hi")|| Game.getResString(R.string.language).equals("ar"))
		{
			label_title.setSize(LayoutUtils.s(50));
		}else  if(Game.getResString(R.string.language).equals("pt-rBR")|| Game.getResString(R.string.language).equals("pt") || Game.getResString(R.string.language).equals("ro") || Game.getResString(R.string.language).equals("nl"))
		{
			label_title.setSize(LayoutUtils.s(40));
		}
		else
			label_title.setSize(LayoutUtils.s(65));
		ready = true;
	}

	@Override
	public void onAction() {
		// Input is polled even while the screen is hidden, as long as ready is set; only rendering
		// also checks isVisible.
		if(ready)
		{
			btn_home.onAction();
			btn_star.onAction();
			btn_share.onAction();
			btn_retry.onAction();
		}

	}

	@Override
	public void onRender() {
		if(ready && isVisible())
		{
			btn_home.onRender();
			btn_star.onRender();
			btn_share.onRender();
			btn_retry.onRender();
			label_title.onRender();
		}
	}

	public void onLeave() {
		ready = false;
		System.gc();
	}

}
