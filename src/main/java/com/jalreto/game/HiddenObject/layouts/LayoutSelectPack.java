package com.jalreto.game.HiddenObject.layouts;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.customs.CustomLabel;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/**
 * The Class LayoutSelectPack.
 */
public class LayoutSelectPack extends GameObject {

	/**
	 * Created in onEnter; setY, onAction, setVisible_left, setVisible_right and setLabel_title
	 * dereference these, so onEnter must run first.
	 */
	private CustomLabel label_title;
	
	private Button btn_arrow_left;
	
	private Button btn_arrow_right;
	
	/**
	 * Gets the label_title.
	 *
	 * @return the label_title
	 */
	public CustomLabel getLabel_title() {
		return label_title;
	}

	/**
	 * Gets the btn_arrow_left.
	 *
	 * @return the btn_arrow_left
	 */
	public Button getBtn_arrow_left() {
		return btn_arrow_left;
	}

	/**
	 * Gets the btn_arrow_right.
	 *
	 * @return the btn_arrow_right
	 */
	public Button getBtn_arrow_right() {
		return btn_arrow_right;
	}

	/* (non-Javadoc)
	 * @see com.jalreto.game.engine.GameObject#setY(float)
	 */
	@Override
	public void setY(float v) {
		// Children keep fixed offsets from the layout's Y: the title at scalei(250), and both
		// arrows at scalef(130).
		super.setY(v);
		label_title.setY(Game.scalei(250) + v);
		btn_arrow_left.setY(Game.scalef(130) + v);
		btn_arrow_right.setY(Game.scalef(130) + v);
	}
	
	public void onEnter() {
		// Every child starts at y -400 until setY places it relative to the layout.
		this.label_title = new CustomLabel(App.STYLE_LABEL_SELECT, Game.scalei(240), -400, "");
		this.btn_arrow_left = new Button();
		this.btn_arrow_left = LayoutUtils.generateNewButton(btn_arrow_left, 0, -400, 66, 66, Game.getBitmap(K.BUTTONS_BTN_ARROW_LEFT_OFF), Game.getBitmap(K.BUTTONS_BTN_ARROW_LEFT_ON), null);
		this.btn_arrow_right = new Button();
		this.btn_arrow_right = LayoutUtils.generateNewButton(btn_arrow_right, 440, -400, 66, 66, Game.getBitmap(K.BUTTONS_BTN_ARROW_RIGHT_OFF), Game.getBitmap(K.BUTTONS_BTN_ARROW_RIGHT_O2), null);
	}
	
	/* (non-Javadoc)
	 * @see com.jalreto.game.engine.GameObject#onAction()
	 */
	@Override
	public void onAction() {
		// Input goes only to arrows that are visible, and to none of them while the layout itself
		// is hidden.
		if (this.visible) {
			if (btn_arrow_left.isVisible()) {
				btn_arrow_left.onAction();
			}
			if (btn_arrow_right.isVisible()) {
				btn_arrow_right.onAction();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.jalreto.game.engine.GameObject#onRender()
	 */
	@Override
	public void onRender() {
		if (this.visible) {
			// Only the title is recreated here if missing. The arrows still come from onEnter.
			if (label_title == null) {
				label_title = new CustomLabel(App.STYLE_LABEL_SELECT, Game.scalei(240), -400, "");
			}
			label_title.onRender();
			if (btn_arrow_left.isVisible()) {
				btn_arrow_left.onRender();
			}
			if (btn_arrow_right.isVisible()) {
				btn_arrow_right.onRender();
			}
		}
	}
	
	/**
	 * Sets the visible_left.
	 *
	 * @param b the new visible_left
	 */
	public void setVisible_left(boolean b) {
		this.btn_arrow_left.setVisible(b);
	}
	
	/**
	 * Sets the visible_right.
	 *
	 * @param b the new visible_right
	 */
	public void setVisible_right(boolean b) {
		this.btn_arrow_right.setVisible(b);
	}
	
	/**
	 * Sets the label_title.
	 *
	 * @param i the new label_title
	 */
	public void setLabel_title(String i) {
		this.label_title.setText(i);
	}
	
}
