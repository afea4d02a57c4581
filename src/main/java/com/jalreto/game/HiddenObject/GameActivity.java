/*
 * Sets up the game when Android creates the activity: it registers the pack offset and size tables
 * before the engine's own setup, applies the saved sound, music and vibration choices, loads the
 * app data, then registers four numbered stages and opens the home one.
 */
package com.jalreto.game.HiddenObject;

import android.os.Bundle;

import com.jalreto.game.HiddenObject.stages.StageHome;
import com.jalreto.game.HiddenObject.stages.StageIngame;
import com.jalreto.game.HiddenObject.stages.StageSelectPack;
import com.jalreto.game.HiddenObject.stages.StageSettings;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GamePak;

public class GameActivity extends Game {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		GamePak.init(K.OFFSETS, K.SIZES, KHD.OFFSETS, KHD.SIZES);
		super.onCreate(savedInstanceState);

		Preferences.loadPreferences(this);
		// These getters read what loadPreferences just stored, so they must follow it.
		Game.setSoundEnable(Preferences.isSound());
		Game.setMusicEnable(Preferences.isMusic());
		Game.setVibrateEnable(Preferences.isMyvibration());
		App.load(this);

		// the stages exist only once the engine has its scale and its packs
		Game.addStage(1, new StageHome());
		Game.addStage(2, new StageIngame());
		Game.addStage(3, new StageSelectPack());
		Game.addStage(4, new StageSettings());
		// Stage 1 is the StageHome instance registered above.
		Game.setStage(1);
	}
}
