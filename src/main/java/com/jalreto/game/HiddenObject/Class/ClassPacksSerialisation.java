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

	public void save() {
		try{
			FileOutputStream fos = new FileOutputStream(App.PACKS_PATH);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(this);
			oos.flush();
			oos.close();
			fos.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public ClassPacksSerialisation load() throws Exception{
		ObjectInputStream ois;
		FileInputStream fis; 
		fis = new FileInputStream(App.PACKS_PATH);
		ois = new ObjectInputStream(fis);

		ClassPacksSerialisation m = new ClassPacksSerialisation();
		m = (ClassPacksSerialisation) ois.readObject();
		ois.close();
		fis.close();
		return m;
	}
}
