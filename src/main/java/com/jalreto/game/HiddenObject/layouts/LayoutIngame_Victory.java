/*
 * Builds the victory screen: a title, an elapsed-time label, five buttons and three stars that
 * fade in one after another. onEnter creates the widgets and sets ready. show sets how many stars
 * were earned and restarts the fade. onAction polls the buttons and advances the star fade each
 * frame. onRender draws everything and refreshes the time text from StageIngame.getTime.
 */
package com.jalreto.game.HiddenObject.layouts;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.HiddenObject.stages.StageIngame;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public class LayoutIngame_Victory extends GameObject
{
	private CustomLabel label_title;
	private CustomLabel label_time;
	private Button btn_retry;
	private Button btn_next;
	private Button btn_home;
	private Button btn_share;
	private Button btn_star;

	/**
	 * Frames counted since show; once past App.TEMPO, each tick also advances angle.
	 */
	private int timer;
	/**
	 * Alphas of the three filled-star overlays. Each starts at 55 and rises by 10 to 255.
	 */
	private int alpha1;
	private int alpha2;
	private int alpha3;

	/**
	 * Number of stars earned, 0 to 3, given to show. It decides how many overlays fade up to full.
	 */
	private int stars;
	private final int BUTTON_SIZE = 60;
	private final int BUTTON_LINE = 245;
	private final int BUTTON_FIRST = 135;
	private final int BUTTON_MARGE = 16;

	private boolean ready;
	/** elapsed time shown in the time label */
	private String time = "";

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

	public Button getBtn_next() {
		return btn_next;
	}


	public Button getBtn_retry() {
		return btn_retry;
	}

	public void onEnter() {
		alpha1 = 55;
		alpha2 = 55;
		alpha3 = 55;
		btn_home = new Button();
		btn_home = LayoutUtils.generateNewButton(btn_home,BUTTON_FIRST,BUTTON_LINE,BUTTON_SIZE,BUTTON_SIZE,getBitmap(K.BUTTONS_BTN_HOME_OFF),getBitmap(K.BUTTONS_BTN_HOME_ON),null); 
		btn_share = new Button();
		btn_share = LayoutUtils.generateNewButton(btn_share,211,BUTTON_LINE,BUTTON_SIZE,BUTTON_SIZE,getBitmap(K.BUTTONS_BTN_SHARE_OFF),getBitmap(K.BUTTONS_BTN_SHARE_ON),null);

		btn_star = new Button();
		btn_star = LayoutUtils.generateNewButton(btn_star,287,BUTTON_LINE,BUTTON_SIZE,BUTTON_SIZE,getBitmap(K.BUTTONS_BTN_NOTER_OFF),getBitmap(K.BUTTONS_BTN_NOTER_ON),null);

		btn_next = new Button();
		btn_next = LayoutUtils.generateNewButton(btn_next,363,235,74,74,getBitmap(K.BUTTONS_BTN_NEXT_OFF),getBitmap(K.BUTTONS_BTN_NEXT_ON),null);
		btn_retry = new Button();
		btn_retry = LayoutUtils.generateNewButton(btn_retry,45,235,BUTTON_SIZE,BUTTON_SIZE,getBitmap(K.BUTTONS_BTN_RETRY_OFF),getBitmap(K.BUTTONS_BTN_RETRY_ON),null);

		label_title = new CustomLabel(App.STYLE_LABEL_GOOD,LayoutUtils.s(240),LayoutUtils.s(115),Game.getResString(R.string.label_goodJob));
		// time is still empty at this point, so the label starts with the raw template; onRender
		// fills in the real value.
		label_time = new CustomLabel(App.STYLE_LABEL_GRAY,LayoutUtils.s(240),LayoutUtils.s(160),Game.getResString(R.string.label_time).replace("%s", time));
		
		ready = true;
	}

	@Override
	public void onAction() {
		if(ready)
		{
			btn_home.onAction();
			btn_star.onAction();
			btn_share.onAction();
			btn_next.onAction();
			btn_retry.onAction();
			starsAnnimation();
		}
	}

	/**
	 * Enables and shows the screen and restarts the star sequence. Calling it again replays the
	 * fade from alpha 55.
	 */
	public void show(int _stars)
	{
		setEnabled(true);
		setVisible(true);
		stars=_stars;
		timer = 0;
		alpha1 = 55;
		alpha2 = 55;
		alpha3 = 55;
	}
	@Override
	public void onRender() {
		if(ready && isVisible())
		{
			btn_home.onRender();
			btn_star.onRender();
			btn_share.onRender();
			btn_next.onRender();
			btn_retry.onRender();
			label_title.onRender();
			label_time.onRender();
			// The text is refreshed after label_time has been drawn, so a new time value first
			// appears on the next frame.
			time = StageIngame.getTime();
			label_time.setText(Game.getResString(R.string.label_time).replace("%s", time));
			// Three empty stars are drawn 80 scaled units apart around the buffer centre, each
			// shifted left by 26. The filled stars are then drawn over them with their fade
			// alphas, so unearned stars still show a faint filled image at alpha 55.
			Game.drawBitmap(Game.getBitmap(K.ITM_STAR_OFF),Game.mBufferCW - Game.scalei(80)-Game.scalei(13*2),Game.scalei(175));
			Game.drawBitmap(Game.getBitmap(K.ITM_STAR_OFF),Game.mBufferCW-Game.scalei(13*2),Game.scalei(175));
			Game.drawBitmap(Game.getBitmap(K.ITM_STAR_OFF),Game.mBufferCW + Game.scalei(80)-Game.scalei(13*2),Game.scalei(175));
			Game.drawBitmapAlpha(Game.getBitmap(K.ITM_STAR_ON),Game.mBufferCW - Game.scalei(80)-Game.scalei(13*2),Game.scalei(175),alpha1);
			Game.drawBitmapAlpha(Game.getBitmap(K.ITM_STAR_ON),Game.mBufferCW-Game.scalei(13*2),Game.scalei(175),alpha2);
			Game.drawBitmapAlpha(Game.getBitmap(K.ITM_STAR_ON),Game.mBufferCW + Game.scalei(80)-Game.scalei(13*2),Game.scalei(175),alpha3);
		}
	}

	public void onLeave() {
		ready = false;
		System.gc();
	}

	private void starsAnnimation() {
		timer++;
		if(timer>App.TEMPO)
		{
			angle += 1.f;
		}
		// The stars fade strictly in order: the second starts only once the first is clamped at
		// 255, and the third only after the second. With 0 stars, none of them changes.
		if(stars > 0)
		{
			if(alpha1 < 255)
			{
				alpha1+=10;
				// From 55 in steps of 10, alpha passes 245 after 19 steps, so the sound plays once
				// per star, and the next step reaches 255.
				if(alpha1 == 245)
				{
					App.sndStars.play();
				}
			}else
			{
				alpha1 = 255;
				if(stars > 1)
				{
					if(alpha2 < 255)
					{
						alpha2+=10;
						if(alpha2 == 245)
						{
							App.sndStars.play();
						}
					}else
					{
						alpha2 = 255;
						if(stars > 2)
						{
							if(alpha3 < 255)
							{
								alpha3+=10;
								if(alpha3== 245)
								{
									App.sndStars.play();
								}
							}else
							{
								alpha3 = 255;
							}
						}
					}
				}
			}
		}
	}
}
