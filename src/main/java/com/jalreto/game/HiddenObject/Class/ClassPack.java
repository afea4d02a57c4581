/*
 * Serializable record of one pack: a boxed item value, a star count, a boxed minimum star value
 * and a lock flag. The no-argument constructor leaves the pack locked, because isLock starts as
 * true. It also leaves item and minStar null and numberOfStar zero.
 */
package com.jalreto.game.HiddenObject.Class;

import java.io.Serializable;

public class ClassPack implements Serializable {

	/**
	 * Changing this value stops previously serialized packs from deserializing.
	 */
	private static final long serialVersionUID = 2L;
	
	public ClassPack() {
		
	}
	
	public ClassPack(Integer item, int numberOfStar, Integer minStar, boolean isLock) {
		super();
		this.item = item;
		this.numberOfStar = numberOfStar;
		this.minStar = minStar;
		this.isLock = isLock;
	}
	
	public boolean isLock() {
		return isLock;
	}
	
	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}
	
	public Integer getItem() {
		return item;
	}
	
	public void setItem(Integer item) {
		this.item = item;
	}
	
	public int getNumberOfStar() {
		return numberOfStar;
	}
	
	public void setNumberOfStar(int numberOfStar) {
		this.numberOfStar = numberOfStar;
	}
	
	public Integer getMinStar() {
		return minStar;
	}
	
	public void setMinStar(Integer minStar) {
		this.minStar = minStar;
	}
	
	private boolean isLock = true;
	private Integer item; 
	private int numberOfStar;
	private Integer minStar;
	
	
}
