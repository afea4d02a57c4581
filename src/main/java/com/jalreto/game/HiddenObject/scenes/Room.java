/*
 * Builds the room scene by passing the caller's list and the two ids to the Environment
 * constructor, then appending nine ClassForbidenRect entries to that list in place. Each number
 * goes through LayoutUtils.s, and the first two also receive the shared addX and addY offsets.
 */
package com.jalreto.game.HiddenObject.scenes;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;

import java.util.ArrayList;

public class Room extends Environment{

	public Room(ArrayList<ClassForbidenRect> tabForbiddenRect,
			int idBackground, int idForegroud) {
		super(tabForbiddenRect, idBackground, idForegroud);
		// addX and addY are added only to the first and second arguments of each entry; both come
		// from LayoutUtils.s(0).
		int addX = LayoutUtils.s(0);
		int addY = LayoutUtils.s(0);
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(199)+ addX,
			LayoutUtils.s(183)+ addY, 
			LayoutUtils.s(19), 
			LayoutUtils.s(129)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(301)+ addX,
			LayoutUtils.s(177)+ addY, 
			LayoutUtils.s(15), 
			LayoutUtils.s(113)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(213)+ addX,
			LayoutUtils.s(259)+ addY, 
			LayoutUtils.s(58), 
			LayoutUtils.s(18)));
		
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(272)+ addX,
			LayoutUtils.s(252)+ addY, 
			LayoutUtils.s(33), 
			LayoutUtils.s(15)));
		
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(219)+ addX,
			LayoutUtils.s(245)+ addY, 
			LayoutUtils.s(56), 
			LayoutUtils.s(15)));
		
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(275)+ addX,
			LayoutUtils.s(237)+ addY, 
			LayoutUtils.s(35), 
			LayoutUtils.s(16)));
		
			// These three entries share the same last two values, s(19) and s(13), and differ by
			// their first value, 228, 254 and 279, with second values 198, 195 and 194.
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(228)+ addX,
			LayoutUtils.s(198)+ addY, 
			LayoutUtils.s(19), 
			LayoutUtils.s(13)));
		
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(254)+ addX,
			LayoutUtils.s(195)+ addY, 
			LayoutUtils.s(19), 
			LayoutUtils.s(13)));
		
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(279)+ addX,
			LayoutUtils.s(194)+ addY, 
			LayoutUtils.s(19), 
			LayoutUtils.s(13)));
		
	}

}
