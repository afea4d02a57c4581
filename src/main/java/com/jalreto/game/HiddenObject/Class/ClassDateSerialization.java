/*
 * Persists one date through Java serialization at App.DATE_PATH: save zeroes this instance's hour,
 * minute and second and writes it, load reads back a separate instance, and isDateOnDayAfter
 * compares two of them by milliseconds.
 */
package com.jalreto.game.HiddenObject.Class;

import com.jalreto.game.HiddenObject.App;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

public class ClassDateSerialization extends Date implements Serializable {

	private static final long serialVersionUID = 1L;

	
	
	public ClassDateSerialization() {
		super();
	}
	
	/**
	 * Save the date
	 * set the hour at 0
	 */
	public void save() {
		// Any failure is printed and swallowed here, while load lets its exceptions reach the
		// caller.
		try{
			setHours(0);
			setMinutes(0);
			setSeconds(0);
			try (FileOutputStream fos = new FileOutputStream(App.DATE_PATH);
					ObjectOutputStream oos = new ObjectOutputStream(fos)) {
				oos.writeObject(this);
				oos.flush();
			}
	
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public ClassDateSerialization load() throws Exception{
		try (FileInputStream fis = new FileInputStream(App.DATE_PATH);
				ObjectInputStream ois = new ObjectInputStream(fis)) {
			return (ClassDateSerialization) ois.readObject();
		}
	}

	/**
	 * Give if the date d is more than one day after the actual date 
	 */
	public boolean isDateOnDayAfter(ClassDateSerialization d) {
		// True only when d lies more than 86400000 ms (24 hours) after this; with this at 00:00, d
		// 25 hours later gives true and d exactly 24 hours later gives false.
		return this.getTime() < d.getTime() - 86400000;
	}
}
