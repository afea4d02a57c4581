/*
 * Four stage values: HOME, SETTINGS, SELECTPACKS and INGAME.
 */
package com.jalreto.game.HiddenObject.Class;

public enum EnumStage {
	HOME,
	SETTINGS,
	SELECTPACKS,
	INGAME
}
