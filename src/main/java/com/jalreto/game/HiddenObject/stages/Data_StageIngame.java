/*
 * Mutable holder for the in-game stage's state: the four in-game layouts, the scene manager, and a
 * set of flags, counters and animation values that other code reads and writes directly. The
 * constructor copies its positional arguments into the public fields. The layouts, scene, the two
 * paints and first are not set by it, so they stay null or false until assigned.
 */
package com.jalreto.game.HiddenObject.stages;

import android.graphics.Paint;

import com.jalreto.game.HiddenObject.gameObject.GameObject_SceneManager;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_Pause;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_Play;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_TryAgain;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_Victory;

public class Data_StageIngame {
	// Layouts
	public LayoutIngame_Pause layoutPause;
	public LayoutIngame_Play layoutPlay;
	public LayoutIngame_Victory layoutVictory;
	public LayoutIngame_TryAgain layoutTryAgain;

	// SceneManager
	public GameObject_SceneManager scene;

	// - Verification first time Show
	public boolean verifUnShow;

	public int comeX;
	//debut region constructeur
	public Data_StageIngame(boolean isNewScene,boolean firstHidden,boolean isJustOK, boolean annimPlayIsOk,
			boolean firstChrono,boolean quit,boolean verifUnShow,boolean chronoIsStart,
			boolean isTicTac,boolean isRating, boolean isLaunchTuto,
			boolean stopTuto, boolean firstTimeInFunction, boolean showObject,int numberOfTouch,
			int nbStar,int comeX,int x3, float myfactor, float annim3, float annimGo,float wait,float factor){	
		// comeX seeds both xGo and comeX, so the two start equal. Many parameters share a type, so
		// swapping two arguments at a call site still compiles but sets the wrong field.
		this.xGo = comeX;
		this.isNewScene=isNewScene;
		this.firstHidden=firstHidden;
		this.isJustOK=isJustOK;	
		this.annimPlayIsOk = annimPlayIsOk;
		this.firstChrono=firstChrono;
		this.quit=quit;
		this.verifUnShow = verifUnShow;
		this.chronoIsStart=chronoIsStart;
		this.isTicTac=isTicTac;
		this.isRating=isRating;
		this.isLaunchTuto=isLaunchTuto;
		this.stopTuto=stopTuto;
		this.firstTimeInFunction=firstTimeInFunction;
		this.showObject=showObject;
		this.numberOfTouch=numberOfTouch;
		// The nbStar argument is stored as numberOfStars.
		this.numberOfStars=nbStar;
		this.comeX=comeX;
		this.x3=x3;
		this.myfactor= myfactor;
		this.annim3 = annim3;
		this.annimGo = annimGo;
		this.wait = wait;
		this.factor = factor;
	}
	//fin region	
	//region variable public
	public boolean quit;
	public boolean isNewScene;
	public boolean showObject;
	public boolean isTicTac;
	public boolean isLaunchTuto;
	public boolean stopTuto;
	public boolean firstTimeInFunction;
	/**
	 * The constructor never sets this, so it starts false.
	 */
	public boolean first;
	public int numberOfStars;
	public int numberOfTouch;
	public boolean chronoIsStart;
	//Show object found and add Start
	public boolean isJustOK;

	// Verification if we show rating
	public boolean isRating;
	/**
	 * Both paints are null after construction.
	 */
	public Paint paint1;
	public int x3;
	public Paint paint2;

	public int xGo;
	//Save animation IsOK
	public boolean annimPlayIsOk;
	public float annim3;
	public float annimGo;
	public float factor,wait;
	public float myfactor;
	//Find first item
	public boolean firstHidden;
	//Show animaion square up 
	public boolean firstChrono;
	//endregion

}
