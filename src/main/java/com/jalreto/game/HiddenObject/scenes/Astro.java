/*
 * Astro scene: after the Environment constructor receives the list and two ints, it sets the
 * first-plan offset and appends four scaled rectangles to that same caller-owned list.
 */
package com.jalreto.game.HiddenObject.scenes;

import static com.jalreto.game.HiddenObject.layouts.LayoutUtils.s;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;

import java.util.ArrayList;

public class Astro extends Environment{

	public Astro(ArrayList<ClassForbidenRect> forbidenZone, final int background,
			final int firstPlan) {
		super(forbidenZone, background, firstPlan);
		xfirstPlan = s(19);
		yfirstPlan = s(144);
		
		// xpos and ypos are added to the first two arguments of every rectangle, so changing them
		// shifts all four zones together.
		final int xpos = s(0), ypos = s(0);
		// add forbidden zone
		forbidenZone.add(new ClassForbidenRect(s(56) + xpos, s(156) + ypos, s(44), s(35))); // main entrée
		forbidenZone.add(new ClassForbidenRect(s(22) + xpos, s(176) + ypos, s(53), s(73))); // etagere
		forbidenZone.add(new ClassForbidenRect(s(63) + xpos, s(271) + ypos, s(31), s(23)));
		forbidenZone.add(new ClassForbidenRect(s(119) + xpos, s(188) + ypos, s(33), s(30))); // telecran
		
		
	}

}
