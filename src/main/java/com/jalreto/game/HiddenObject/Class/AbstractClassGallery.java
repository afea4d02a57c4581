/*
 * Base stage for a horizontally paged item gallery. Subclasses supply the item count, drawing, hit
 * boxes and selection handling through abstract methods, and the inner MyGallery calls back into
 * them. A tap only becomes a selection when it lands inside the box registered with positions()
 * for that index. The isLeaving flag is set by onLeave and cleared by onEnter; while it is set,
 * drawing and actions are blocked. The stop flag blocks actions only.
 */
package com.jalreto.game.HiddenObject.Class;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.TouchScreen;

import java.util.ArrayList;

/**
 * This class handle the selection in the list
 **/
public abstract class AbstractClassGallery extends GameStage {

    /**
     * Gallery tied to this stage. Items have a fixed scaled size of 480x320 and the selector has
     * zero width. The item count comes from itemCount(), and the draw and select callbacks are
     * forwarded to the outer abstract methods.
     */
    protected class MyGallery extends MiniGallery {
        public int getFriction() {
            return 1;
        }

        @Override
        protected int getItemWidth() {
            return LayoutUtils.s(480);
        }

        @Override
        protected int getItemHeight() {
            return LayoutUtils.s(320);
        }

        @Override
        protected int getSelectorWidth() {
            return LayoutUtils.s(0);
        }

        @Override
        protected int getItemCount() {
            return itemCount();
        }

        @Override
        protected synchronized void onDrawSelector(int position, int bx, int by,
                                                   boolean isActive) {
            if (!isLeaving)
                AbstractClassGallery.this.drawSelector(position, bx, by,
                        isActive);
        }

        @Override
        protected synchronized void onDrawItem(int position, int bx, int by,
                                               boolean isActive) {
            // Drawing stops once onLeave has run. Items are drawn scalei(17) to the left of the
            // position the gallery supplies.
            if (!isLeaving)
                AbstractClassGallery.this.drawItem(position, bx - Game.scalei(17),
                        by, isActive);
        }

        @Override
        protected void onItemSelected(int index) {
            // Empty position lists mean no hit boxes were registered, so the selection is ignored.
            // Otherwise positions() must already hold an entry for index.
            if (xPosition.size() != 0 && yPosition.size() != 0) {

                // The hit box is s(300) wide and s(206) tall, starting at the stored corner. Its
                // bounds are exclusive, so a touch exactly on an edge does not select.
                if (TouchScreen.x > xPosition.get(index)
                        && TouchScreen.x < xPosition.get(index) + LayoutUtils.s(300)
                        && TouchScreen.y > yPosition.get(index)
                        && TouchScreen.y < yPosition.get(index) + LayoutUtils.s(206)) {
                    AbstractClassGallery.this.itemSelected(index);
                }
            }
        }
    }

    protected boolean isLeaving;
    protected ArrayList<Integer> xPosition = new ArrayList<Integer>();
    protected ArrayList<Integer> yPosition = new ArrayList<Integer>();
    protected MyGallery gallery;
    protected boolean stop = false;

    @Override
    public void onInitialize() {
        super.onInitialize();
        isLeaving = false;
        // gallery stays null until this line, so onEnter, onAction and onRender need onInitialize
        // to run first. addItems runs last so subclasses can use the configured gallery.
        gallery = initGallery();
        gallery.setPageTopPadding(LayoutUtils.s(0));
        gallery.setTop(LayoutUtils.s(60));
        addItems();
    }

    @Override
    public void onLeave() {
        super.onLeave();
        isLeaving = true;
    }

    @Override
    public void onEnter() {
        isLeaving = false;
        // Re-entering resets the gallery and clears stop, so actions resume.
        gallery.reset();
        stop = false;
    }

    public void onAction() {
        if (isLeaving || stop)
            return;
        gallery.onAction();

    }

    public void onRender() {
        // The background fills the whole scaled 480x320 area before the gallery paints on top of
        // it.
        Game.drawRect(0, 0, LayoutUtils.s(480), LayoutUtils.s(320), App.PAINT_BACKGROUND);
        gallery.onRender();
    }

    public abstract void addItems();

    public abstract int itemCount();

    public abstract void drawItem(int index, int bx, int by, boolean isActive);

    public abstract void drawSelector(int index, int bx, int by, boolean isActive);

    public abstract void itemSelected(int index);

    public MyGallery initGallery() {
        return new MyGallery();
    }

    /**
     * Set position for item
     *
     * @param index can be use in the drawItem fonction to specify the x and the y position
     * @param x     position
     * @param y     position
     */
    public void positions(int index, int x, int y) {
        // An index below the list size overwrites that entry; any other index is appended. Entries
        // therefore match their indices only when registered in order 0, 1, 2. For example,
        // positions(0, 10, 20) on empty lists stores mBufferCW+10 and s(15)+20.
        if (xPosition.size() > index) {
            xPosition.set(index, Game.mBufferCW + x);
            yPosition.set(index, LayoutUtils.s(15) + y);
        } else {
            xPosition.add(Game.mBufferCW + x);
            yPosition.add(LayoutUtils.s(15) + y);
        }
    }

    /**
     * Returns gallery.getPage(), so it works only after onInitialize.
     */
    public int position() {
        return gallery.getPage();
    }

}
