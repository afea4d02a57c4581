/*
 * Builds and drives the in-game pause panel: a title label plus resume, volume, home, more-games
 * and retry buttons. onEnter must run first, because it creates every widget and sets ready, and
 * onAction and onRender do nothing until then. setShow and setUnShow start a fade in or out that
 * onAction steps by 15 alpha per frame. While the panel is fading, onRender draws plain bitmaps at
 * the button positions instead of the live buttons, and only a fully opaque, settled panel takes
 * input.
 */
package com.jalreto.game.HiddenObject.layouts;

import android.graphics.Bitmap;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomButton;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Painter;

public class LayoutIngame_Pause extends GameObject{

    public CustomLabel label_title;
    public CustomButton btn_resume;
    public Button btn_volume;
    public Button btn_home;
    public Button btn_game;
    public Button btn_retry;
    private Bitmap bitmap_retryOff;
    private Bitmap bitmap_retryOn;
    
    private Painter painter_alpha_title;
    private boolean ready;
    
    private boolean show = false;
    private boolean unShow = false;
    
    /**
     * Grid values are in unscaled units and pass through LayoutUtils.s or generateNewButton.
     * BUTTON_LINE is 100 + 65*2 = 230, so the volume/home row sits at 230-65 = 165 and the
     * retry/more-games row at 230+60-65 = 225. The two columns are at x 5 and 5+60 = 65.
     */
    private int BUTTON_STEP = 60;
    private int BUTTON_FIRST = 100;
    private int BUTTON_MERGE = 65;
    private int BUTTON_LINE = BUTTON_FIRST + BUTTON_MERGE * 2;
    private int BUTTON_COLONNE_MARGE = 5;
    
    /**ALPHA */
    private int alpha = 0;
    
    public boolean isUnShow() {
        return unShow;
    }

    
    public int getAlpha() {
        return alpha;
    }




    /**
     * Starting a fade-out forces alpha to 255, so the 15-per-frame countdown in onAction always
     * begins from fully opaque.
     */
    public void setUnShow(boolean unShow) {
        if(unShow)
        {
            alpha = 255;
        }
        this.unShow = unShow;
    }

    /**
     * Starting a fade-in forces alpha to 0, so the 15-per-frame count in onAction always begins
     * from fully transparent.
     */
    public void setShow(boolean show) {
        if(show)
        {
            alpha = 0;
        }
        this.show = show;
    }

    public boolean isReady() {
        return ready;
    }

    public CustomButton getBtn_resume() {
        return btn_resume;
    }
    

    public Button getBtn_volume() {
        return btn_volume;
    }

    public void setBtn_volume(Button btn_volume) {
        this.btn_volume = btn_volume;
    }

    public Button getBtn_home() {
        return btn_home;
    }

    public Button getBtn_retry() {
        return btn_retry;
    }

    public Button getBtn_game() {
        return btn_game;
    }
    
	@Override
	public void setX(float x) {
		super.setX(x);
	}
	
	@Override
	public void setY(float y) {
		super.setY(y);
	}

	@Override
    public void onAction() {
        if(ready && isVisible())
        {
            // Buttons are polled only when the panel is fully opaque and not fading in. Each
            // button is checked only if the one before it is not pressed, so at most one button
            // reacts per frame, in the order resume, volume, home, game, retry.
            if(alpha == 255 && !show)
            {
                btn_resume.onAction();
                if(!btn_resume.pressed)
                {
                    btn_volume.onAction();
                    if(!btn_volume.pressed)
                    {
                        btn_home.onAction();
                        if(!btn_home.pressed)
                        {
                            btn_game.onAction();
                            if(!btn_game.pressed)
                            {
                                btn_retry.onAction();
                            }
                        }
                    }
                }
            }
            // 255 is 17 steps of 15, so a fade-in from 0 reaches 255 after 17 frames; show is
            // cleared on the 18th frame, and only then does input resume.
            if(show)
            {
                if(alpha < 255)
                {
                    alpha+=15;
                }else{
                    alpha = 255;
                    show = false;
                }
            }
            // A fade-out from 255 reaches 0 after 17 frames and clears unShow on the next one. If
            // show and unShow are both set, the two steps cancel within the same frame.
            if(unShow)
            {
                if(alpha > 0)
                {
                    alpha-=15;
                }else{
                    alpha = 0;
                    unShow  = false;
                }
            }
            // After a volume click, the button's background pair is rebuilt from the current music
            // flag, so the icon follows Game.getMusicEnable() rather than its own state.
            if(btn_volume.onClick )
            {
                if(!Game.getMusicEnable())
                {
                    btn_volume.setBackgrounds(getBitmap(K.BUTTONS_BTN_VOLUME2_OFF),null,getBitmap(K.BUTTONS_BTN_VOLUME2_ON),null);
                }else
                {
                    btn_volume.setBackgrounds(getBitmap(K.BUTTONS_BTN_VOLUME1_OFF),null,getBitmap(K.BUTTONS_BTN_VOLUME1_ON),null);
                }
            }
        }
    }
    
    @Override
    public void onRender() {

        if(ready && isVisible())
        {
            // Live buttons are drawn only when the panel is settled at full opacity. During a
            // fade, the else branch draws their images at the given alpha instead, so any fade
            // changes here must keep both branches in step.
            if(alpha == 255 && ! show)
            {
                btn_resume.onRender();
                btn_volume.onRender();
                btn_home.onRender();
                btn_game.onRender();
                btn_retry.onRender();
            }else
            {
                // Each bitmap here uses the same grid coordinates as the matching button built in
                // onEnter. If a button moves, this faded copy must move with it.
                Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_STANDARSMALL_OFF),LayoutUtils.s(BUTTON_COLONNE_MARGE),LayoutUtils.s(BUTTON_FIRST),alpha);
                if(!Game.getMusicEnable())
                {
                    Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_VOLUME1_OFF),LayoutUtils.s(BUTTON_COLONNE_MARGE),LayoutUtils.s(BUTTON_LINE-BUTTON_MERGE),alpha);
                }else
                {
                    Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_VOLUME2_OFF),LayoutUtils.s(BUTTON_COLONNE_MARGE),LayoutUtils.s(BUTTON_LINE-BUTTON_MERGE),alpha);
                }
                Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_HOME2_OFF),LayoutUtils.s(BUTTON_COLONNE_MARGE+BUTTON_STEP),LayoutUtils.s(BUTTON_LINE-BUTTON_MERGE),alpha);
                Game.drawBitmapAlpha(bitmap_retryOff,LayoutUtils.s(BUTTON_COLONNE_MARGE),LayoutUtils.s(BUTTON_LINE+BUTTON_STEP-BUTTON_MERGE),alpha);
                Game.drawBitmapAlpha(Game.getBitmap(K.BUTTONS_BTN_MOREGAME_OFF),LayoutUtils.s(BUTTON_COLONNE_MARGE+BUTTON_STEP),LayoutUtils.s(BUTTON_LINE+BUTTON_STEP-BUTTON_MERGE),alpha);
                // The title fades by setting the shared painter's alpha and reassigning it to the
                // label each frame; label_title.onRender below runs in both branches.
                painter_alpha_title.setAlpha(alpha);
                label_title.setPainter(painter_alpha_title);
            }
            label_title.onRender();
        }
    }
    
    
    /**
     * Creates every widget the other methods use and sets ready last, so onAction and onRender
     * stay inert until all fields exist.
     */
    public void onEnter() {
    	
        // The retry images are scaled to 60x60 before btn_retry is built, because both the button
        // and the faded placeholder in onRender use bitmap_retryOff.
        bitmap_retryOff = Bitmap.createScaledBitmap(Game.getBitmap(K.BUTTONS_BTN_RETRY_OFF), Game.scalei(60), Game.scalei(60), true);
        bitmap_retryOn = Bitmap.createScaledBitmap(Game.getBitmap(K.BUTTONS_BTN_RETRY_ON), Game.scalei(60), Game.scalei(60), true);
        label_title = new CustomLabel(App.STYLE_LABEL_TITLE,LayoutUtils.s(240),LayoutUtils.s(25),Game.getResString(R.string.label_pause));
        btn_resume = new CustomButton(App.STYLE_BUTTON_SMALL,Game.getResString(R.string.btn_resume),LayoutUtils.s(BUTTON_COLONNE_MARGE),LayoutUtils.s(BUTTON_FIRST));
        btn_volume = new Button();
        // The initial volume icon is chosen from the music flag at entry time: the VOLUME1 pair
        // when music is off, the VOLUME2 pair when it is on.
        if(!Game.getMusicEnable())
        {
            btn_volume = LayoutUtils.generateNewButton(btn_volume,BUTTON_COLONNE_MARGE,BUTTON_LINE-BUTTON_MERGE,60,54,getBitmap(K.BUTTONS_BTN_VOLUME1_OFF),getBitmap(K.BUTTONS_BTN_VOLUME1_ON),null);

        }else
        {
            btn_volume = LayoutUtils.generateNewButton(btn_volume,BUTTON_COLONNE_MARGE,BUTTON_LINE-BUTTON_MERGE,60,54,getBitmap(K.BUTTONS_BTN_VOLUME2_OFF),getBitmap(K.BUTTONS_BTN_VOLUME2_ON),null);
        }
        btn_home = new Button();
        btn_home = LayoutUtils.generateNewButton(btn_home,BUTTON_COLONNE_MARGE+BUTTON_STEP,BUTTON_LINE-BUTTON_MERGE,60,54,getBitmap(K.BUTTONS_BTN_HOME2_OFF),getBitmap(K.BUTTONS_BTN_HOME2_ON),null); 
        btn_retry = new Button();
        btn_retry = LayoutUtils.generateNewButton(btn_retry,BUTTON_COLONNE_MARGE,BUTTON_LINE+BUTTON_STEP-BUTTON_MERGE,60,54,bitmap_retryOff,bitmap_retryOn,null);
        
        btn_game = new Button();
        btn_game = LayoutUtils.generateNewButton(btn_game,BUTTON_COLONNE_MARGE+BUTTON_STEP,BUTTON_LINE+BUTTON_STEP-BUTTON_MERGE,60,54,getBitmap(K.BUTTONS_BTN_MOREGAME_OFF),getBitmap(K.BUTTONS_BTN_MOREGAME_ON),null);

        // The title's own painter is kept so that onRender can change its alpha during fades; it
        // starts at the current alpha, which is 0 unless a fade has set it.
        painter_alpha_title = label_title.getPainter();
        painter_alpha_title.setAlpha(alpha);
        ready = true;
    }
    
    /**
     * Clearing ready stops onAction and onRender at once; the widgets stay referenced until the
     * next onEnter replaces them.
     */
    public void onLeave() {
        ready = false;
        System.gc();
    }

	/**
	 * Resets the onClick flags of the resume, volume, home and game buttons so a handled click is
	 * not seen again on the next frame.
	 */
	public void unClic() {
		btn_resume.onClick = false;
		btn_volume.onClick = false;
		btn_home.onClick = false;
		btn_game.onClick = false;
	}
}
