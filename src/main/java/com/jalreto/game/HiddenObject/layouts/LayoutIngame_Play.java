/*
 * Runs the in-game play overlay: a hint button and a row of three star slots, with a blinking star
 * after the filled ones. onEnter builds the scaled star images and the hint button and sets ready.
 * setShow and setUnShow slide the button and stars between two positions over 20 frames in
 * onAction. isOk and isOkUnShow report when each slide has finished. The blink alpha is driven by
 * starsAnnimation, which is paced by setStep or starsHiddenAnnimation.
 */
package com.jalreto.game.HiddenObject.layouts;

import android.graphics.Bitmap;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.MathUtils;

public class LayoutIngame_Play extends GameObject
{
	public Button btn_hint;
	private boolean ready;
	private Bitmap star;
	private Bitmap emptyStar;
	private boolean notHint = false;
	private boolean increase = true;
	private boolean annim = false;
	private boolean show = false;
	private boolean ok = false;
	private boolean unShow = false;
	private boolean okUnShow = false ;

	/**
	 * Side length, unscaled, of the square hint button.
	 */
	private int size = 42;
	private int step;
	/** star */
	private int numberOfStarsShowing = 2;

	private int alpha = 255 ;
	private int bitmapY = LayoutUtils.s(500);

	public boolean isOk() {
		return ok;
	}

	public boolean isOkUnShow() {
		return okUnShow;
	}

	/** factor show position */
	private float factor = 0;

	public void setShow(boolean show)
	{
		this.show = show;
	}

	public void setUnShow( boolean unShow)
	{
		// factor is reset to 1 only on the false-to-true change, so repeated calls during a slide
		// do not restart it.
		if(unShow && !this.unShow)
		{
			factor = 1;
		}
		this.unShow = unShow;
	}
	public boolean isUnShow() {
		return unShow;
	}

	public void setAnnim(boolean annim) {
		this.annim = annim;
		alpha = 255;
		
	}
	/**
	 * Maps seconds to an alpha change per frame: 3 gives 100-30 = 70, 10 gives 0, so fewer seconds
	 * make the blink faster.
	 */
	public void setStep(int secondBeforHide)
	{
		step = (secondBeforHide*-10)+100;
	}
	public int getNumberOfStarsShowing() {
		return numberOfStarsShowing;
	}
	public void setNumberOfStarsShowing(int numberOfStars) {
		numberOfStarsShowing = numberOfStars;
	}
	public boolean isReady() {
		return ready;
	}
	public void changeNotHint(boolean hint)
	{
		notHint = hint;

	}
	public boolean isNotHint()
	{
		return notHint;
	}
	public Button getBtn_hint() {
		return btn_hint;
	}
	
	@Override
	public void setX(float x) {
		super.setX(x);
		btn_hint.setX(LayoutUtils.s(0)+this.x);
	}
	
	@Override
	public void setY(float y) {
		super.setY(y);
		btn_hint.setY(LayoutUtils.s(278)+this.y);
		// bitmapY is the vertical offset for the stars and hint circle; the slide code in onAction
		// overwrites it while a show or unShow runs.
		bitmapY = LayoutUtils.s(5)+(int)this.y;
	}
	
	public void onEnter() {
		// The empty star is scaled to the filled star's dimensions, 3/5 of its width and height,
		// so both images overlap exactly in the same slot.
		star = Bitmap.createScaledBitmap(Game.getBitmap(K.ITM_STAR_ON),Game.getBitmap(K.ITM_STAR_ON).getWidth()*3/5,Game.getBitmap(K.ITM_STAR_ON).getHeight()*3/5,true);
		emptyStar = Bitmap.createScaledBitmap(Game.getBitmap(K.ITM_STAR_OFF),Game.getBitmap(K.ITM_STAR_ON).getWidth()*3/5,Game.getBitmap(K.ITM_STAR_ON).getHeight()*3/5,true);

		btn_hint = new Button();
		btn_hint = LayoutUtils.generateNewButton(btn_hint, 2,775,size,size,getBitmap(K.BUTTONS_BTN_HINT_OFF),getBitmap(K.BUTTONS_BTN_HINT_ON),null);

		ready = true;
	}
	
	@Override
	public void onAction() {
		if(ready)
		{
			
			// A running unShow takes priority: the hint button gets no input until it completes.
			// 0.05 per frame takes about 20 frames; at factor 0 it sets okUnShow and resets factor
			// to 1.
			if(unShow)
			{
				if(factor > 0)
				{
					factor -= 0.05f;	
					btn_hint.setY((int)MathUtils.lerpAccelerate(Game.scalei(1550), LayoutUtils.s(278), factor));
					bitmapY = (int) MathUtils.lerpAccelerate(Game.scalei(1000), 0, factor);
				}else
				{
					unShow = false;
					okUnShow = true;
					factor = 1;
				}
			}
			else if(isVisible())
			{
				btn_hint.onAction();
				if(show)
				{
					// The show slide uses the same interpolation in the other direction. Because
					// 0.05f is added as a float, the loop stops once factor is no longer below 1,
					// not at an exact 1. On completion it sets ok and resets factor to 0.
					if(factor<1)
					{
						factor += 0.05f;
						btn_hint.setY((int)MathUtils.lerpAccelerate(Game.scalei(1550), LayoutUtils.s(278), factor));
						bitmapY = (int) MathUtils.lerpAccelerate(Game.scalei(1000), 0, factor);
					}else{
						show = false;
						ok = true;
						factor = 0;
					}
				}
			}
		}
	}
	
	@Override
	public void onRender() {
		if(ready && isVisible())
		{
			btn_hint.onRender();
			// In hint-off mode, two circles are drawn over the hint button, filled and then
			// stroked. They are centred on it, with a radius of half the icon height minus 12.
			if(notHint)
			{
				int centrer = getBitmap(K.BUTTONS_BTN_HINT_OFF).getHeight()/2;
				Game.drawCircle(LayoutUtils.s(2)+centrer, LayoutUtils.s(277)+centrer+bitmapY, centrer-12, App.PAINT_ENABLE);
				Game.drawCircle(LayoutUtils.s(2)+centrer, LayoutUtils.s(277)+centrer+bitmapY, centrer-12, App.PAINT_ENABLE_STROKE);
			}
			// Stars are drawn only on displays larger than 320x240.
			if(Game.getDisplayHeight()> 240 && Game.getDisplayWidth()> 320)
			{
				for(int i = 0;i<3;i++)
				{
					// If a scaled star is null, the NullPointerException is caught, the image is
					// rebuilt the same way as in onEnter, and the draw is retried once.
					try {
						Game.drawBitmap(emptyStar,LayoutUtils.s(62)+(LayoutUtils.s(50)*i),bitmapY+LayoutUtils.s(5));
					} catch ( NullPointerException e) {
						emptyStar = Bitmap.createScaledBitmap(Game.getBitmap(K.ITM_STAR_OFF),Game.getBitmap(K.ITM_STAR_ON).getWidth()*3/5,Game.getBitmap(K.ITM_STAR_ON).getHeight()*3/5,true);
						Game.drawBitmap(emptyStar,LayoutUtils.s(62)+(LayoutUtils.s(50)*i),bitmapY+LayoutUtils.s(5));
					}
				}
				for(int i = 0;i<numberOfStarsShowing;i++)
				{					
					try {
						Game.drawBitmap(star,LayoutUtils.s(62)+(LayoutUtils.s(50)*i),bitmapY+LayoutUtils.s(5));
					} catch ( NullPointerException e) {
						star = Bitmap.createScaledBitmap(Game.getBitmap(K.ITM_STAR_ON),Game.getBitmap(K.ITM_STAR_ON).getWidth()*3/5,Game.getBitmap(K.ITM_STAR_ON).getHeight()*3/5,true);
						Game.drawBitmap(star,LayoutUtils.s(62)+(LayoutUtils.s(50)*i),bitmapY+LayoutUtils.s(5));
					}
				}
				// The blinking star sits in the first unfilled slot. With 2 filled stars it is
				// drawn at s(62)+2*s(50), on top of the third empty star.
				Game.drawBitmapAlpha(star,LayoutUtils.s(62)+(numberOfStarsShowing)*LayoutUtils.s(50),bitmapY+LayoutUtils.s(5),alpha);
				if(annim)
				{
					starsAnnimation();
				}
			}
		}
	}
	

	public void onLeave() {
		ready = false;
		System.gc();
	}

	public void unClic() {
		this.btn_hint.onClick = false;
	}


	/**
	 * Called with increase true and a positive step, the first starsAnnimation clamps alpha at 255
	 * and flips the direction to falling. Setting step to 1 afterwards makes later frames fade by
	 * one unit each.
	 */
	public void starsHiddenAnnimation() {
		alpha = 255;
		starsAnnimation();
		annim=true;
		step = 1;
	}	

	/**
	 * Moves alpha by step in the current direction and reverses the direction when it passes 255
	 * or 0. It clamps at the edge, so alpha stays within 0..255 and bounces between them.
	 */
	private void starsAnnimation()
	{
		if(increase)
		{
			alpha += step;
		}else
		{
			alpha -= step;
		}
		if(alpha>255)
		{
			alpha = 255;
			increase = !increase;
		}else if (alpha<0)
		{
			alpha = 0;
			increase = !increase;
		}
	}

}
