/* Stand-in for the maker's engine: the settings that Game.getParameters() returns. */
package com.jalreto.game.engine;

public class GameParameters {
	/** Pack id of the sound every button plays on a click; 0 for none. */
	public int DEFAULT_BUTTON_SOUND = 0;
}
