/*
 * Cuisine scene: hands the list and two ints to Environment, then appends thirty scaled rectangles
 * to that same list, labelled FRIGO, EVIER, FOUR, BUFFET, CUISINE CABINET, FRUITS CABINET and
 * FRUITS. It never assigns xfirstPlan or yfirstPlan, so they keep the superclass values. Since the
 * super call comes first, the superclass never sees these entries.
 */
package com.jalreto.game.HiddenObject.scenes;

import static com.jalreto.game.HiddenObject.layouts.LayoutUtils.s;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;

import java.util.ArrayList;

public class Cuisine extends Environment{

	public Cuisine(ArrayList<ClassForbidenRect> forbidenZone, final int background,
			final int firstPlan) {
		super(forbidenZone, background, firstPlan);
		// xpos and ypos are added to the first two arguments of every entry, so changing either
		// shifts all thirty rectangles together.
		final int xpos = s(0), ypos = s(0);
		// add forbidden zone
		forbidenZone.add(new ClassForbidenRect(s(371) + xpos, s(138) + ypos, s(94), s(88))); //FRIGO
		forbidenZone.add(new ClassForbidenRect(s(351) + xpos, s(149) + ypos, s(26), s(65))); //FRIGO
		forbidenZone.add(new ClassForbidenRect(s(383) + xpos, s(225) + ypos, s(92), s(13))); //EVIER
		forbidenZone.add(new ClassForbidenRect(s(461) + xpos, s(129) + ypos, s(33), s(108))); //FOUR
		forbidenZone.add(new ClassForbidenRect(s(398) + xpos, s(129) + ypos, s(46), s(12))); //FOUR
		// BUFFET is built from six entries, with unscaled x starting between 161 and 297, so
		// moving it means editing all six lines.
		forbidenZone.add(new ClassForbidenRect(s(180) + xpos, s(92) + ypos, s(120), s(93))); //BUFFET
		forbidenZone.add(new ClassForbidenRect(s(196) + xpos, s(76) + ypos, s(101), s(20))); //BUFFET
		forbidenZone.add(new ClassForbidenRect(s(161) + xpos, s(106) + ypos, s(38), s(72))); //BUFFET
		forbidenZone.add(new ClassForbidenRect(s(196) + xpos, s(180) + ypos, s(79), s(17))); //BUFFET
		forbidenZone.add(new ClassForbidenRect(s(279) + xpos, s(105) + ypos, s(34), s(63))); //BUFFET
		forbidenZone.add(new ClassForbidenRect(s(297) + xpos, s(118) + ypos, s(20), s(41))); //BUFFET
		// CUISINE CABINET takes thirteen entries, the most of any label here. This first one
		// passes -6 through s, so its second argument is scaled from a negative value like the
		// others.
		forbidenZone.add(new ClassForbidenRect(s(110) + xpos, s(-6) + ypos, s(70), s(75))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(14) + xpos, s(101) + ypos, s(52), s(57))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(52) + xpos, s(125) + ypos, s(35), s(100))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(83) + xpos, s(160) + ypos, s(23), s(120))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(97) + xpos, s(193) + ypos, s(30), s(102))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(124) + xpos, s(223) + ypos, s(19), s(75))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(140) + xpos, s(234) + ypos, s(20), s(44))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(152) + xpos, s(298) + ypos, s(26), s(31))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(140) + xpos, s(305) + ypos, s(22), s(14))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(5) + xpos, s(86) + ypos, s(22), s(16))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(30) + xpos, s(147) + ypos, s(27), s(27))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(39) + xpos, s(172) + ypos, s(28), s(21))); //CUISINE CABINET
		forbidenZone.add(new ClassForbidenRect(s(99) + xpos, s(176) + ypos, s(16), s(21))); //CUISINE CABINET
		// FRUITS CABINET takes five entries, listed out of position order, for example unscaled y
		// 150, 215, 243, 59, then 190.
		forbidenZone.add(new ClassForbidenRect(s(81) + xpos, s(150) + ypos, s(13), s(14))); //FRUITS CABINET
		forbidenZone.add(new ClassForbidenRect(s(66) + xpos, s(215) + ypos, s(27), s(32))); //FRUITS CABINET
		forbidenZone.add(new ClassForbidenRect(s(77) + xpos, s(243) + ypos, s(14), s(12))); //FRUITS CABINET
		forbidenZone.add(new ClassForbidenRect(s(128) + xpos, s(59) + ypos, s(34), s(19))); //FRUITS CABINET
		forbidenZone.add(new ClassForbidenRect(s(43) + xpos, s(190) + ypos, s(13), s(13))); //FRUITS CABINET
		// FRUITS is the only entry with this label, distinct from the five FRUITS CABINET entries
		// above, and it is the last zone appended.
		forbidenZone.add(new ClassForbidenRect(s(19) + xpos, s(152) + ypos, s(24), s(14))); //FRUITS




	}



}
