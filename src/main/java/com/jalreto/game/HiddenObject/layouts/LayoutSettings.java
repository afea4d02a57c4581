/*
 * Runs a settings panel with four checkboxes (sound, music, vibration, tutorial) and an about
 * button, which slides on and off the screen. onEnter builds the widgets, sizes some labels
 * smaller for certain languages, and loads each checkbox state from Preferences. Each frame,
 * onAction updates the children, moves the slide factor toward 1 or 0 depending on show, and
 * applies any checkbox click. onRender then draws the result. The ready flag, set at the end of
 * onEnter and cleared by onLeave, stops both onAction and onRender from touching widgets before
 * they exist. When a slide-out finishes, a one-shot ok flag is raised for the caller to read
 * through isOk.
 */
package com.jalreto.game.HiddenObject.layouts;

import android.graphics.Bitmap;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.Preferences;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomButton;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

/**
 * The Class LayoutSettings.
 */
public class LayoutSettings extends GameObject {
	
	private CustomLabel label_title;
	
	private CustomLabel label_sound;
	
	private CustomLabel label_music;
	
	private Button btn_about;
	
	private Button btn_checkbox_sound;
	
	private Button btn_checkbox_music;
    
    private Button btn_checkbox_vibration;
    
    private Button btn_checkbox_tuto;
	
	/** this variable indicate if the checkbox_sound is check or not. */
	private boolean isCheck_checkbox_sound = false;
	
	/**
	 * Like the sound flag, the music, vibration and tutorial flags are filled from Preferences in
	 * checkBoxDef and flipped by clicks in checkBoxGestion, so they always match the bitmap shown.
	 */
	private boolean isCheck_checkbox_music = false;
	
	private boolean isCheck_checkbox_vibration = false;
	
	private boolean isCheck_checkbox_tuto = false;
	
	/**
	 * Slide progress, where 0 places the widgets at their off-screen start and 1 at their resting
	 * x. It can pass those bounds by up to one step before being clamped.
	 */
	private float factorTitle;
	
	/**
	 * Direction of the slide: true moves factorTitle toward 1 (slide in), false toward 0 (slide
	 * out).
	 */
	private boolean show = true;
	
	/**
	 * Raised once the slide-out has reached 0, and cleared when isOk reads it or when
	 * setShow(true) is called.
	 */
	private boolean ok = false;
	
	private CustomLabel label_vibration;
	
	private CustomLabel label_tuto;
	
	private boolean ready;
	
	/** Background image drawn behind the checkboxes. */
	private Bitmap background = Game.getBitmap(K.BACKGROUNDS_BG_VICTORY);
	
	private int CHECK_SIZE = 40;
	
	private int CHECK_FIRST = 100;
	
	/**
	 * Resting x of the checkbox column, already scaled, used as the lerp target in setX.
	 */
	private int CHECK_COLONE = LayoutUtils.s(315);
	
	/** Bitmap index of a checked checkbox. */
	private int check = K.BUTTONS_BTN_SETTINGSBOX2_ON;
	
	/** Bitmap index of an unchecked checkbox. */
	private int uncheck = K.BUTTONS_BTN_SETTINGSBOX_OFF;
	
	/**
	 * Current x of the background image. setX moves it along with the widgets.
	 */
	private int bitmapX = LayoutUtils.s(85);
	
	/**
	 * Per-frame change of factorTitle. From 0 it takes 15 frames to pass 1 (14 × 0.07 ≈ 0.98, then
	 * ≈ 1.05).
	 */
	private float step = 0.07f;
	
	/**
	 * Checks if is ok.
	 *
	 * @return true, if is ok
	 */
	public boolean isOk() {
		// Returns true at most once per slide-out: the flag is cleared as it is read, so a caller
		// polling every frame acts only once.
		boolean tmp = ok;
		if (ok) ok = false;
		return tmp;
	}
	
	/**
	 * Gets the button_ about.
	 *
	 * @return the button_ about
	 */
	public Button getBtn_about() {
		return btn_about;
	}
	
	/**
	 * Sets the button_ about.
	 *
	 * @param btn_about the new button_ about
	 */
	public void setBtn_about(Button btn_about) {
		this.btn_about = btn_about;
	}
	
	public void setShow(boolean show) {
		// Restarting with show at factorTitle 0 makes the slide begin from off-screen. Hiding
		// keeps the current factor, so a slide-out starts from wherever the panel is.
		if (show) {
			this.ok = false;
			this.factorTitle = 0;
		}
		this.show = show;
	}
	
	/**
	 * Checks if is ready.
	 *
	 * @return true, if is ready
	 */
	public boolean isReady() {
		return ready;
	}
	
	public void onEnter() {
		// The background is drawn at s(300)×s(166). It is scaled here rather than at field
		// initialisation.
		background = Bitmap.createScaledBitmap(background, LayoutUtils.s(300), LayoutUtils.s(166), true);
		this.label_title = new CustomLabel(App.STYLE_LABEL_TITLE, Game.scalei(1000), LayoutUtils.s(75), Game.getResString(R.string.label_title_settings));
		// Each label's y is its checkbox row's y plus half of CHECK_SIZE, which centres it on the
		// box. For example, the sound row is at 100, so the label is at s(100)+s(20); the music
		// row is at 135, so the label is at s(140)+s(15).
		this.label_sound = new CustomLabel(App.STYLE_LABEL_GRAY, LayoutUtils.s(-200), LayoutUtils.s(CHECK_FIRST) + (LayoutUtils.s(CHECK_SIZE)/2), Game.getResString(R.string.label_sound));
		this.label_music = new CustomLabel(App.STYLE_LABEL_GRAY, LayoutUtils.s(-200), LayoutUtils.s(CHECK_FIRST + CHECK_SIZE) + LayoutUtils.s(15), Game.getResString(R.string.label_music));
		this.label_vibration = new CustomLabel(App.STYLE_LABEL_GRAY, LayoutUtils.s(-200), LayoutUtils.s(CHECK_FIRST + CHECK_SIZE) + LayoutUtils.s(30) + LayoutUtils.s(CHECK_SIZE/2), Game.getResString(R.string.label_vibr));
		// Some translations are too long for the default style, so their label size is reduced,
		// keyed on the language code from the resources.
		if(Game.getResString(R.string.language).equals("ja")){
			label_vibration.setSize(LayoutUtils.s(22));
		}
		this.label_tuto = new CustomLabel(App.STYLE_LABEL_GRAY, LayoutUtils.s(-200), LayoutUtils.s(CHECK_FIRST + CHECK_SIZE) + LayoutUtils.s(45) + LayoutUtils.s(CHECK_SIZE/2) + LayoutUtils.s(CHECK_SIZE/2), Game.getResString(R.string.label_tuto));
		if(Game.getResString(R.string.language).equals("ar") ||
				Game.getResString(R.string.language).equals("nl")){
			label_tuto.setSize(LayoutUtils.s(20));
		}
		
		this.btn_checkbox_sound = new Button();
		this.btn_checkbox_music = new Button();
		this.btn_checkbox_vibration = new Button();
		this.btn_checkbox_tuto = new Button();
		// Rows step down by 35 units: sound at 100, music at 100+15+20=135, vibration at
		// 100+30+40=170, tutorial at 100+45+60=205. All start with the unchecked bitmap until
		// checkBoxDef runs.
		this.btn_checkbox_sound = LayoutUtils.generateNewButton(btn_checkbox_sound, -200, CHECK_FIRST, CHECK_SIZE, CHECK_SIZE, getBitmap(K.BUTTONS_BTN_SETTINGSBOX_OFF), null, null);
		this.btn_checkbox_music = LayoutUtils.generateNewButton(btn_checkbox_music, -200, CHECK_FIRST + 15 + (CHECK_SIZE/2), CHECK_SIZE, CHECK_SIZE, getBitmap(K.BUTTONS_BTN_SETTINGSBOX_OFF), null, null);
		this.btn_checkbox_vibration = LayoutUtils.generateNewButton(btn_checkbox_vibration, -200, CHECK_FIRST + 30 + (CHECK_SIZE), CHECK_SIZE, CHECK_SIZE, getBitmap(K.BUTTONS_BTN_SETTINGSBOX_OFF), null, null);
		this.btn_checkbox_tuto = LayoutUtils.generateNewButton(btn_checkbox_tuto, -200, CHECK_FIRST + 45 + (CHECK_SIZE * 3 / 2), CHECK_SIZE, CHECK_SIZE, getBitmap(K.BUTTONS_BTN_SETTINGSBOX_OFF), null, null);
		this.btn_about =  new CustomButton(App.STYLE_BUTTON,Game.getResString(R.string.btn_about),Game.scalei(1000),LayoutUtils.s(250));
		if(Game.getResString(R.string.language).equals("ja")){
			btn_about.setTextSize(LayoutUtils.s(20));
		}
		// Must run after the buttons exist, because it replaces their backgrounds to match the
		// saved preferences.
		this.checkBoxDef();
		this.ready = true;
	}
	
	/**
	 * Check box def.
	 */
	private void checkBoxDef(){
		// The assignment inside the condition stores the saved preference in the field and picks
		// the checked or unchecked bitmap in one step. The same pattern repeats for the other
		// three boxes.
		if(this.isCheck_checkbox_sound = Preferences.isSound())
			this.btn_checkbox_sound.setBackgrounds(Game.getBitmap(this.check), null, null, null);
		else
			this.btn_checkbox_sound.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
		if(this.isCheck_checkbox_music = Preferences.isMusic())
			this.btn_checkbox_music.setBackgrounds(Game.getBitmap(this.check), null, null, null);
		else
			this.btn_checkbox_music.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
		if(this.isCheck_checkbox_vibration = Preferences.isMyvibration())
			this.btn_checkbox_vibration.setBackgrounds(Game.getBitmap(this.check), null, null, null);
		else
			this.btn_checkbox_vibration.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
		if(this.isCheck_checkbox_tuto = Preferences.isShowTuto())
			this.btn_checkbox_tuto.setBackgrounds(Game.getBitmap(this.check), null, null, null);
		else
			this.btn_checkbox_tuto.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
	}
	
	/* (non-Javadoc)
	 * @see com.jalreto.game.engine.GameObject#onAction()
	 */
	@Override
	public void onAction() {
		// Returns early until onEnter has built every widget, since each field below would still
		// be null.
		if (!ready) return;
		
		this.btn_checkbox_sound.onAction();
		this.btn_checkbox_music.onAction();
		this.btn_checkbox_vibration.onAction();
		this.btn_checkbox_tuto.onAction();
		this.btn_about.onAction();
		label_title.onAction();
		label_sound.onAction();
		label_music.onAction();
		label_vibration.onAction();
		label_tuto.onAction();
		
		if (this.show) {
			// The factor is clamped only on the frame after it passes 1. setX is not called on
			// that frame, so the widgets stay where the last step, at about 1.05, put them.
			if (this.factorTitle < 1) {
				this.factorTitle += this.step;
				setX();
			}
			else {
				this.factorTitle = 1;
			}
		}
		else {
			if (this.factorTitle > 0) {
				this.factorTitle -= this.step;
				setX();
			}
			else {
				// Hiding reaches here one frame after the last move (1 − 15 × 0.07 ≈ −0.05). The
				// factor is snapped to 0 and ok is raised for isOk.
				this.factorTitle = 0;
				ok = true;
			}
		}
		// Clicks are handled after the slide update, so they are processed even while the panel is
		// moving.
		this.checkBoxGestion();

	}
	
	/* (non-Javadoc)
	 * @see com.jalreto.game.engine.GameObject#onRender()
	 */
	@Override
	public void onRender() {
		if (!ready) return;

		// Drawn first so the checkboxes and labels appear on top of it.
		Game.drawBitmap(background, bitmapX, LayoutUtils.s(90));
		
		this.btn_checkbox_sound.onRender();
		this.btn_checkbox_music.onRender();
		this.btn_checkbox_vibration.onRender();
		this.btn_checkbox_tuto.onRender();
		this.btn_about.onRender();
		label_title.onRender();
		label_sound.onRender();
		label_music.onRender();
		label_vibration.onRender();
		label_tuto.onRender();
		// The same version string is drawn twice at the same place, first with the stroke paint
		// and then with the normal one, giving outlined text. It is placed relative to btn_about's
		// x, so it slides with that button. The suffix is ".H" or ".M" depending on Game.isHD().
		Game.drawText("V " + Game.getAppVersionName() + (Game.isHD() ? ".H" : ".M"), (int)btn_about.getX() - Game.scalei(120), Game.scalei(318), App.PAINT_VERY_SMALL_STROKE);
		Game.drawText("V " + Game.getAppVersionName() + (Game.isHD() ? ".H" : ".M"), (int)btn_about.getX() - Game.scalei(120), Game.scalei(318), App.PAINT_VERY_SMALL);
	}
	
	public void onLeave() {
		// Stops onAction and onRender until the next onEnter rebuilds the widgets.
		this.ready = false;
		System.gc();
	}
	
	/**
	 * Positions all widgets along the slide animation for the current factorTitle.
	 */
	private void setX() {
		// Every widget is placed by MathUtils.lerpOvershoot between an off-screen start x (1000
		// for the title and about button, −400 for the rest) and its resting x, all driven by the
		// same factorTitle.
		label_title.setX((int)MathUtils.lerpOvershoot(Game.scalei(1000), LayoutUtils.s(240), factorTitle));
		label_sound.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), LayoutUtils.s(180), factorTitle));
		label_music.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), LayoutUtils.s(180), factorTitle));
		label_vibration.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), LayoutUtils.s(180), factorTitle));
		label_tuto.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), LayoutUtils.s(180), factorTitle));
		btn_checkbox_sound.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), CHECK_COLONE, factorTitle));
		btn_checkbox_music.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), CHECK_COLONE, factorTitle));
		btn_checkbox_vibration.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), CHECK_COLONE, factorTitle));
		btn_checkbox_tuto.setX((int)MathUtils.lerpOvershoot(Game.scalei(-400), CHECK_COLONE, factorTitle));
		bitmapX = (int)MathUtils.lerpOvershoot(Game.scalei(-400), LayoutUtils.s(85), factorTitle);
		btn_about.setX((int)MathUtils.lerpOvershoot(Game.scalei(1000), LayoutUtils.s(135), factorTitle));
	}
	
	/**
	 * Check box gestion.
	 */
	private void checkBoxGestion(){
		// The else-if chain handles at most one checkbox per frame, checked in the order sound,
		// music, vibration, tutorial. For each clicked box it swaps the bitmap based on the old
		// state, logs an analytics event, flips the flag, stores it, and saves the preferences.
		if(this.btn_checkbox_sound.onClick){
			App.sndClick.play();
			if(isCheck_checkbox_sound){
				this.btn_checkbox_sound.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
				GoogleAnalytics.track("settings/without_sound");
			}
			else{
				this.btn_checkbox_sound.setBackgrounds(Game.getBitmap(check), null, null, null);
				GoogleAnalytics.track("settings/with_sound");
			}
			isCheck_checkbox_sound = !isCheck_checkbox_sound;	
			// The new value goes both to Preferences, for persistence, and to Game, so it takes
			// effect immediately.
			Preferences.setSound(isCheck_checkbox_sound);
			Game.setSoundEnable(isCheck_checkbox_sound);
			Preferences.savePreferences(Game.getContext());
		}
		else if(btn_checkbox_music.onClick){
			App.sndClick.play();
			if(isCheck_checkbox_music){
				this.btn_checkbox_music.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
				GoogleAnalytics.track("settings/without_music");
			}
			else{
				this.btn_checkbox_music.setBackgrounds(Game.getBitmap(check), null, null, null);
				GoogleAnalytics.track("settings/with_music");
			}
			isCheck_checkbox_music = !isCheck_checkbox_music;
			// Music starts or stops as soon as the box is toggled, not just on the next start.
			if(isCheck_checkbox_music){
				App.playMusic(4);
			}
			else{
				App.stopMusic();
			}
			Preferences.setMusic(isCheck_checkbox_music);
			Game.setMusicEnable(isCheck_checkbox_music);
			Preferences.savePreferences(Game.getContext());
		}
		else if(btn_checkbox_vibration.onClick){
			App.sndClick.play();
			if(isCheck_checkbox_vibration){
				this.btn_checkbox_vibration.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
				GoogleAnalytics.track("settings/without_vibration");
			}
			else{
				this.btn_checkbox_vibration.setBackgrounds(Game.getBitmap(check), null, null, null);
				GoogleAnalytics.track("settings/with_vibration");
			}
			isCheck_checkbox_vibration = !isCheck_checkbox_vibration;	
			Preferences.setMyvibration(isCheck_checkbox_vibration);
			Game.setVibrateEnable(isCheck_checkbox_vibration);
			Preferences.savePreferences(Game.getContext());
		}
		else if(btn_checkbox_tuto.onClick){
			App.sndClick.play();
			if(isCheck_checkbox_tuto){
				this.btn_checkbox_tuto.setBackgrounds(Game.getBitmap(uncheck), null, null, null);
				GoogleAnalytics.track("settings/without_tuto");
			}
			else{
				this.btn_checkbox_tuto.setBackgrounds(Game.getBitmap(check), null, null, null);
				GoogleAnalytics.track("settings/with_tuto");
			}
			isCheck_checkbox_tuto = !isCheck_checkbox_tuto;	
			// The tutorial flag is only saved to Preferences; unlike the other three toggles, no
			// Game setter is called for it.
			Preferences.setShowTuto(isCheck_checkbox_tuto);
			Preferences.savePreferences(Game.getContext());
		}
	}

}
