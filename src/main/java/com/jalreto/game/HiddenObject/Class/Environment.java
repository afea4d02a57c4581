/*
 * Holds one scene environment: a list of forbidden rectangles, background and first-plan integers,
 * and an x/y offset for the first plan that the constructor sets to 0,0. The list is stored by
 * reference, so add() and getForbidenZone() act on the caller's own list. add() returns the result
 * of ArrayList.add, which is always true.
 */
package com.jalreto.game.HiddenObject.Class;

import java.util.ArrayList;

public class Environment {

	public Environment(ArrayList<ClassForbidenRect> forbidenZone, int background, int firstPlan) {
		super();
		this.forbidenZone = forbidenZone;
		this.background = background;
		this.firstPlan = firstPlan;
		this.xfirstPlan = 0;
		this.yfirstPlan = 0;
	}
	
	public boolean add(ClassForbidenRect f) {
		return forbidenZone.add(f);
	}
	
	public int getxfirstPlan() {
		return xfirstPlan;
	}

	public void setxfirstPlan(int xfirstPlan) {
		this.xfirstPlan = xfirstPlan;
	}

	public int getyfirstPlan() {
		return yfirstPlan;
	}

	public void setyfirstPlan(int yfirstPlan) {
		this.yfirstPlan = yfirstPlan;
	}

	
	public ArrayList<ClassForbidenRect> getForbidenZone() {
		return forbidenZone;
	}

	public void setForbidenZone(ArrayList<ClassForbidenRect> forbidenZone) {
		this.forbidenZone = forbidenZone;
	}

	public int getBackground() {
		return background;
	}

	public void setBackground(int background) {
		this.background = background;
	}

	public int getFirstPlan() {
		return firstPlan;
	}

	public void setFirstPlan(int firstPlan) {
		this.firstPlan = firstPlan;
	}

	private ArrayList<ClassForbidenRect> forbidenZone;
	private int background;
	private int firstPlan;
	/**
	 * The offsets are protected rather than private, so subclasses can read and write them without
	 * the accessors.
	 */
	protected int xfirstPlan;
	protected int yfirstPlan;
	

}
