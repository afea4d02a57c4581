/*
 * Stores the whole list of ClassPack by Java serialization at App.PACKS_PATH, so each element must
 * itself be serializable for the write to succeed.
 */
package com.jalreto.game.HiddenObject.Class;

import com.jalreto.game.HiddenObject.App;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ClassPacksSerialisation extends ArrayList<ClassPack> implements Serializable {
	private static final long serialVersionUID = 2L;

	public ClassPacksSerialisation() {
		super();
	}

	/**
	 * Failures are printed and swallowed, so a caller cannot tell whether the file was written.
	 */
	public void save() {
		try{
			try (FileOutputStream fos = new FileOutputStream(App.PACKS_PATH);
					ObjectOutputStream oos = new ObjectOutputStream(fos)) {
				oos.writeObject(this);
				oos.flush();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns a new list read from the file without changing this one, and passes any error to the
	 * caller.
	 */
	public ClassPacksSerialisation load() throws Exception{
		try (FileInputStream fis = new FileInputStream(App.PACKS_PATH);
				ObjectInputStream ois = new ObjectInputStream(fis)) {
			return (ClassPacksSerialisation) ois.readObject();
		}
	}
}
