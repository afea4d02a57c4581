/*
 * Nine scene identifiers, with NOTHING in the fifth ordinal position.
 */
package com.jalreto.game.HiddenObject.Class;

public enum EnumScene {
	ARCHEOLOGY,
	ASTRO,
	LABORATORY,
	ROOM, 
	NOTHING,
	MARINE,
	CASINO,
	CIRCUS,
	CUISINE
}
