/*
 * Holds sound, music, vibration, tutorial, hint, game-count, last-level and last-version settings
 * in static fields shared across the process, starting from the field initializers' defaults.
 * loadPreferences overwrites each field from the default SharedPreferences, and savePreferences
 * writes all eight back and commits. The getters and setters only touch memory. A change is lost
 * unless savePreferences runs after it, and anything read before loadPreferences sees the
 * defaults.
 */
package com.jalreto.game.HiddenObject;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Preferences {

	// Plateform Settings
	private static boolean mysound = true;
	private static boolean mymusic = true;
	private static boolean myvibration = false;
	private static boolean showTuto = true;
	private static int nbHint = 0;
	
	// INTERNAL
	private static int myprefGameCount = 0;

	// GAME SAVE
	private static int lastLevel=0;

	private static String  prefLastVersion= "";
	
	public Preferences() {
	}
	
	
	public static void loadPreferences(Context ctx)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
    	// Each key matches its field name, and the fallback is the field's current value. A key
    	// that was never saved therefore keeps the default, for example mysound stays true on
    	// first launch.
    	mysound = settings.getBoolean("mysound", mysound);
    	mymusic = settings.getBoolean("mymusic", mymusic);
    	myvibration = settings.getBoolean("myvibration", myvibration);
    	showTuto = settings.getBoolean("showTuto", showTuto);
    	nbHint = settings.getInt("nbHint", nbHint);
    	myprefGameCount = settings.getInt("myprefGameCount", myprefGameCount);
    	lastLevel = settings.getInt("lastLevel", lastLevel);
    	prefLastVersion = settings.getString("prefLastVersion", prefLastVersion);
	}
	
	public static void savePreferences(Context ctx) {
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = settings.edit();
		    	
    	editor.putBoolean("mysound", mysound);
    	editor.putBoolean("mymusic", mymusic);
    	editor.putBoolean("myvibration", myvibration);
    	editor.putBoolean("showTuto", showTuto);
    	editor.putInt("myprefGameCount", myprefGameCount);
    	editor.putInt("nbHint", nbHint);
    	editor.putInt("lastLevel", lastLevel);
    	editor.putString("prefLastVersion", prefLastVersion);
    	
    	// commit() writes synchronously and returns a success flag that is not checked. The keys
    	// here must stay identical to those read in loadPreferences, or saved values will not be
    	// restored.
    	editor.commit();
	}

	public static boolean isShowTuto() {
		return showTuto;
	}

	public static void setShowTuto(boolean showTuto) {
		Preferences.showTuto = showTuto;
	}


	public static int getLastLevel() {
		return lastLevel;
	}

	public static void setLastLevel(int lastLevel) {
		Preferences.lastLevel = lastLevel;
	}

	public static boolean isMyvibration() {
		return myvibration;
	}

	public static void setMyvibration(boolean myvibration) {
		Preferences.myvibration = myvibration;
	}


	public static int getNbHint() {
		return nbHint;
	}


	public static void setNbHint(int nbHint) {
		Preferences.nbHint = nbHint;
	}


	public static boolean isSound() {
		return mysound;
	}


	public static void setSound(boolean sound) {
		mysound = sound;
	}


	public static boolean isMusic() {
		return mymusic;
	}


	public static void setMusic(boolean music) {
		mymusic = music;
	}


	public static int getPrefGameCount() {
		return myprefGameCount;
	}


	public static void setPrefGameCount(int myprefGameCount) {
		Preferences.myprefGameCount = myprefGameCount;
	}

	/**
	 * Increments in memory only. Past Integer.MAX_VALUE the int wraps to a negative value.
	 */
	public static void incrementPreGameCount() {
		Preferences.myprefGameCount++;
	}

	public static String getPrefLastVersion() {
		return prefLastVersion;
	}

	public static void setPrefLastVersion(String prefLastVersion) {
		Preferences.prefLastVersion = prefLastVersion;
	}
	
}
