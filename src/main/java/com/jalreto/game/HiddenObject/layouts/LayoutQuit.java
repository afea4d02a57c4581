/*
 * Quit-confirmation overlay with a title, a background panel and three buttons. onEnter builds the
 * widgets with the buttons parked off-screen. Each frame, onAction polls the buttons, then runs
 * the enter animation or the exit animation depending on show. onRender draws the panel and
 * widgets. setShow(true) restarts the enter animation and clears ok, and the exit animation sets
 * ok again once the panel has slid away. Nothing runs or draws until onEnter sets ready, and
 * onLeave clears it.
 */
package com.jalreto.game.HiddenObject.layouts;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomButton;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.MathUtils;

/**
 * The Class LayoutQuit.
 */
public class LayoutQuit extends GameObject {
    
    public CustomLabel label_title;
    
    public CustomButton btn_yes;
    
    public CustomButton btn_no;
    
    public CustomButton btn_moreGames;
    
    private boolean ready;
    
    private boolean show = false;
    
    /**
     * True while the overlay is fully hidden; onRender skips drawing when this is true and show is
     * false.
     */
    private boolean ok = true;
    
    /** Vertical position of the background panel. */
    private int bitmapY = LayoutUtils.s(450);
    
    /**
     * BUTTON_FIRST is the first button's y and BUTTON_MERGE the vertical gap between buttons;
     * BUTTON_COLONNE_MARGE below is the buttons' resting x.
     */
    private int BUTTON_FIRST = LayoutUtils.s(85);
    
    private int BUTTON_MERGE = LayoutUtils.s(65);
    
    private int BUTTON_COLONNE_MARGE = LayoutUtils.s(10);
    
    /** Off-screen x position of the buttons before they slide in. */
    private int BUTTON_COLONNE_MARGE_PREVIOUS = LayoutUtils.s(-500);
    
    /**
     * Animation progress from 0 (off-screen) to 1 (in place), passed to MathUtils.lerpOvershoot;
     * factorMain moves the panel and title, and each other factor moves one button.
     */
    private float factorMain = 0;
    
    private float factorYes = 0;
    
    private float factorNo = 0;
    
    private float factorMG = 0;

	/**
	 * Checks if is ok.
	 *
	 * @return true, if is ok
	 */
	public boolean isOk() {
		return ok;
	}
	
	/**
	 * Showing resets every factor so the slide-in starts from off-screen; hiding keeps them, so
	 * the exit animation reverses from the current positions.
	 */
	public void setShow(boolean show) {
		if (show) {
			this.ok = false;
			this.factorMain = 0;
	        this.factorYes = 0;
	        this.factorNo = 0;
	        this.factorMG = 0;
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

	/**
	 * Gets the btn_yes.
	 *
	 * @return the btn_yes
	 */
	public CustomButton getBtn_yes() {
		return btn_yes;
	}

	/**
	 * Gets the btn_no.
	 *
	 * @return the btn_no
	 */
	public CustomButton getBtn_no() {
		return btn_no;
	}

	/**
	 * Gets the btn_more games.
	 *
	 * @return the btn_more games
	 */
	public CustomButton getBtn_moreGames() {
		return btn_moreGames;
	}

	/* (non-Javadoc)
	 * @see com.jalreto.game.engine.GameObject#onAction()
	 */
	@Override
	public void onAction() {
		if (!ready)
            return;
		
		// A later button is polled only if the earlier one is not pressed, so a press on yes skips
		// no and moreGames for this frame.
		this.btn_yes.onAction();
		if (!this.btn_yes.pressed) {
			this.btn_no.onAction();
			if (!this.btn_no.pressed) {
				this.btn_moreGames.onAction();
			}
		}

		if (this.show) {
			onEnterAnimation();
		}
		else {
			onQuitAnimation();
		}
	}

	/* (non-Javadoc)
	 * @see com.jalreto.game.engine.GameObject#onRender()
	 */
	@Override
	public void onRender() {
		// During the exit animation ok is still false, so the overlay keeps drawing until it has
		// fully slid out.
		if (!this.ready || (!this.show && this.ok)) return;
		
		Game.drawRect(0, bitmapY, LayoutUtils.s(480), LayoutUtils.s(322),  App.PAINT_BACKGROUND);
		
		btn_yes.onRender();
		
		btn_no.onRender();
		
		label_title.onRender();
		
		btn_moreGames.onRender();
	}

	public void onLeave() {
		this.ready = false;
		System.gc();
	}

	public void onEnter() {
		this.factorMain = 0;
        this.factorYes = 0;
        this.factorNo = 0;
        this.factorMG = 0;
        // Title font size depends on the language resource: 35 for ja, nl and th, 20 for ko,
        // otherwise 45 (all scaled).
        this.label_title = new CustomLabel(App.STYLE_LABEL_TITLE,  LayoutUtils.s(92), LayoutUtils.s(450), Game.getResString(R.string.label_quit));
        if(
         		Game.getResString(R.string.language).equals("ja") ||
         		Game.getResString(R.string.language).equals("nl") ||
         		Game.getResString(R.string.language).equals("th")){
         	label_title.setSize(LayoutUtils.s(35));
         }else if(Game.getResString(R.string.language).equals("ko")){
         	label_title.setSize(LayoutUtils.s(20));
         }else{
         	label_title.setSize(LayoutUtils.s(45));
         }
        // All buttons start at the off-screen x and are stacked at y = s(85), s(150) and s(215).
        this.btn_yes = new CustomButton(App.STYLE_BUTTON_SMALL, Game.getResString(R.string.btn_yes), BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_FIRST);
        this.btn_no = new CustomButton(App.STYLE_BUTTON_SMALL, Game.getResString(R.string.btn_no), BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_FIRST + BUTTON_MERGE);
        this.btn_moreGames = new CustomButton(App.STYLE_BUTTON_SMALL, Game.getResString(R.string.btn_otherGame), BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_FIRST + (BUTTON_MERGE*2));
        if( 
        		Game.getResString(R.string.language).equals("hu") ||
        		Game.getResString(R.string.language).equals("iw")){
        	btn_moreGames.setTextSize(LayoutUtils.s(20));
        }else if(Game.getResString(R.string.language).equals("nl")){
        	btn_moreGames.setTextSize(LayoutUtils.s(18));
        }
        // Set last, so onAction and onRender never touch widgets that are not yet built.
        this.ready = true;
	}
	
	/**
	 * On quit animation.
	 */
	private void onQuitAnimation() {
		// The exit runs in reverse order of the enter. Each later button starts once the previous
		// factor drops below 0.85, and the panel starts once factorMG is below 0.65. Steps of 0.05
		// can undershoot 0, hence the clamps.
		if (this.factorYes > 0) {
			this.factorYes -= 0.05f;
			btn_yes.setX((int)MathUtils.lerpOvershoot(BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_COLONNE_MARGE, factorYes));
		}
		else {
			if (this.factorYes <= 0) this.factorYes = 0;
		}
		
		if (factorYes < 0.85f && this.factorNo > 0) {
			this.factorNo -= 0.05f;
			btn_no.setX((int)MathUtils.lerpOvershoot(BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_COLONNE_MARGE, factorNo));
		}
		else {
			if (this.factorNo <= 0) this.factorNo = 0;
		}
		
		if (factorNo < 0.85f && this.factorMG > 0) {
			this.factorMG -= 0.05f;
			btn_moreGames.setX((int)MathUtils.lerpOvershoot(BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_COLONNE_MARGE, factorMG));
		}
		else {
			if (this.factorMG <= 0) this.factorMG = 0;
		}
		
		if (this.factorMain > 0 && factorMG < 0.65f) {
			this.factorMain -= 0.07f;
			label_title.setY(LayoutUtils.s(35) + (int)MathUtils.lerpOvershoot(LayoutUtils.s(450), 0, factorMain));
			bitmapY = (int)MathUtils.lerpOvershoot(LayoutUtils.s(450), 0, factorMain);
		}
		else {
			if (this.factorMain <= 0) {
				this.factorMain = 0;
				// Only the panel reaching 0 marks the overlay hidden.
				ok = true;
			}
		}
	}
	
	/**
	 * On enter animation.
	 */
	private void onEnterAnimation() {
		// factorMain rises 0.07 per call, so it reaches 1 after 15 calls (1.05, then clamped). The
		// yes button starts when factorMain passes 0.15, which happens on the third call at 0.21.
		// Each later button waits for its predecessor's factor to pass 0.15.
		if (this.factorMain < 1) {
			this.factorMain += 0.07f;
			label_title.setY(LayoutUtils.s(35) + (int)MathUtils.lerpOvershoot(LayoutUtils.s(450), 0, factorMain));
			// The panel moves from y = s(450) at factor 0 to 0 at factor 1, and the title follows
			// s(35) below it.
			bitmapY = (int)MathUtils.lerpOvershoot(LayoutUtils.s(450), 0, factorMain);
		}
		else {
			this.factorMain = 1;
		}
		
		if (this.factorMain > 0.15f && this.factorYes < 1) {
			this.factorYes += 0.05f;
			btn_yes.setX((int)MathUtils.lerpOvershoot(BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_COLONNE_MARGE, factorYes));
		}
		else {
			if (this.factorYes >= 1) this.factorYes = 1;
		}
		
		if (factorYes > 0.15f && factorNo < 1) {
			this.factorNo += 0.05f;
			btn_no.setX((int)MathUtils.lerpOvershoot(BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_COLONNE_MARGE, factorNo));
		}
		else {
			if (this.factorNo >= 1) this.factorNo = 1;
		}
		
		if (factorNo > 0.15f && this.factorMG < 1) {
			this.factorMG += 0.05f;
			btn_moreGames.setX((int)MathUtils.lerpOvershoot(BUTTON_COLONNE_MARGE_PREVIOUS, BUTTON_COLONNE_MARGE, factorMG));
		}
		else {
			if (this.factorMG >= 1) this.factorMG = 1;
		}
	}

}
