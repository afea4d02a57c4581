/*
 * Archeology scene: passes the caller's list and two ints to Environment, then sets the first-plan
 * offset and appends one scaled rectangle to that same list.
 */
package com.jalreto.game.HiddenObject.scenes;

import static com.jalreto.game.HiddenObject.layouts.LayoutUtils.s;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;

import java.util.ArrayList;

public class Archeology extends Environment{

	public Archeology(ArrayList<ClassForbidenRect> forbidenZone,final int background, final int firstPlan) {
		super(forbidenZone, background, firstPlan);
		
		xfirstPlan = s(261);
		yfirstPlan = s(45);
		
		// add forbidden zone
		forbidenZone.add(new ClassForbidenRect(s(255) , s(260), s(60), s(60))); // PLancha


}

}
