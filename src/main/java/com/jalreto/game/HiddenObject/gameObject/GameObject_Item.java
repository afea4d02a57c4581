/*
 * Draws one hidden-object item in an App.OBJECT_SIZE square slot, sharing scaled bitmaps through
 * App.BITMAP_CACHE by image id. Each onRender call advances one of three modes: a found animation
 * started by setAnnim, a hint pulse started by setHint, or a plain draw whose alpha fades toward
 * shown or hidden.
 */
package com.jalreto.game.HiddenObject.gameObject;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.Class.ClassRectangularObject;
import com.jalreto.game.HiddenObject.Util;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

public class GameObject_Item extends ClassRectangularObject {

	private int image;

	private boolean isToFind = false;
	private boolean annim = false;
	private boolean show = true;
	private float scale, factor = 0;
	private boolean hint = false;
	private int alpha = 0;
	private Matrix mat;

	public boolean isHint() {
		return hint;
	}

	public void setShow(boolean show) {
		// Restarts the fade from the opposite end: showing fades in from 0, and hiding fades out
		// from 255.
		if (show)
			alpha = 0;
		else
			alpha = 255;
		this.show = show;
	}

	public void setHint(boolean hint) {
		this.hint = hint;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public GameObject_Item() {
		super();
	}

	public GameObject_Item(int x, int y, int image) {
		super();
		this.x = x;
		this.y = y;
		this.image = image;
		this.setVisible(true);
		this.setEnabled(true);

		mat = new Matrix();

		width = App.OBJECT_SIZE;
		height = App.OBJECT_SIZE;

	}

	public boolean isToFind() {
		return isToFind;
	}

	public void setToFind(boolean isToFind) {
		this.isToFind = isToFind;
	}

	/**
	 * Starts the found animation and resets factor to 0; disabling here keeps isTouched from
	 * reporting the item again.
	 */
	public void setAnnim(boolean annim) {
		this.annim = annim;
		this.factor = 0;
		this.hint = false;
		this.setEnabled(false);
	}

	@Override
	public void onAction() {

	}

	@Override
	public void onRender() {
		if (isVisible()) {
			if (annim) {

				// factor rises by 0.05 per frame, so the bounce lasts about 20 frames before the
				// item is hidden and disabled.
				if (factor < 1) {
					factor += 0.05f;
					scale = Util.easeOutBounce(factor, 2, -2, 1);

					// Together these steps map bitmap point p to x + h + scale·(p − h), with h
					// half of OBJECT_SIZE, so the image scales about the slot centre; at scale 1
					// it sits exactly at x, y.
					mat.setTranslate(x + App.OBJECT_SIZE / 2, y + App.OBJECT_SIZE / 2);
					mat.postScale(scale, scale, x + App.OBJECT_SIZE / 2, y + App.OBJECT_SIZE / 2);
					mat.postTranslate((-scale) * App.OBJECT_SIZE / 2, (-scale) * App.OBJECT_SIZE / 2);

					createCache();
					
					if (App.BITMAP_CACHE.get(image) != null && !App.BITMAP_CACHE.get(image).isRecycled())
					Game.drawBitmap(App.BITMAP_CACHE.get(image), mat, new Paint());
				} else {
					annim = false;
					factor = 0;
					setVisible(false);
					setEnabled(false);
				}
			} else if (hint) {
				if (factor <= 1) {
					factor += 0.05f;
					scale = Util.easeOutBounce(factor, 1.75f, -0.75f, 1);
					mat.setTranslate(x + App.OBJECT_SIZE / 2, y + App.OBJECT_SIZE / 2);
					mat.postScale(scale, scale, x + App.OBJECT_SIZE / 2, y + App.OBJECT_SIZE / 2);
					mat.postTranslate((-scale) * App.OBJECT_SIZE / 2.f, (-scale) * App.OBJECT_SIZE / 2.f);
					createCache();
					if (App.BITMAP_CACHE.get(image) != null && !App.BITMAP_CACHE.get(image).isRecycled())
						Game.drawBitmap(App.BITMAP_CACHE.get(image), mat, new Paint());
				} else {
					// When the pulse ends, hint is cleared and this frame draws the image unscaled
					// at x, y.
					factor = 0;
					hint = false;
					createCache();
					if (App.BITMAP_CACHE.get(image) != null && !App.BITMAP_CACHE.get(image).isRecycled())
						Game.drawBitmap(App.BITMAP_CACHE.get(image), x, y);
				}
			} else {
				createCache();
				if ( show ) {
					// Steps of 17 reach 255 in 15 frames, and because alpha starts at 0 or 255 it
					// stays within 0 to 255.
					if( alpha < 255 ) {
						alpha += 17;
					}
				} else {
					if( alpha > 0 ) {
						alpha -= 17;
					}
				}
				if ( App.BITMAP_CACHE.get(image) != null && !App.BITMAP_CACHE.get(image).isRecycled()) {
					Game.drawBitmapAlpha(App.BITMAP_CACHE.get(image), (int)x, (int)y, alpha);
				}
			}
		}
	}

	/**
	 * The first item to render a given image id makes one scaled copy, and every later item with
	 * that id reuses it.
	 */
	private void createCache() {
		if (!App.BITMAP_CACHE.containsKey(image)) {
			Bitmap tmp = Game.getBitmap(image);
			if (tmp != null && !tmp.isRecycled())
				tmp = Bitmap.createScaledBitmap(tmp, App.OBJECT_SIZE, App.OBJECT_SIZE, true);
			App.BITMAP_CACHE.put(image, tmp);
		}
	}

	public boolean isTouched() {
		if (this.isEnabled()) {

			// The hit rectangle is inset by the scaled OBJECT_MARGE on each side, so touches near
			// the slot edge are ignored.
			return TouchScreen
					.isInRect((int) (x + Game.scalef(App.OBJECT_MARGE)), (int) (y + Game.scalef(App.OBJECT_MARGE)),
							(App.OBJECT_SIZE - Game.scalei(App.OBJECT_MARGE * 2)), (App.OBJECT_SIZE - Game.scalei(App.OBJECT_MARGE * 2)));
		} else {
			return false;
		}
	}

}
