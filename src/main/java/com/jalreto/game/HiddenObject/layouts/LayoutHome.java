/*
 * Runs the home screen: onEnter builds the play and more-games text buttons and a bottom row of
 * icon buttons off screen, and each onAction advances an animation that moves them into place or
 * back out. Six factors in 0..1 drive the motion, each changed by 0.06 per call, and later
 * elements start only once an earlier factor passes a threshold, so they arrive one after another.
 * show picks the direction, ok marks that the exit has finished, and ready gates all input and
 * drawing between onEnter and onLeave.
 */
package com.jalreto.game.HiddenObject.layouts;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomButton;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;

public class LayoutHome extends GameObject{
	
	// Y des boutons
	private int bitmapY = -200;
	/**
	 * Bottom-row geometry in unscaled units: the icons start at x 180 and sit 60 apart, at 180,
	 * 240, 300 and 360.
	 */
	private final int BUTTON_SIZE = 60;
	private final int BUTTON_LINE = LayoutUtils.s(250);
	private final int BUTTON_FIRST = 180;
	/**
	 * Unscaled starting y of the bottom row; the entry moves it from here to BUTTON_LINE, and the
	 * exit moves it back.
	 */
	private int PREVIOUS_BUTTON_LINE= 320;
	
	// publics
	public CustomButton btn_play;
	public CustomButton btn_moreGame;
	public Button btn_settings;
	public Button btn_aotd;
	public AppOfDayButton btn_aotd2;
	public Button btn_facebook;
	public Button btn_share;
	
	// etat du layout
	private boolean ready;
	/**
	 * show picks the entry (true) or exit (false) animation; ok turns true once the exit brings
	 * the settings factor to 0, after which onRender stops drawing.
	 */
	private boolean show=true;
	private boolean ok =false;
	private float factorPlay = 0f;
	private float factorMoreGame = 0f;
	private float factorAOTD = 0f;
	private float factorFB = 0f;
	private float factorShare = 0f;
	private float factorSettings = 0f;
	/**
	 * Per-call change of each factor; 17 calls take a factor from 0 to just past 1.
	 */
	private float step = 0.06f;
	
	
	
	
	
	
	public boolean isOk() {
		return ok;
	}

	/**
	 * Showing again clears ok and zeroes the factors, so the entry replays from the start; hiding
	 * keeps the factors, so the exit starts wherever the entry had reached.
	 */
	public void setShow(boolean show) {
		if (show){
			this.ok = false;
			reset();}
		
		this.show = show;
	}

	public boolean isReady() {
		return ready;
	}

	public CustomButton getBtn_play() {
		return btn_play;
	}

	public CustomButton getBtn_moreGame() {
		return btn_moreGame;
	}

	public Button getBtn_settings() {
		return btn_settings;
	}

	public Button getBtn_aotd() {
		return btn_aotd;
	}

	public Button getBtn_facebook() {
		return btn_facebook;
	}

	public Button getBtn_share() {
		return btn_share;
	}



	public LayoutHome(){
		
	}

	@Override
	public void onAction() {
		// Input goes through a fixed order and stops at the first button left pressed, so one
		// press reaches only one button; the icon in btn_aotd gets no input here, but btn_aotd2
		// does.
		if(ready){
			btn_play.onAction();
			if (btn_play.pressed==false){
				btn_moreGame.onAction();
				if (btn_moreGame.pressed==false){
					btn_settings.onAction();
					if(btn_settings.pressed==false){
						btn_share.onAction();
						if(btn_share.pressed == false){
							btn_facebook.onAction();
							if(btn_facebook.pressed==false){
								btn_aotd2.onAction();
							}
						}
						
					}
					
				}
			}
			
			// Both animations run only while ready, after onEnter has created the buttons.
			if(show){
				// Animation
				onEnterAnnimation();
			}else{
				// En cas de retour
				onQuitAnimation();
			}
			
			
		}
		
	}

	@Override
	public void onRender() {
		// Drawn while ready and either showing or still running the exit; once the exit sets ok
		// with show false, nothing is drawn.
		if (ready && (show ||!ok)){
			Game.drawBitmap(Game.getBitmap(K.LOGO), LayoutUtils.s(50), bitmapY);
			
			// The credit text is drawn twice at the same spot, first with the stroke paint and
			// then with the fill paint, giving outlined text; its x follows btn_play, so it moves
			// with that button.
			Game.drawText(Game.getResString(R.string.label_thanks_music).replace("%1s", "Kevin MacLeod"),(int) btn_play.getX()-Game.scalei(180), Game.scalei(318), App.PAINT_VERY_SMALL_STROKE);
			Game.drawText(Game.getResString(R.string.label_thanks_music).replace("%1s", "Kevin MacLeod"),(int) btn_play.getX()-Game.scalei(180), Game.scalei(318), App.PAINT_VERY_SMALL);
			
			btn_play.onRender();
			btn_moreGame.onRender();
			btn_settings.onRender();
			btn_aotd.onRender();
			btn_aotd2.onRender();
			btn_facebook.onRender();
			btn_share.onRender();
		}
	}

	/**
	 * Clearing ready stops input, animation and drawing until onEnter runs again.
	 */
	public void onLeave(){
		ready = false;
		System.gc();
	}
	
	public void onEnter(){
		reset();
		// The logo starts far above its resting place until the entry animation sets bitmapY.
		bitmapY=Game.scalei(-400);
		// The text buttons start at x s(-400); the animations then set their x.
		btn_play = new CustomButton(App.STYLE_BUTTON, Game.getResString(R.string.btn_play),LayoutUtils.s(-400) ,LayoutUtils.s(135));
		btn_moreGame = new CustomButton(App.STYLE_BUTTON, Game.getResString(R.string.btn_moreGame),LayoutUtils.s(-400) ,LayoutUtils.s(190));
		// For the Arabic language string, the more-games button gets a smaller text size.
		if (Game.getResString(R.string.language).equals("ar"))btn_moreGame.setTextSize(LayoutUtils.s(20));
		btn_aotd = new Button();
		btn_aotd= LayoutUtils.generateNewButton(btn_aotd, BUTTON_FIRST, Game.scalei(-200), BUTTON_SIZE, BUTTON_SIZE,  Game.getBitmap(K.BUTTONS_BTN_APP_OFF), Game.getBitmap(K.BUTTONS_BTN_APP_ON), null);
		// btn_aotd2 sits inside btn_aotd, inset by scalei(15) on each side and scalei(30) smaller;
		// the animations keep that 15 offset on its y.
		btn_aotd2 = new AppOfDayButton(LayoutUtils.s(BUTTON_FIRST)+Game.scalei(15), Game.scalei(-200), (LayoutUtils.s(BUTTON_SIZE) - Game.scalei(30)), (LayoutUtils.s(BUTTON_SIZE) - Game.scalei(30)));
		btn_facebook = new Button();
		btn_facebook= LayoutUtils.generateNewButton(btn_facebook, BUTTON_FIRST+BUTTON_SIZE, Game.scalei(-200), BUTTON_SIZE, BUTTON_SIZE, Game.getBitmap(K.BUTTONS_BTN_FACEBOOK_OFF), Game.getBitmap(K.BUTTONS_BTN_FACEBOOK_ON), null);
		
		btn_share = new Button();
		btn_share = LayoutUtils.generateNewButton(btn_share, BUTTON_FIRST + (BUTTON_SIZE*2), Game.scalei(-200), BUTTON_SIZE, BUTTON_SIZE, Game.getBitmap(K.BUTTONS_BTN_SHARE_OFF), Game.getBitmap(K.BUTTONS_BTN_SHARE_ON), null);
		btn_settings = new Button();
		btn_settings= LayoutUtils.generateNewButton(btn_settings, BUTTON_FIRST+(BUTTON_SIZE*3), Game.scalei(-200), BUTTON_SIZE, BUTTON_SIZE, Game.getBitmap(K.BUTTONS_BTN_SETTINGS_OFF), Game.getBitmap(K.BUTTONS_BTN_SETTINGS_ON), null);
		// Set last, so onAction and onRender do not touch the buttons before they exist.
		ready = true;
	}

	public void reset(){
		factorPlay = 0f;
		factorMoreGame = 0f;
		factorAOTD = 0f;
		factorFB = 0f;
		factorShare = 0f;
		factorSettings = 0f;
	}
	
	private void onQuitAnimation(){

		// Each factor counts down by step and places its element with the same interpolation as on
		// entry, so the exit retraces the entry; a factor is clamped to 0 once it passes 0.
		if (factorPlay > 0){
			factorPlay-=step;
			btn_play.setX((int) MathUtils.lerpOvershoot(Game.scalei(900), LayoutUtils.s(190), factorPlay));
			bitmapY = (int) MathUtils.lerpOvershoot(LayoutUtils.s(-200),0, factorPlay);
		}else{
			factorPlay = 0f;
		}
		
		// More-games starts leaving only once play has dropped below 0.8.
		if (factorPlay < 0.8f && factorMoreGame > 0){
			factorMoreGame-=step;
			btn_moreGame.setX((int)MathUtils.lerpOvershoot(Game.scalei(900), LayoutUtils.s(190), factorMoreGame));
		}else if (factorMoreGame <=0)
			factorMoreGame = 0f;
		
			
		
		if(factorAOTD > 0){
			factorAOTD-=step;
			btn_aotd.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorAOTD));
			btn_aotd2.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE +Game.scalei(15), factorAOTD));
		}else{
			factorAOTD = 0f;
		}

		// The other icons trail the app icon's factor on the way out: facebook below 0.85, share
		// below 0.7, settings below 0.65.
		if (factorAOTD < 0.85f && factorFB > 0){
			factorFB-=step;
			btn_facebook.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorFB));
		}else if (factorFB <=0)
			factorFB = 0f;
		
		
		if (factorAOTD < 0.7f && factorShare > 0){
			factorShare-=step;
			btn_share.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorShare));
		}else if(factorShare <=0)
			factorShare =0f;
		
		if (factorAOTD < 0.65f && factorSettings >0){
			factorSettings-=step;
			btn_settings.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorSettings));
		}else if (factorSettings <=0){
			factorSettings=0f;
			ok =true;
		}
	}
	
	private void onEnterAnnimation() {
		// Play and the logo share factorPlay: play's x is interpolated between scalei(900) and
		// s(190), and the logo's y between s(-200) and 0.
		if (factorPlay < 1){
			factorPlay+=step;
			btn_play.setX((int) MathUtils.lerpOvershoot(Game.scalei(900), LayoutUtils.s(190), factorPlay));
			bitmapY = (int) MathUtils.lerpOvershoot(LayoutUtils.s(-200),0, factorPlay);
		}else{
			factorPlay = 1f;
		}
		
		
		// More-games waits until play's factor passes 0.2.
		if (factorPlay > 0.2f && factorMoreGame < 1){
			factorMoreGame+=step;
			btn_moreGame.setX((int) MathUtils.lerpOvershoot(Game.scalei(900),  LayoutUtils.s(190), factorMoreGame));
		}else if (factorMoreGame >=1)
			factorMoreGame = 1f;
		
			
		
		// The bottom row moves from PREVIOUS_BUTTON_LINE to BUTTON_LINE with a decelerating curve;
		// facebook, share and settings wait for factorAOTD to pass 0.15, 0.3 and 0.45.
		if(factorAOTD < 1){
			factorAOTD +=step;
			btn_aotd.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorAOTD));
			btn_aotd2.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE +Game.scalei(15), factorAOTD));
		}else{
			factorAOTD = 1f;
		}

		if (factorAOTD > 0.15f && factorFB < 1){
			factorFB+=step;
			btn_facebook.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorFB));
		}else if (factorFB >=1)
			factorFB = 1f;
		
		
		if (factorAOTD > 0.3f && factorShare < 1){
			factorShare+=step;
			btn_share.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorShare));
		}else if(factorShare >=1)
			factorShare =1f;
		
		if (factorAOTD > 0.45f && factorSettings <1){
			factorSettings+=step;
			btn_settings.setY((int)MathUtils.lerpDecelerate(Game.scalei(PREVIOUS_BUTTON_LINE), BUTTON_LINE, factorSettings));
		}else if (factorSettings >=1)
			factorSettings=1f;
	}
	
	
	
}
