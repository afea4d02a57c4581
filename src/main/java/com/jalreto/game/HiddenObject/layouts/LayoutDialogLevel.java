/*
 * Fades a difficulty-choice dialog in and out: onAction moves a shared alpha value by 15 per call,
 * and onRender draws the background, three difficulty choices, their labels and nine stars at that
 * alpha. While a fade runs, static bitmaps stand in for the buttons, and the labels are drawn
 * through painters whose alpha follows the fade. The real buttons are drawn and fed input only at
 * full opacity with no fade-in pending. onEnter must run before onAction or onRender, because it
 * creates the buttons, labels and painters they use.
 */
package com.jalreto.game.HiddenObject.layouts;

import android.graphics.Bitmap;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Painter;

public class LayoutDialogLevel extends GameObject{

	/**
	 * Button geometry in unscaled units; the buttons sit BUTTON_SIZE + BUTTON_MARGE = 113 apart,
	 * so their x values are 75, 188 and 301.
	 */
	private final int BUTTON_SIZE = 98;
	private final int BUTTON_LINE = 135;
	private final int BUTTON_FIRST = 75;
	private final int BUTTON_MARGE = 15;
	
	private final int BUTTON_LABEL_MARGE = LayoutUtils.s(10);
	private final int LABEL_FIRST = LayoutUtils.s(50)+LayoutUtils.s(75);
	private final int STARS_LINE = LayoutUtils.s(105);
	private final int STARS_MARGE = LayoutUtils.s(10);
	
	
	
	
	private Button btn_easy;
	private Button btn_medium;
	private Button btn_hard;
	
	/**
	 * Opacity shared by everything drawn, kept in 0..255.
	 */
	private int alpha = 0;
	
	private Label label_title;
	private Label label_easy;
	private Label label_medium;
	private Label label_hard;
	private Painter painter_alpha_text;
	private Painter painter_alpha_title;
	
	/**
	 * Count of filled stars across all nine slots; slot i is filled when i < numberOfStar, so 4
	 * fills the three easy stars and the first medium one.
	 */
	private int numberOfStar;
	private Bitmap star = Bitmap.createScaledBitmap(Game.getBitmap(K.ITM_STAR_ON), LayoutUtils.s(25), LayoutUtils.s(35), true);
	private Bitmap emptyStar = Bitmap.createScaledBitmap(Game.getBitmap(K.ITM_STAR_OFF), LayoutUtils.s(25), LayoutUtils.s(35), true);
	private boolean show = false;
	private boolean unShow = false;
	

	
	public boolean isUnShow() {
		return unShow;
	}

	public int getAlpha() {
		return alpha;
	}

	/**
	 * A fade-out restarts from fully opaque and counts down to 0 by 15 per onAction call.
	 */
	public void setUnShow(boolean unShow) {
		if (unShow)alpha = 255;
		this.unShow = unShow;
	}

	/**
	 * A fade-in restarts from transparent; 17 onAction calls bring alpha to 255, and the next call
	 * clears show.
	 */
	public void setShow(boolean show) {
		if (show)alpha= 0;
		
		
		this.show = show;
	}

	public int getNumberOfStar() {
		return numberOfStar;
	}



	public void setNumberOfStar(int numberOfStar) {
		this.numberOfStar = numberOfStar;
	}



	public Button getBtn_easy() {
		return btn_easy;
	}

	
	
	public void setBtn_easy(Button btn_easy) {
		this.btn_easy = btn_easy;
	}

	public Button getBtn_medium() {
		return btn_medium;
	}

	public void setBtn_medium(Button btn_medium) {
		this.btn_medium = btn_medium;
	}

	public Button getBtn_hard() {
		return btn_hard;
	}

	public void setBtn_hard(Button btn_hard) {
		this.btn_hard = btn_hard;
	}



	public LayoutDialogLevel(){
		
	}
	
	@Override
	public void onAction() {
		// Buttons take input only once the dialog is fully visible and no fade-in is flagged, so
		// taps during the fade are ignored.
		if (alpha==255 && !show){
			btn_easy.onAction();
			btn_medium.onAction();
			btn_hard.onAction();
		}
		
		if(show){
			if (alpha < 255){
				alpha+=15;
			}else{
				// The clamp keeps alpha at exactly 255, the value the full-visibility checks
				// compare against.
				alpha = 255;
				show = false;
			}
		}
	
		if(unShow){
			if(alpha>0){
				alpha-=15;
			}else{
				// Clamped to exactly 0, so the next fade-in starts from a known value.
				alpha = 0;
				unShow = false;
			}
		}
	}

	@Override
	public void onRender() {
		Game.drawBitmapAlpha(Game.getBitmap(K.BACKGROUNDS_BG_VICTORY),LayoutUtils.s(50) , LayoutUtils.s(58),alpha);
		
		// Same condition as in onAction, so the buttons drawn are the ones receiving input.
		if (alpha == 255 && !show){
			btn_easy.onRender();
			btn_medium.onRender();
			btn_hard.onRender();
		} else {
			// Off-state bitmaps drawn at the buttons' own positions stand in for them, since these
			// can be drawn with alpha.
			Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_EASY_OFF),LayoutUtils.s(BUTTON_FIRST),LayoutUtils.s(BUTTON_LINE),alpha);
			Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_MEDIUM_OFF),LayoutUtils.s(BUTTON_FIRST+(BUTTON_SIZE+BUTTON_MARGE)),LayoutUtils.s(BUTTON_LINE),alpha);
			Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_HARD_OFF),LayoutUtils.s(BUTTON_FIRST+((BUTTON_SIZE+BUTTON_MARGE)*2)),LayoutUtils.s(BUTTON_LINE),alpha);
			// These are the painters taken from label_easy and label_title in onEnter; the medium
			// and hard labels share the text painter.
			painter_alpha_text.setAlpha(alpha);
			painter_alpha_title.setAlpha(alpha);
			
			label_title.setPainter(painter_alpha_title);
			label_easy.setPainter(painter_alpha_text);
			label_medium.setPainter(painter_alpha_text);
			label_hard.setPainter(painter_alpha_text);
			
		}
		
		
		
		label_title.onRender();
		label_easy.onRender();
		label_medium.onRender();
		label_hard.onRender();
		label_easy.setPainter(painter_alpha_text);
		
		// Three stars sit under each button: i/3 picks the column offset (0, s(113) or s(226)) and
		// i%3 picks the s(25) step inside it, so for i=4 the x is s(113) + firstStar + s(25).
		for(int i=0;i<9;i++){
			int firstStar = STARS_MARGE+LayoutUtils.s(BUTTON_FIRST);
			
			if(i<3){
				Game.drawBitmapAlpha((i<numberOfStar)? star:emptyStar, (i*LayoutUtils.s(25))+firstStar, STARS_LINE,alpha);
			}else if(i<6){
				Game.drawBitmapAlpha((i<numberOfStar) ? star : emptyStar, LayoutUtils.s(BUTTON_SIZE+BUTTON_MARGE)+ firstStar +(i%3)*LayoutUtils.s(25), STARS_LINE,alpha);
			} else {
				Game.drawBitmapAlpha((i<numberOfStar) ? star : emptyStar, LayoutUtils.s((BUTTON_SIZE+BUTTON_MARGE)*2)+firstStar +(i%3)*LayoutUtils.s(25), STARS_LINE,alpha);
			}
		}
		
		
	}

	public void onEnter(){
		
		painter_alpha_text = new Painter();
		painter_alpha_title = new Painter();
		
		
		// The button returned by generateNewButton is the one kept, placed at the unscaled
		// positions derived from the constants.
		btn_easy = new Button();
		btn_easy = LayoutUtils.generateNewButton(btn_easy, BUTTON_FIRST, BUTTON_LINE, BUTTON_SIZE, BUTTON_SIZE, getBitmap(K.BUTTONS_BTN_EASY_OFF), getBitmap(K.BUTTONS_BTN_EASY_ON), null);
		
		btn_medium =  new Button();
		btn_medium = LayoutUtils.generateNewButton(btn_medium, BUTTON_FIRST + (BUTTON_SIZE+BUTTON_MARGE), BUTTON_LINE, BUTTON_SIZE, BUTTON_SIZE, getBitmap(K.BUTTONS_BTN_MEDIUM_OFF), getBitmap(K.BUTTONS_BTN_MEDIUM_ON), null);
		
		btn_hard= new Button();
		btn_hard = LayoutUtils.generateNewButton(btn_hard, BUTTON_FIRST + ((BUTTON_SIZE+BUTTON_MARGE)*2), BUTTON_LINE, BUTTON_SIZE, BUTTON_SIZE, getBitmap(K.BUTTONS_BTN_HARD_OFF), getBitmap(K.BUTTONS_BTN_HARD_ON), null);
		
		// The title and the three labels are created here; each difficulty label sits below its
		// button at s(BUTTON_LINE+BUTTON_SIZE) plus the label margin, shifted by the same 113-unit
		// step.
		label_title = new CustomLabel(App.STYLE_LABEL_TITLE_VARIANTE, LayoutUtils.s(250), LayoutUtils.s(90), Game.getResString(R.string.label_difficulty));
		
		label_easy = new CustomLabel(App.STYLE_LABEL_GRAY, LABEL_FIRST, LayoutUtils.s(BUTTON_LINE+BUTTON_SIZE) + BUTTON_LABEL_MARGE, Game.getResString(R.string.label_difficulty_easy));
		label_medium = new CustomLabel(App.STYLE_LABEL_GRAY, LABEL_FIRST + LayoutUtils.s(BUTTON_SIZE+BUTTON_MARGE), LayoutUtils.s(BUTTON_LINE+BUTTON_SIZE) + BUTTON_LABEL_MARGE, Game.getResString(R.string.label_difficulty_medium));
		label_hard = new CustomLabel(App.STYLE_LABEL_GRAY, LABEL_FIRST + LayoutUtils.s((BUTTON_SIZE+BUTTON_MARGE)*2), LayoutUtils.s(BUTTON_LINE+BUTTON_SIZE) + BUTTON_LABEL_MARGE, Game.getResString(R.string.label_difficulty_hard));
		
		// Takes the painters from label_easy and label_title and starts them at the current alpha;
		// onRender updates that alpha on each frame of a fade.
		painter_alpha_text = label_easy.getPainter();
		painter_alpha_title = label_title.getPainter();
		painter_alpha_text.setAlpha(alpha);
		painter_alpha_title.setAlpha(alpha);
		
	}
	
	
	
	
}
