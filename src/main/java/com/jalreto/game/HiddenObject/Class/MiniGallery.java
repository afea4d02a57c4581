package com.jalreto.game.HiddenObject.Class;

import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

/**
 * A row of pages of getItemWidth(): the pages follow a drag and settle on the nearest one,
 * a tap that did not drag selects the current page
 **/
public abstract class MiniGallery {

	private int page;
	// scroll position in pixels, page * getItemWidth() once settled
	private float offset;
	private float downX, downOffset;
	private boolean tracking, dragged;
	private int top, pageTopPadding;

	protected abstract int getItemWidth();

	protected abstract int getItemHeight();

	protected abstract int getSelectorWidth();

	protected abstract int getItemCount();

	/** The higher, the slower a page settles */
	public abstract int getFriction();

	protected abstract void onDrawItem(int position, int bx, int by, boolean isActive);

	protected abstract void onDrawSelector(int position, int bx, int by, boolean isActive);

	protected abstract void onItemSelected(int index);

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = Math.max(0, Math.min(getItemCount() - 1, page));
		offset = this.page * getItemWidth();
	}

	public void reset() {
		tracking = false;
		setPage(0);
	}

	public void setTop(int top) {
		this.top = top;
	}

	public void setPageTopPadding(int pageTopPadding) {
		this.pageTopPadding = pageTopPadding;
	}

	public void onAction() {
		if (TouchScreen.eventDown) {
			tracking = true;
			dragged = false;
			downX = TouchScreen.x;
			downOffset = offset;
		}
		if (tracking) {
			float dx = TouchScreen.x - downX;
			if (Math.abs(dx) > LayoutUtils.s(10))
				dragged = true;
			if (dragged)
				offset = downOffset - dx;
			if (!TouchScreen.pressed) {
				tracking = false;
				if (dragged)
					setPageKeepingOffset(Math.round(offset / getItemWidth()));
				else
					onItemSelected(page);
			}
		} else {
			float target = page * getItemWidth();
			offset += (target - offset) / (getFriction() + 1);
			if (Math.abs(target - offset) < 1)
				offset = target;
		}
	}

	private void setPageKeepingOffset(int page) {
		float keep = offset;
		setPage(page);
		offset = keep;
	}

	public void onRender() {
		int w = getItemWidth();
		for (int i = 0; i < getItemCount(); i++) {
			float left = i * w - offset;
			// a page is drawn where the pack gallery's slide-in leaves its picture: 80 px left on 480 px, 200 px on 720 px
			if (Math.abs(left) < w)
				onDrawItem(i, (int) left - (Game.isHD() ? 200 : 80), top + pageTopPadding, i == page);
		}
		for (int i = 0; i < getItemCount(); i++)
			onDrawSelector(i, i * getSelectorWidth(), top + pageTopPadding + getItemHeight(), i == page);
	}
}
