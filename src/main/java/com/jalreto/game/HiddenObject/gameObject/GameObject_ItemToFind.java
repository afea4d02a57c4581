/*
 * Shows a small thumbnail of an item the player must find. The thumbnail is scaled once, at
 * construction, to LayoutUtils.s(36) square, and onRender draws it at this object's position.
 * isFind is a flag kept for callers and does not affect drawing.
 */
package com.jalreto.game.HiddenObject.gameObject;

import android.graphics.Bitmap;

import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public class GameObject_ItemToFind extends GameObject {
	
	private GameObject_Item object;
	private int size = LayoutUtils.s(36);
	private Bitmap tmp;
	private boolean isFind = false;

	public boolean isFind() {
		return isFind;
	}

	public void setFind(boolean isFind) {
		this.isFind = isFind;
	}

	public GameObject_Item getObject() {
		return object;
	}

	public void setObject(GameObject_Item object) {
		this.object = object;
	}

	public GameObject_ItemToFind(GameObject_Item object) {
		this.object = object;
		// The thumbnail is scaled from the source image by id, separately from the shared
		// OBJECT_SIZE cache used by GameObject_Item.
		tmp = Bitmap.createScaledBitmap(Game.getBitmap(object.getImage()), size, size, true);
	}

	@Override
	public void onAction() {
		
	}

	@Override
	public void onRender() {
		Game.drawBitmap(tmp, x, y);
	}
}
