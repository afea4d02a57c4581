/*
 * Casino scene: hands the list and two ints to Environment, then appends sixteen scaled rectangles
 * labelled Mosaique, Pilier, Chaise and Lustre to that same list. It never assigns xfirstPlan or
 * yfirstPlan, so they keep whatever the superclass constructor left.
 */
package com.jalreto.game.HiddenObject.scenes;

import static com.jalreto.game.HiddenObject.layouts.LayoutUtils.s;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;

import java.util.ArrayList;

public class Casino extends Environment{

	public Casino(ArrayList<ClassForbidenRect> forbidenZone, final int background,
			final int firstPlan) {
		// Java runs this call before any add below, so the superclass constructor sees the list
		// without these zones.
		super(forbidenZone, background, firstPlan);
		// Both offsets pass through s like the literals and are added to the first two arguments
		// of every entry, so one change moves the whole set.
		final int xpos = s(0), ypos = s(0);
		// add forbidden zone
		forbidenZone.add(new ClassForbidenRect(s(360) + xpos, s(194) + ypos, s(63), s(34))); //Mosaique 1
		forbidenZone.add(new ClassForbidenRect(s(368) + xpos, s(230) + ypos, s(52), s(94))); //Mosaique 2
		forbidenZone.add(new ClassForbidenRect(s(424) + xpos, s(248) + ypos, s(39), s(86))); //Mosaique 3
		forbidenZone.add(new ClassForbidenRect(s(466) + xpos, s(251) + ypos, s(11), s(96))); //Mosaique 4
		forbidenZone.add(new ClassForbidenRect(s(339) + xpos, s(262) + ypos, s(22), s(71))); //Pilier 1
		forbidenZone.add(new ClassForbidenRect(s(354) + xpos, s(258) + ypos, s(38), s(95))); //Pilier 2
		forbidenZone.add(new ClassForbidenRect(s(408) + xpos, s(247) + ypos, s(27), s(96))); //Pilier 3
		forbidenZone.add(new ClassForbidenRect(s(457) + xpos, s(247) + ypos, s(12), s(113))); //Pilier 4
		forbidenZone.add(new ClassForbidenRect(s(331) + xpos, s(272) + ypos, s(17), s(68))); //Pilier 5
		forbidenZone.add(new ClassForbidenRect(s(13) + xpos, s(250) + ypos, s(19), s(20))); //Chaise
		forbidenZone.add(new ClassForbidenRect(s(42) + xpos, s(239) + ypos, s(18), s(23))); //Chaise 2
		forbidenZone.add(new ClassForbidenRect(s(301) + xpos, s(87) + ypos, s(30), s(25))); //Lustre 1
		forbidenZone.add(new ClassForbidenRect(s(326) + xpos, s(95) + ypos, s(15), s(27))); //Lustre 2
		forbidenZone.add(new ClassForbidenRect(s(342) + xpos, s(114) + ypos, s(16), s(15))); //Lustre 3
		forbidenZone.add(new ClassForbidenRect(s(360) + xpos, s(124) + ypos, s(16), s(14))); //Lustre 4
		forbidenZone.add(new ClassForbidenRect(s(26) + xpos, s(92) + ypos, s(52), s(52))); //Lustre 5
	}

}
