/*
 * Settings screen drawn over the home background. onAction plays the settings music and drives the
 * layout. When the layout reports OK it switches to stage 1, and the about button routes through
 * call(0) to onCall, which shows the about screen.
 */
package com.jalreto.game.HiddenObject.stages;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.Class.EnumStage;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.Util;
import com.jalreto.game.HiddenObject.layouts.LayoutSettings;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

public class StageSettings extends GameStage {
	private LayoutSettings layout;

	@Override
	public void onInitialize() {
		super.onInitialize();
		// The background is set once here, unlike other stages that set it on each entry.
		FixedBackground.onInitialize(K.BACKGROUNDS_BG_HOME);
		
		layout = new LayoutSettings();
	}
	
	@Override
	public boolean enterOnResume() {
		return false;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		App.free(EnumStage.SETTINGS);
		layout.onEnter();
		layout.setShow(true);
		
		App.hideAll();
		App.showBanner();
	}
	
	@Override
	public void onCall(int actionId) {
		switch( actionId )
		{
			case 0:
				Util.showAbout(Game.getContext());
		}
	}

	@Override
	public void onAction() {
		App.playMusic(4);
		
		layout.onAction();
		
		// Back only hides the layout. The stage is left once isOk() turns true here.
		if (layout.isOk()) {
			Game.setStage(1);
		}
		if(layout.getBtn_about().onClick) {
			call(0);
		}
	}

	@Override
	public void onRender() {
		

		FixedBackground.onRender();
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		super.onBackButton();
		layout.setShow(false);
	}

}
