/*
 * Builds the laboratory scene by handing the caller's list and the two ids to the Environment
 * constructor, then appending sixteen ClassForbidenRect entries to that same list. Every number
 * given to an entry first passes through LayoutUtils.s, and the first two numbers of each entry
 * also get the shared addX and addY offsets. The list is changed in place, so the caller sees the
 * new entries after construction and anything already in it stays ahead of them.
 */
package com.jalreto.game.HiddenObject.scenes;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;

import java.util.ArrayList;

public class Laboratory extends Environment{

	/**
	 * The caller owns tabForbiddenRect; constructing a second Laboratory with the same list
	 * appends another sixteen entries, giving duplicates, since ArrayList.add never checks for
	 * existing ones.
	 */
	public Laboratory(ArrayList<ClassForbidenRect> tabForbiddenRect,
			int idBackground, int idForegroud) {
		// Java requires super to come first, so Environment's constructor receives the list before
		// any of this scene's entries are appended.
		super(tabForbiddenRect, idBackground, idForegroud);
		// addX is added to the first argument of every entry and addY to the second, so the whole
		// set shares one offset; here both come from LayoutUtils.s(0).
		int addX = LayoutUtils.s(0);
		int addY = LayoutUtils.s(0);
			// The order of these add calls fixes each entry's index, so this one follows whatever
			// the caller already had, and later ones sit at increasing positions.
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(0)+ addX,
			LayoutUtils.s(242)+ addY, 
			LayoutUtils.s(25), 
			LayoutUtils.s(79)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(25)+ addX,
			LayoutUtils.s(279)+ addY, 
			LayoutUtils.s(95), 
			LayoutUtils.s(38)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(122)+ addX,
			LayoutUtils.s(294)+ addY, 
			LayoutUtils.s(39), 
			LayoutUtils.s(25)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(24)+ addX,
			LayoutUtils.s(255)+ addY, 
			LayoutUtils.s(22), 
			LayoutUtils.s(23)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(48)+ addX,
			LayoutUtils.s(265)+ addY, 
			LayoutUtils.s(31), 
			LayoutUtils.s(13)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(153)+ addX,
			LayoutUtils.s(177)+ addY, 
			LayoutUtils.s(74), 
			LayoutUtils.s(41)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(163)+ addX,
			LayoutUtils.s(163)+ addY, 
			LayoutUtils.s(53), 
			LayoutUtils.s(14)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(26)+ addX,
			LayoutUtils.s(152)+ addY, 
			LayoutUtils.s(60), 
			LayoutUtils.s(35)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(34)+ addX,
			LayoutUtils.s(141)+ addY, 
			LayoutUtils.s(44), 
			LayoutUtils.s(11)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(356)+ addX,
			LayoutUtils.s(2)+ addY, 
			LayoutUtils.s(67), 
			LayoutUtils.s(33)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(359)+ addX,
			LayoutUtils.s(35)+ addY, 
			LayoutUtils.s(46), 
			LayoutUtils.s(17)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(436)+ addX,
			LayoutUtils.s(211)+ addY, 
			LayoutUtils.s(52), 
			LayoutUtils.s(38)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(454)+ addX,
			LayoutUtils.s(191)+ addY, 
			LayoutUtils.s(32), 
			LayoutUtils.s(23)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(454)+ addX,
			LayoutUtils.s(244)+ addY, 
			LayoutUtils.s(27), 
			LayoutUtils.s(75)));

			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(424)+ addX,
			LayoutUtils.s(9)+ addY, 
			LayoutUtils.s(17), 
			LayoutUtils.s(28)));

			// Last of the sixteen entries; a new one added after it takes the next index and also
			// needs addX and addY on its first two arguments.
			tabForbiddenRect.add(new ClassForbidenRect(
			LayoutUtils.s(404)+ addX,
			LayoutUtils.s(36)+ addY, 
			LayoutUtils.s(28), 
			LayoutUtils.s(12)));

	}

}
