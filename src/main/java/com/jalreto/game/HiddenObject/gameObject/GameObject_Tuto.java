/*
 * Plays a one-shot tutorial on one random item of the scene's current batch. It shows a caption,
 * slides a hand onto the item, marks the item found and fades the hand, then shows a second
 * caption while the dark overlay fades. onAction advances exactly one phase per call through an
 * else-if chain, and each phase arms the next. setShowWhatToDo starts the sequence, and onRender
 * draws the active phase.
 */
package com.jalreto.game.HiddenObject.gameObject;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.MathUtils;

public class GameObject_Tuto extends GameObject {

    private GameObject_Item item = null;
    private GameObject_ItemToFind itemToFind = null;
    private Bitmap hand = null;

    /**
     * Hand starts off-screen top-left and is interpolated toward the item.
     */
    private int x_hand = Game.scalei(-400);
    private int y_hand = Game.scalei(-400);

    /**
     * Overlay opacity; only the your-turn phase lowers it, 2 per call, so that phase lasts 50
     * calls.
     */
    private int alpha = 100;
    /**
     * Reused with different ranges: 0..1 progress for the caption and hand phases, then 255..0 as
     * the hand's opacity while it disappears.
     */
    private float factor = 0;

    private boolean showHand = false;
    private boolean showWhatToDo = false;
    private boolean showDisparition = false;
    private boolean showYourTurn = false;
    private boolean end = false;
    /**
     * Gates the overlay drawing and is only set through setShowWhatToDo; setEnd does not clear it,
     * but end hides the overlay anyway.
     */
    private boolean ok = false;

    /**
     * Raised when the tutorial marks its item found, for outside code to react to.
     */
    private boolean itemUnShow = false;

    private CustomLabel label_whatToDo = null;
    private CustomLabel label_yourTurn = null;

    public boolean isShowHand() {
        return showHand;
    }
    
    public boolean isItemUnShow() {
        return itemUnShow;
    }

    public void setShowHand(boolean showHand) {
        this.showHand = showHand;
    }

    public boolean isShowWhatToDo() {
        return showWhatToDo;
    }

    public void setShowWhatToDo(boolean showWhatToDo) {
        this.ok = true;
        this.showWhatToDo = showWhatToDo;
    }

    public boolean isShowDisparition() {
        return showDisparition;
    }

    public void setShowDisparition(boolean showDisparition) {
        this.showDisparition = showDisparition;
    }

    public boolean isEnd() {
        return end;
    }

    /**
     * Clears every phase flag so onAction and onRender stop at once.
     */
    public void setEnd(boolean end) {
        this.showHand = false;
        this.showWhatToDo = false;
        this.showDisparition = false;
        this.showYourTurn = false;
        this.end = end;
    }

    public GameObject_Tuto(GameObject_SceneManager _scene) {

        // Needs a non-empty batch from the scene, so generateFive must already have run.
        itemToFind = _scene.getFive().get(MathUtils.randomi(0, _scene.getFive().size()));
        item = itemToFind.getObject();

        hand = Game.getBitmap(K.HAND);

        if (hand != null)
        {
            // Hand is drawn at half size; gestion_showHand offsets by a quarter of that reduced
            // size.
            hand = Bitmap.createScaledBitmap(hand, hand.getWidth() / 2, hand.getHeight() / 2, true);
        }

        this.label_whatToDo = new CustomLabel(App.STYLE_LABEL_TITLE,
                Game.scalei(240), Game.scalei(160),
                Game.getResString(R.string.label_tuto_find));
        this.label_yourTurn = new CustomLabel(App.STYLE_LABEL_TITLE,
                Game.scalei(240), Game.scalei(160),
                Game.getResString(R.string.label_tuto_yourturn));
    }

    @Override
    public void onAction() {
        if (showHand == true)
        {
            gestion_showHand();
        }
        else if (showWhatToDo == true)
        {
            gestion_showWhatToDo();
        }
        else if (showDisparition == true)
        {
            gestion_showDisparition();
        }
        else if (showYourTurn == true)
        {
            gestion_showYourTurn();
        }
    }

    private void gestion_showYourTurn() {
        if (alpha > 0)
        {
            alpha -= 2;
        }
        else
        {
            showYourTurn = false;
            end = true;
        }

    }

    private void gestion_showDisparition() {
        if (factor > 0)
        {
            // From 255 in steps of 5 it reaches 0 after 51 calls; the next call hands over to
            // your-turn.
            factor -= 5.0f;

        }
        else
        {
            showDisparition = false;
            showYourTurn = true;
            factor = 255.0f;
        }
    }

    private void gestion_showWhatToDo() {
        if (factor < 1.0f)
        {
            // Steps of 0.02 keep the caption up for about 50 calls; factor goes back to 0 for the
            // hand slide.
            factor += 0.02f;
        }
        else
        {
            factor = 0.0f;
            showWhatToDo = false;
            showHand = true;
        }
    }

    private void gestion_showHand() {
        if (factor < 1.0f)
        {
            factor += 0.03f;
            // Both axes ease from scalei(-400) to the item position plus a quarter of the hand
            // size.
            x_hand = (int) MathUtils.lerpDecelerate(Game.scalei(-400), item.x + (hand.getWidth() / 4), factor);
            y_hand = (int) MathUtils.lerpDecelerate(Game.scalei(-400), item.y + (hand.getHeight() / 4), factor);
        }
        else
        {
            // 255 gives the disappearance phase a fully opaque hand to fade from.
            factor = 255.0f;
            showHand = false;
            showDisparition = true;
            item.setAnnim(true);
            itemToFind.setFind(true);
            itemUnShow = true;
        }

    }

    @Override
    public void onRender() {
        // The item and its slot icon are redrawn over the dark overlay so only they stay bright.
        if (end == false && ok == true)
        {

            Game.drawColor(Color.argb(alpha, 0, 0, 0));
            item.onRender();
            itemToFind.onRender();
        }

        if (showHand)
        {
            Game.drawBitmap(hand, x_hand, y_hand);
        }
        else if (showWhatToDo)
        {
            label_whatToDo.onRender();
        }
        else if (showDisparition)
        {
            Game.drawBitmapAlpha(hand, x_hand, y_hand, (int) factor);
        }
        else if (showYourTurn)
        {
            label_yourTurn.onRender();
        }
    }
}
