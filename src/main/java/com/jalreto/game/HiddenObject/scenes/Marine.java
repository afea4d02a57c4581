/*
 * Builds the marine scene by passing the caller's list and the two ids to the Environment
 * constructor, then appending twenty-five ClassForbidenRect entries to that list. Every number
 * passes through LayoutUtils.s, and the first two numbers of each entry also get the shared addX
 * and addY offsets. The list is mutated rather than copied, so the caller keeps the added entries,
 * earlier contents remain in front, and a second construction with the same list adds the
 * twenty-five entries again.
 */
package com.jalreto.game.HiddenObject.scenes;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;

import java.util.ArrayList;

public class Marine extends Environment{

	public Marine(ArrayList<ClassForbidenRect> tabForbiddenRect,
			int idBackground, int idForegroud) {
		// super runs before any append, so whatever Environment's constructor does with the list
		// happens while it holds only the caller's original entries.
		super(tabForbiddenRect, idBackground, idForegroud);
		// addX goes into the first argument and addY into the second of every entry below; both
		// are LayoutUtils.s(0), and changing either argument moves every entry's first or second
		// value together.
		int addX = LayoutUtils.s(0);
		int addY = LayoutUtils.s(0);
			// Entries are added in the written order, so this first one lands right after the
			// caller's existing items; for example, with an empty list it gets index 0 and the
			// last entry gets index 24.
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(282)+ addX,
			LayoutUtils.s(56)+ addY, 
			LayoutUtils.s(61), 
			LayoutUtils.s(58)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(238)+ addX,
			LayoutUtils.s(1)+ addY, 
			LayoutUtils.s(78), 
			LayoutUtils.s(54)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(320)+ addX,
			LayoutUtils.s(1)+ addY, 
			LayoutUtils.s(34), 
			LayoutUtils.s(26)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(344)+ addX,
			LayoutUtils.s(103)+ addY, 
			LayoutUtils.s(21), 
			LayoutUtils.s(19)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(366)+ addX,
			LayoutUtils.s(105)+ addY, 
			LayoutUtils.s(42), 
			LayoutUtils.s(14)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(396)+ addX,
			LayoutUtils.s(72)+ addY, 
			LayoutUtils.s(24), 
			LayoutUtils.s(37)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(274)+ addX,
			LayoutUtils.s(111)+ addY, 
			LayoutUtils.s(65), 
			LayoutUtils.s(21)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(258)+ addX,
			LayoutUtils.s(127)+ addY, 
			LayoutUtils.s(44), 
			LayoutUtils.s(27)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(204)+ addX,
			LayoutUtils.s(142)+ addY, 
			LayoutUtils.s(64), 
			LayoutUtils.s(16)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(265)+ addX,
			LayoutUtils.s(151)+ addY, 
			LayoutUtils.s(38), 
			LayoutUtils.s(23)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(284)+ addX,
			LayoutUtils.s(169)+ addY, 
			LayoutUtils.s(37), 
			LayoutUtils.s(22)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(297)+ addX,
			LayoutUtils.s(173)+ addY, 
			LayoutUtils.s(13), 
			LayoutUtils.s(38)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(197)+ addX,
			LayoutUtils.s(117)+ addY, 
			LayoutUtils.s(11), 
			LayoutUtils.s(18)));

			// This entry and the ones after it keep the same four-value pattern; the last two
			// values never receive addX or addY, so the offset does not alter them.
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(24)+ addX,
			LayoutUtils.s(2)+ addY, 
			LayoutUtils.s(76), 
			LayoutUtils.s(25)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(1)+ addX,
			LayoutUtils.s(74)+ addY, 
			LayoutUtils.s(37), 
			LayoutUtils.s(92)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(145)+ addX,
			LayoutUtils.s(50)+ addY, 
			LayoutUtils.s(56), 
			LayoutUtils.s(34)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(195)+ addX,
			LayoutUtils.s(32)+ addY, 
			LayoutUtils.s(59), 
			LayoutUtils.s(29)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(72)+ addX,
			LayoutUtils.s(82)+ addY, 
			LayoutUtils.s(64), 
			LayoutUtils.s(11)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(86)+ addX,
			LayoutUtils.s(114)+ addY, 
			LayoutUtils.s(22), 
			LayoutUtils.s(24)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(108)+ addX,
			LayoutUtils.s(148)+ addY, 
			LayoutUtils.s(24), 
			LayoutUtils.s(34)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(136)+ addX,
			LayoutUtils.s(194)+ addY, 
			LayoutUtils.s(20), 
			LayoutUtils.s(31)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(161)+ addX,
			LayoutUtils.s(237)+ addY, 
			LayoutUtils.s(18), 
			LayoutUtils.s(29)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(181)+ addX,
			LayoutUtils.s(273)+ addY, 
			LayoutUtils.s(21), 
			LayoutUtils.s(27)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(362)+ addX,
			LayoutUtils.s(14)+ addY, 
			LayoutUtils.s(28), 
			LayoutUtils.s(28)));

			// Final entry of the twenty-five; its deeper indentation is only layout and it is
			// built exactly like the others.
			tabForbiddenRect.add(new ClassForbidenRect(
					LayoutUtils.s(303)+ addX,
					LayoutUtils.s(133)+ addY, 
					LayoutUtils.s(14), 
					LayoutUtils.s(13)));
	}

}
