/*
 * Circus scene: after Environment receives the list and two ints, it appends fifty-one scaled
 * rectangles to that same list and leaves xfirstPlan and yfirstPlan as the superclass set them.
 * Many labels repeat, so one pictured object is often covered by several rectangles. The list
 * order follows source order, not screen position, so anything that walks the list meets these
 * entries in the order written here.
 */
package com.jalreto.game.HiddenObject.scenes;

import static com.jalreto.game.HiddenObject.layouts.LayoutUtils.s;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.Environment;

import java.util.ArrayList;

public class Circus extends Environment{

	public Circus(ArrayList<ClassForbidenRect> forbidenZone, final int background,
			final int firstPlan) {
		super(forbidenZone, background, firstPlan);
		// xpos and ypos are added to the first two arguments of every entry below, so changing
		// either shifts all fifty-one zones by the same amount.
		final int xpos = s(0), ypos = s(0);
		// add forbidden zone
		forbidenZone.add(new ClassForbidenRect(s(105) + xpos, s(78) + ypos, s(55), s(44))); //CASTANET
		forbidenZone.add(new ClassForbidenRect(s(90) + xpos, s(97) + ypos, s(33), s(41))); //DRUM
		forbidenZone.add(new ClassForbidenRect(s(75) + xpos, s(118) + ypos, s(27), s(48))); //ClOWN HEAD
		forbidenZone.add(new ClassForbidenRect(s(118) + xpos, s(118) + ypos, s(24), s(52))); //FIRE JUGLER FACE
		forbidenZone.add(new ClassForbidenRect(s(157) + xpos, s(99) + ypos, s(21), s(23))); //MICROPHONE
		forbidenZone.add(new ClassForbidenRect(s(113) + xpos, s(70) + ypos, s(34), s(16))); //CLOWN COLLEAR
		forbidenZone.add(new ClassForbidenRect(s(27) + xpos, s(140) + ypos, s(24), s(21))); //BALLOON
		forbidenZone.add(new ClassForbidenRect(s(63) + xpos, s(180) + ypos, s(37), s(110))); //ANIMALS
		forbidenZone.add(new ClassForbidenRect(s(7) + xpos, s(201) + ypos, s(28), s(32))); //ZEBRA
		forbidenZone.add(new ClassForbidenRect(s(39) + xpos, s(208) + ypos, s(47), s(41))); //LION
		forbidenZone.add(new ClassForbidenRect(s(27) + xpos, s(207) + ypos, s(17), s(56))); //LION LEGS
		// SHEEPS SHADOW appears twice with different values, starting at unscaled (6, 233) and
		// (15, 246). Both are kept, because add never rejects a repeated label.
		forbidenZone.add(new ClassForbidenRect(s(6) + xpos, s(233) + ypos, s(38), s(14))); //SHEEPS SHADOW
		forbidenZone.add(new ClassForbidenRect(s(15) + xpos, s(246) + ypos, s(37), s(12))); //SHEEPS SHADOW
		forbidenZone.add(new ClassForbidenRect(s(3) + xpos, s(276) + ypos, s(55), s(52))); //BALL
		forbidenZone.add(new ClassForbidenRect(s(47) + xpos, s(298) + ypos, s(30), s(38))); //SHEEP
		forbidenZone.add(new ClassForbidenRect(s(34) + xpos, s(259) + ypos, s(34), s(33))); //SHEEP HEAD
		// TIGER is split into one body entry at unscaled x 92 and two TIGER LEGS entries at x 90
		// and 108, so editing that object means changing all three.
		forbidenZone.add(new ClassForbidenRect(s(92) + xpos, s(195) + ypos, s(16), s(49))); //TIGER
		forbidenZone.add(new ClassForbidenRect(s(90) + xpos, s(236) + ypos, s(21), s(62))); //TIGER LEGS
		forbidenZone.add(new ClassForbidenRect(s(108) + xpos, s(240) + ypos, s(14), s(63))); //TIGER LEGS
		forbidenZone.add(new ClassForbidenRect(s(113) + xpos, s(276) + ypos, s(44), s(50))); //COCONUTS
		forbidenZone.add(new ClassForbidenRect(s(426) + xpos, s(232) + ypos, s(43), s(72))); //BASE POLE 1
		forbidenZone.add(new ClassForbidenRect(s(461) + xpos, s(234) + ypos, s(32), s(68))); //BASE POLE 2
		forbidenZone.add(new ClassForbidenRect(s(435) + xpos, s(294) + ypos, s(37), s(19))); //SKATEBOARD
		// Four entries share the MONKEYS 1 label, from unscaled (405, 235) to (428, 224), so
		// moving that object means changing all four.
		forbidenZone.add(new ClassForbidenRect(s(405) + xpos, s(235) + ypos, s(36), s(61))); //MONKEYS 1
		forbidenZone.add(new ClassForbidenRect(s(416) + xpos, s(288) + ypos, s(20), s(13))); //MONKEYS 1
		forbidenZone.add(new ClassForbidenRect(s(417) + xpos, s(230) + ypos, s(15), s(14))); //MONKEYS 1
		forbidenZone.add(new ClassForbidenRect(s(428) + xpos, s(224) + ypos, s(34), s(18))); //MONKEYS 1
		// POLE 1 spans six entries. This first one passes -4 through s, so its second argument is
		// scaled from a negative value exactly like any other.
		forbidenZone.add(new ClassForbidenRect(s(239) + xpos, s(-4) + ypos, s(20), s(78))); //POLE 1
		forbidenZone.add(new ClassForbidenRect(s(243) + xpos, s(68) + ypos, s(20), s(51))); //POLE 1
		forbidenZone.add(new ClassForbidenRect(s(254) + xpos, s(123) + ypos, s(39), s(72))); //POLE 1
		forbidenZone.add(new ClassForbidenRect(s(216) + xpos, s(82) + ypos, s(19), s(18))); //POLE 1
		forbidenZone.add(new ClassForbidenRect(s(227) + xpos, s(100) + ypos, s(18), s(16))); //POLE 1
		forbidenZone.add(new ClassForbidenRect(s(234) + xpos, s(110) + ypos, s(51), s(17))); //POLE 1
		// LIGHT 1 is covered by four entries, with unscaled x between 263 and 297.
		forbidenZone.add(new ClassForbidenRect(s(263) + xpos, s(90) + ypos, s(22), s(21))); //LIGHT 1
		forbidenZone.add(new ClassForbidenRect(s(290) + xpos, s(103) + ypos, s(18), s(17))); //LIGHT 1
		forbidenZone.add(new ClassForbidenRect(s(297) + xpos, s(119) + ypos, s(15), s(24))); //LIGHT 1
		forbidenZone.add(new ClassForbidenRect(s(276) + xpos, s(115) + ypos, s(22), s(21))); //LIGHT 1
		// LION 1 uses three entries and LION 2 uses two. These are separate from the LION and LION
		// LEGS entries near unscaled x 27 to 39.
		forbidenZone.add(new ClassForbidenRect(s(252) + xpos, s(195) + ypos, s(20), s(17))); //LION 1
		forbidenZone.add(new ClassForbidenRect(s(249) + xpos, s(212) + ypos, s(14), s(12))); //LION 1
		forbidenZone.add(new ClassForbidenRect(s(244) + xpos, s(223) + ypos, s(16), s(20))); //LION 1
		forbidenZone.add(new ClassForbidenRect(s(278) + xpos, s(193) + ypos, s(13), s(47))); //LION 2
		forbidenZone.add(new ClassForbidenRect(s(284) + xpos, s(231) + ypos, s(15), s(15))); //LION 2
		// AUDIENCE 2 spans three entries, at unscaled x 261, 287 and 312; AUDIENCE 1, 3 and 4 use
		// one entry each.
		forbidenZone.add(new ClassForbidenRect(s(457) + xpos, s(160) + ypos, s(25), s(31))); //AUDIENCE 1
		forbidenZone.add(new ClassForbidenRect(s(261) + xpos, s(45) + ypos, s(28), s(36))); //AUDIENCE 2
		forbidenZone.add(new ClassForbidenRect(s(287) + xpos, s(37) + ypos, s(25), s(28))); //AUDIENCE 2
		forbidenZone.add(new ClassForbidenRect(s(312) + xpos, s(46) + ypos, s(25), s(22))); //AUDIENCE 2
		forbidenZone.add(new ClassForbidenRect(s(414) + xpos, s(6) + ypos, s(23), s(41))); //AUDIENCE 3
		forbidenZone.add(new ClassForbidenRect(s(344) + xpos, s(34) + ypos, s(59), s(26))); //AUDIENCE 4
		// The three HUMAN PYRAMIDS entries are not neighbours on the x axis (unscaled 290, 357,
		// then 147). Each is still added independently.
		forbidenZone.add(new ClassForbidenRect(s(290) + xpos, s(8) + ypos, s(22), s(26))); //HUMAN PYRAMIDS
		forbidenZone.add(new ClassForbidenRect(s(357) + xpos, s(8) + ypos, s(38), s(24))); //HUMAN PYRAMIDS
		forbidenZone.add(new ClassForbidenRect(s(147) + xpos, s(9) + ypos, s(27), s(26))); //HUMAN PYRAMIDS



	}



}
