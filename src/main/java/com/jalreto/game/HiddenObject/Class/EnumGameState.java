/*
 * Five game state values, PLAY through TRY_AGAIN, plus NOTHING.
 */
package com.jalreto.game.HiddenObject.Class;

public enum EnumGameState {
	PLAY,
	PAUSE,
	VICTORY,
	TRY_AGAIN,
	NOTHING
}
