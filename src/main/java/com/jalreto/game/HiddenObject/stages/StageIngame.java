/*
 * Runs one hidden-object level, frame by frame. onAction advances the logic and onRender draws.
 * Both first wait for the play layout and scene manager to finish appearing, then for the 3-2-1-GO
 * countdown, then branch on App.STATE (PLAY, PAUSE, VICTORY, TRY_AGAIN). The static chrono is the
 * level timer whose win-star count sets the stars earned, while chronoNextStar counts down to the
 * next star loss. A Data_StageIngame holder carries every cross-frame flag. reset rebuilds the
 * scene, both timers and all four layouts, and onEnter calls it unless the player is coming back
 * from the store rating page.
 */
package com.jalreto.game.HiddenObject.stages;

import android.content.Intent;
import android.widget.Toast;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.Class.ClassPack;
import com.jalreto.game.HiddenObject.Class.EnumGameState;
import com.jalreto.game.HiddenObject.Class.EnumScene;
import com.jalreto.game.HiddenObject.Class.EnumStage;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.Preferences;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.Util;
import com.jalreto.game.HiddenObject.gameObject.GameObject_Chrono;
import com.jalreto.game.HiddenObject.gameObject.GameObject_Item;
import com.jalreto.game.HiddenObject.gameObject.GameObject_ItemToFind;
import com.jalreto.game.HiddenObject.gameObject.GameObject_SceneManager;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_Pause;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_Play;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_TryAgain;
import com.jalreto.game.HiddenObject.layouts.LayoutIngame_Victory;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchScreen;
import com.jalreto.game.engine.Utils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class StageIngame extends GameStage {

	// Les chrono
	public static GameObject_Chrono chrono = null;
	/**
	 * Counts down only the interval until the next star is lost; playGestion replaces it with a
	 * new instance each time it runs out.
	 */
	public static GameObject_Chrono chronoNextStar = null;

	// La gestion du temps de victoire
	private static String time = "";

	// La gestion du blink du chronometre
	public static boolean big = false;
	/**
	 * big is raised on a touch penalty and end alternates during the final ten seconds; both are
	 * public static so other objects can read them, and reset clears both.
	 */
	public static boolean end = false;
	
	/**
	 * Positional arguments whose meaning is fixed by Data_StageIngame's parameter order; check
	 * that order before changing any slot.
	 */
	private Data_StageIngame data = new Data_StageIngame(
		      true ,true ,true  ,false,true, false,false,false,false,
		      false,false,false,true ,false,0    ,3   ,LayoutUtils.s(240),Game.scalei(-10),0,0,1,0,0);
	
	// The timer may only blink once it has been above 15 seconds
	private boolean isOkToBlink = false;

	/**
	 * Creates the two paints for the countdown digits: a white stroke outline and a translucent
	 * fill, drawn in that order so each digit appears outlined.
	 */
	@Override
	public void onInitialize() {
		super.onInitialize();
		data.paint1 = Util.getStrokePaint(60, 0xffffffff, 5);
		data.paint2 = Util.getPaint(60, 0x6c000000);
		reset();
	}

	/**
	 * isRating is set when a button opened the store page, so the next entry keeps the current end
	 * screen instead of restarting; every other entry rebuilds the level and rewinds the countdown
	 * variables.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		App.free(EnumStage.INGAME);
		if (data.isRating) {
			data.isRating = false;
		} else {
			data.isJustOK = true;
			data.firstChrono = true;
			data.annimPlayIsOk = false;
			reset();
			data.wait = 0.0f;
			data.myfactor = 0.0f;
			data.annim3 = 0;
			data.annimGo = 1;
			data.xGo = data.comeX;
			data.layoutPause.onEnter();
			data.layoutVictory.onEnter();
			data.layoutTryAgain.onEnter();
			data.layoutPlay.onEnter();
			App.STATE = EnumGameState.PLAY;
		}
	}

	/**
	 * Frees the scene bitmaps and stops the ticking sound so neither outlives the stage.
	 */
	@Override
	public void onLeave() {
		freeAllBitmap();
		App.playTicTac(false);
		super.onLeave();
	}

	@Override
	public boolean enterOnResume() {
		return false;
	}

	/**
	 * Request code 2 is sent by playGestion when the hint button is pressed while hints are
	 * disabled; code 1 does nothing.
	 */
	@Override
	public void onCall(int request_code) {
		switch (request_code) {
		case 1:
			break;
		case 2:
			Toast.makeText(Game.getContext(),Game.getResString(R.string.inapp_alreadyUse),Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(Game.getContext(),Game.getResString(R.string.inapp_alreadyHave),Toast.LENGTH_LONG).show();
			break;
		case 4:
			Toast.makeText(Game.getContext(),Game.getResString(R.string.market_not_found),Toast.LENGTH_LONG).show();
			break;
		}

	}

	/**
	 * Steps run in a fixed order: the pause-resume, countdown and quit checks run every frame
	 * before the readiness test, so countdown timing advances even while the scene is still
	 * appearing.
	 */
	@Override
	public void onAction() {
		App.playMusic(2);
		
		if(chrono!=null){
			// Latches true once the level timer has been seen above 15 seconds; only reset clears
			// it, and blink needs it before the ticking sound or flashing can start.
			if( chrono.getSeconds() > 15){
				isOkToBlink=true;
			}
		}
		// A one-shot flag set elsewhere re-enables the hint button here and is then cleared so it
		// applies only once.
		if (App.CHANGE_IN_GAME) {
			data.layoutPlay.changeNotHint(false);
			App.CHANGE_IN_GAME = false;
		}
		// Alpha des elements de scene
		data.scene.alpha();

		tryToLaunchGameAfterPause();

		tryToLaunch3_2_1_go();

		tryToStart();

		tryToQuit();

		tryToShowTryAgain();

		// est ce en pause
		if( !data.layoutPlay.isOk() && !data.scene.isOk() ) {	
			whileNotReadyOnAction();
		}      
		// Est ce quon quitte
		else{ 
			// quit is set by the pause menu's home button; once the scene has faded out, only the
			// play layout and scene keep updating until tryToQuit changes stage.
			if( data.scene.isOkUnShow() && data.quit ){	
				quitFromPause();
			}             
			// Ou quon lance 
			else{ 
				// annimPlayIsOk becomes true only when the GO text has finished moving, so no
				// state logic, timer check or touch runs during the countdown.
				if(data.annimPlayIsOk){
					if(!data.stopTuto){
						tryToStopTuto();
					}

					stateGestionOnAction();

					// While showObject is true the loss reveal is under way, and checking the
					// timer again would rerun the reveal.
					if( !data.showObject ){
						chronoGestion();
					}

					touchGestion();
				}
			}
		}

	}

	@Override
	public void onRender() {
		// Uses || where onAction uses &&, so drawing stays in the not-ready path until both layout
		// and scene are ready.
		if( !data.layoutPlay.isOk() || !data.scene.isOk() ) {
			whileNotReadyOnRender();
		}
		else{ 
			if( data.scene.isOkUnShow() && data.quit ){
				quitOnRender();
			}
			else{
				if( !data.annimPlayIsOk ){
					whileNotReadyOnRender();
					draw_3_2_1_Go();
				}
				else{
					stateGestionOnRender();

					data.layoutPlay.onRender();
					data.layoutPause.onRender();
					data.layoutVictory.onRender();
					data.layoutTryAgain.onRender();

					blink();
					starGestion();

					// Copies the final time while an end screen is shown; getTime and the victory
					// share text read this copy.
					if( data.layoutVictory.isVisible() || data.layoutTryAgain.isVisible() ){
						time = chrono.getTime();
					}
					else{
						drawNumberOfObject();
					}
				}
			}
		}
	}

	/**
	 * During the countdown Back leaves for stage 3, in play it pauses, in pause it resumes, and on
	 * an end screen it leaves for stage 3.
	 */
	@Override
	public void onBackButton() {
		super.onBackButton();
		if (!data.annimPlayIsOk){
			App.hideAll();
			Game.setStage(3);
		}else if (data.layoutPlay.isVisible()) {
			data.scene.setOnce(true);
			startPause();
		} else if (data.layoutPause.isVisible()) {
			endPause();
		} else {
			App.STATE = EnumGameState.NOTHING;
			App.hideAll();
			Game.setStage(3);
		}

	}

	/**
	 * The counter shows found over total: with 10 items at base and 4 remaining it prints "6/10".
	 * It is drawn with the stroke paint, then the fill paint, and the timer is drawn only here, so
	 * both are hidden on end screens.
	 */
	private void drawNumberOfObject() {
		int i = data.scene.getItemNumberOnBase();
		int j = data.scene.getItemNumber();
		Game.drawText((i - j) + "/" + i, LayoutUtils.s(10), LayoutUtils.s(65),
				App.PAINT_SMALL_STROKE);
		Game.drawText((i - j) + "/" + i, LayoutUtils.s(10), LayoutUtils.s(65),
				App.PAINT_SMALL);
		chrono.onRender();
	}

	/**
	 * Updates the star display only when the timer's win-star count changes; the layout receives
	 * stars minus one, so three stars shows index 2.
	 */
	private void starGestion() {
		if (data.numberOfStars != chrono.getWinStars()) {
			data.numberOfStars = chrono.getWinStars();
			if (data.numberOfStars == 3) {
				data.firstHidden = true;
			}
			data.layoutPlay.setNumberOfStarsShowing(chrono.getWinStars() - 1);
		}
		data.numberOfStars = chrono.getWinStars();
	}

	/**
	 * With ten seconds or less to the next star, the remaining whole seconds become the layout's
	 * step; at exactly 10, the star-hiding animation plays once per interval, guarded by
	 * firstHidden.
	 */
	private void blink() {
		if (chronoNextStar.getSeconds() <= 10) {
			data.layoutPlay.setStep((int) chronoNextStar.getSeconds());
		}
		if (chronoNextStar.getSeconds() == 10 && data.firstHidden) {
			data.layoutPlay.starsHiddenAnnimation();
			data.firstHidden = false;
		}

		// Gestion du blink dans la fin du timer
		if (chrono.getSeconds() <= 10 && data.chronoIsStart && isOkToBlink) {
			if(!data.isTicTac){
				App.playTicTac(true);
				data.isTicTac=true;
			}
			if (chrono.getSeconds() % 2 == 0) {
				end = true;
			} else {
				end = false;
			}
		} else {
			App.playTicTac(false);
			end = false;
		}
	}

	/**
	 * In VICTORY the normal scene keeps drawing until victoryGestion has pushed wait up to 1, and
	 * only then is the victory screen drawn.
	 */
	private void stateGestionOnRender() {
		switch (App.STATE) {
		case PLAY:
			data.scene.onRender();
			break;
		case PAUSE:
			data.scene.myOnPause();
			break;

		case VICTORY:
			if (data.wait >= 1.0f) {
				data.scene.victoryOrDefeat();
				onlyOnFirstInVictory();
			} else {
				data.scene.onRender();
			}
			break;

		case TRY_AGAIN:
			data.scene.victoryOrDefeat();
			break;

		default:
			break;
		}
	}

	/**
	 * Guarded by data.first, which only reset sets back to true, so the analytics event, star
	 * saving and banner change happen once per victory.
	 */
	private void onlyOnFirstInVictory() {
		if (data.first) {
			GoogleAnalytics.track("game/victory/"+App.getLevel()+"/"+App.SCENE.toString()+"/stars:"+data.numberOfStars);
			data.first = false;
			data.scene.setShowVictoryOrDefeat(true);
			data.layoutVictory.show(data.numberOfStars);
			packGestion();
			App.hideAll();
			App.showBanner();
		}
	}

	/**
	 * myfactor picks the text: below 0.5 "3", below 1.5 "2", below 2.5 "1", then "GO". At 0.05 per
	 * frame that is 10 frames of "3" after it slides in, then 20 each for "2" and "1".
	 */
	private void draw_3_2_1_Go() {
		if( data.myfactor < 0.5 ) {
			Game.drawText("3", data.x3, LayoutUtils.s(190), data.paint1);
			Game.drawText("3", data.x3, LayoutUtils.s(190), data.paint2);
		}
		else{
			if( data.myfactor < 1.5 ) {
				Game.drawText("2", data.comeX, LayoutUtils.s(190), data.paint1);
				Game.drawText("2", data.comeX, LayoutUtils.s(190), data.paint2);
			}
			else{ 
				if( data.myfactor < 2.5 ) {
					Game.drawText("1", data.comeX, LayoutUtils.s(190), data.paint1);
					Game.drawText("1", data.comeX, LayoutUtils.s(190), data.paint2);
				}
				else{ 
					Game.drawText("GO", data.xGo - LayoutUtils.s(25), LayoutUtils.s(190), data.paint1);
					Game.drawText("GO", data.xGo - LayoutUtils.s(25), LayoutUtils.s(190), data.paint2);
				}
			}
		}
	}

	/**
	 * Draws the home background under the scene fading out and hides the objects to find, so the
	 * exit shows no item list.
	 */
	private void quitOnRender() {
		Game.drawBitmap(Game.getBitmap(K.BACKGROUNDS_BG_HOME));
		data.layoutPlay.onRender();
		data.scene.setShowObject( false );
		data.scene.onRender();
	}
	
	private void whileNotReadyOnRender() {
		data.scene.onRender();
		data.layoutPlay.onRender();	
	}

	/**
	 * A touch ends the tutorial early. If its item is already unshown, the counters are adjusted
	 * here; tryToStartChrono skips the same adjustment once stopTuto is true, so it happens only
	 * once.
	 */
	private void tryToStopTuto() {
		data.scene.getTuto().onAction();
		if( !data.scene.getTuto().isEnd() && TouchScreen.eventDown){
			data.stopTuto=true;
			data.scene.getTuto().setEnd( true );
			if( data.scene.getTuto().isItemUnShow() ){
				data.scene.setOnFive( data.scene.getOnFive() + 1 );
				data.scene.setItemNumber( data.scene.getItemNumber() - 1 );
			}
		}
		
	}

	private void quitFromPause(){
			data.layoutPlay.onAction();
			data.scene.onAction();
			data.layoutPlay.setVisible(true);
	}
	
	/**
	 * Forces the layout and scene to show and displays three stars (index 2) while their appear
	 * animations run.
	 */
	private void whileNotReadyOnAction() {
		data.layoutPlay.setShow( true );
		data.scene.setShow( true );
		data.layoutPlay.setNumberOfStarsShowing(2);
		data.layoutPlay.setVisible( true );
		data.scene.onAction();
		data.layoutPlay.onAction();
	}

	/**
	 * After a loss, factor grows by 0.02 per frame, giving about 50 frames of revealed objects
	 * before the try-again screen.
	 */
	private void tryToShowTryAgain() {
		if( data.showObject ) {
			if( data.factor < 1.0f ) {
				data.factor += 0.02f;
			}
			else{ 
				data.showObject = false;
				startTryAgain();
			}
		}
	}

	/**
	 * Outside the single frame where the timer can start, the countdown animation keeps being
	 * advanced.
	 */
	private void tryToStart() {
		if( data.annimPlayIsOk && data.firstChrono ){
			tryToStartChrono();
		}
		else{
			function_3_2_1_Go();
		}
	}

	/**
	 * Changes to stage 3 only after both the play layout and the scene report their fade-out
	 * finished.
	 */
	private void tryToQuit() {
		if(  data.scene.isOkUnShow() && data.quit ){
			data.layoutPlay.setUnShow( true );
			data.scene.setUnShow2( true );
			if(  data.layoutPlay.isOkUnShow() && data.scene.isUnShow2() ){
				App.STATE = EnumGameState.NOTHING;
				Game.setStage(3);
			}
		}
	}
	
	/**
	 * The first pass shows the objects and, if the tutorial is active, its instructions. The
	 * timers start only once the tutorial has ended or was skipped. The first star interval is
	 * TIMES minus TIME_TO_LOSE_FIRST_STAR: with 60 and 40 it lasts 20 seconds.
	 */
	private void tryToStartChrono() {
		if( !data.isLaunchTuto || data.stopTuto ) {
			
			data.scene.setShowObject( true );
			if( !data.stopTuto ){
				data.scene.getTuto().setShowWhatToDo( true );
			}
			data.isLaunchTuto = true;
		}
		if( data.scene.getTuto().isEnd() || data.stopTuto ){
			if( !data.stopTuto ){
				data.scene.setOnFive( data.scene.getOnFive() + 1 );
				data.scene.setItemNumber( data.scene.getItemNumber() - 1 );
			}
			data.firstChrono = false;
			chrono.startAtLevel(App.LEVEL);
			data.chronoIsStart = true;
			chronoNextStar.start( App.TIMES[App.LEVEL] - App.TIME_TO_LOSE_FIRST_STAR[App.LEVEL] );
			
		}
	}

	/**
	 * endPause only starts the fade. Once the pause layout's alpha is 0, the state goes back to
	 * PLAY before changePauseState, so the timers resume rather than pause. A new pause layout is
	 * then built for the next pause.
	 */
	private void tryToLaunchGameAfterPause() {
		// Mettre le jeu dans letat PLAY demande un certain temps
		if( data.verifUnShow && data.layoutPause.getAlpha() == 0 ) {
			App.STATE = EnumGameState.PLAY;
			changePauseState();
			data.layoutPause.unClic();
			data.verifUnShow = false;
			data.layoutPause = new LayoutIngame_Pause();
			data.layoutPause.onEnter();
		}
	}

	/**
	 * Only clears isJustOK once both layout and scene are ready; the countdown itself is driven by
	 * function_3_2_1_Go.
	 */
	private void tryToLaunch3_2_1_go() {
		if( data.layoutPlay.isOk() && data.scene.isOk() && data.isJustOK ){
			data.isJustOK = false;	
		}
	}

	/**
	 * Replaces the scene, both static timers and all four layouts, then reinitialises every
	 * cross-frame flag. Three or more hints already used keeps the hint button disabled.
	 */
	private void reset() {
		App.hideAll();
		App.showBannerRight();
		data.scene = new GameObject_SceneManager( App.getEnv(),
				App.NUMBER_OF_OBJECT_TO_FIND_BY_LEVEL,
				App.NUMBER_OF_OBJECT_BY_LEVEL);

		chrono = new GameObject_Chrono( LayoutUtils.s(8),LayoutUtils.s(30) );
		chronoNextStar = new GameObject_Chrono(0,0);

		data.layoutPlay 	= new LayoutIngame_Play();
		data.layoutPause 	= new LayoutIngame_Pause();
		data.layoutVictory 	= new LayoutIngame_Victory();
		data.layoutTryAgain = new LayoutIngame_TryAgain();

		data.numberOfTouch = 0;

		if( Preferences.getNbHint() >= 3 ){
			data.layoutPlay.changeNotHint(true);
		}

		data.isNewScene	 		= true;
		data.firstHidden 		= true;
		data.isJustOK 			= true;
		data.annimPlayIsOk		= false;
		data.firstChrono 		= true;
		data.quit 				= false;
		data.verifUnShow 		= false;

		big 					= false;
		end 					= false;
		data.chronoIsStart 			= false;
		data.isTicTac				=false;
		data.isLaunchTuto			=false;

		data.first        		= true;
		data.quit          		= false;
		data.stopTuto      		= false;
		data.firstTimeInFunction 	= true;

		data.factor				= 0.0f;
		isOkToBlink=false;
		// The tutorial runs only for the ARCHEOLOGY scene while the preference allows it;
		// otherwise stopTuto is preset so the timer starts without it.
		if(App.SCENE!=EnumScene.ARCHEOLOGY||!Preferences.isShowTuto()){
			data.stopTuto = true;
		}
	}

	private void function_3_2_1_Go() {
		// Le 3 vient dahors a chaque lancement de niveau, cest en fait une
		// verification qui est effectué de ceci
		// Elle permet de recommencer la function si on veut d'autres
		// Le -1 signifie que le wait start apres
		if( data.annim3 < 2 ) {
			// annim3 climbs from 0 to 2 in 0.05 steps, about 40 frames. lerpOvershoot receives
			// annim3 minus 1, so the parameter runs from -1 to 1.
			data.annim3 += 0.05f;
			data.x3 = (int)MathUtils.lerpOvershoot(Game.scalei(-10), data.comeX,data.annim3-1);
		}
		else{
			data.annim3 = 2;
			if( data.myfactor < 2.5 ) {
				data.myfactor += 0.05f;
			}
			else{ 
				// annimGo falls from 1 to 0 in 0.08 steps, about 13 frames, moving xGo between
				// comeX and s(500); when it reaches 0 the game is marked ready.
				if( data.annimGo > 0 ) {
					data.annimGo -= 0.08f;
					data.xGo = (int)MathUtils.lerpOvershoot(LayoutUtils.s(500), data.comeX, data.annimGo);
				}
				else{
					data.annimGo = 0;
					data.annimPlayIsOk = true;
				}
			}
		}
	}

	private void stateGestionOnAction() {
		switch (App.STATE) {
		case PLAY:
			playGestion();
			break;
		case PAUSE:
			pauseGestion();
			break;
		case VICTORY:
			victoryGestion();
			break;
		case TRY_AGAIN:
			tryAgainGestion();
			break;
		default:
			break;
		}
	}

	/**
	 * Only touch-down events while the play layout is visible count, and the 51-unit band along
	 * the left and top edges is excluded.
	 */
	private void touchGestion() {
		// Gestion des touches (si on est dans la scene et si la scene est pret a
		// etre utiliser c tout)
		if( TouchScreen.eventDown && data.layoutPlay.isVisible() ){
			if( !dontTouchInScene() ){
				data.scene.onAction();
				// Misses are counted only while time remains, and a good touch resets the count.
				// Every fifth consecutive miss costs 5 on both timers with the error sound and a
				// longer vibration: misses 1 to 4 are mild, the 5th penalised, 6 to 9 mild, the
				// 10th penalised.
				if( !data.scene.isGoodTouch()  && !chrono.isOutOfTime() ) {
					data.numberOfTouch++;
					if( data.numberOfTouch % 5 == 0 ) {
						GoogleAnalytics.track("game/penalite");
						chrono.penality( 5 );
						chronoNextStar.penality( 5 );
						big = true;
						App.sndError.play();
						Game.vibrate(500);
					}
					else{
						App.sndBad.play();	
						Game.vibrate(200);
					}
				}
				else{ 
					data.numberOfTouch = 0;
				}
			}
		}
	}

	private boolean dontTouchInScene() {
		return (TouchScreen.x < Game.scalei(51) || TouchScreen.y < Game.scalei(51));
	}

	private void chronoGestion() {
		// Quand le chrono arrive a 0
		if( !data.isNewScene ) {
			if( chrono.isOutOfTime() ){
				App.playTicTac(false);
				App.sndOuh.play();
				GoogleAnalytics.track("game/lose/"+App.getLevel()+"/"+App.SCENE.toString());
				data.showObject = true;					
				// Faire ressortir les objets a trouver
				for (GameObject_Item i : data.scene.getObjectList()) {
					boolean tmp = true;
					for (GameObject_ItemToFind it : data.scene.getFive()) {
						if (it.getObject().equals(i)) {
							tmp = false;
						}
					}
					// Si l'objet n'est pas dans les objets a trouver, on le cache
					if (tmp) {
						i.setShow(false);
					}
					// sinon on le set en hint et on le desactive
					else {
						i.setHint(true);
						i.setEnabled(false);
					}
				}
			}
		}
		// Évite l'appel precedent dans le premier cycle
		else{
			data.isNewScene = false;
		}
	}


	/**
	 * Runs every frame in TRY_AGAIN. The first time the layout is ready, a lost ARCHEOLOGY level 0
	 * turns the tutorial preference back on. The rate button sets isRating so the next onEnter
	 * keeps this screen.
	 */
	private void tryAgainGestion() {
		data.layoutTryAgain.onAction();		
		data.isNewScene = true;
		data.layoutTryAgain.setVisible(true);
		data.layoutPlay.setVisible(false);
		data.layoutPause.setVisible(false);
		data.layoutVictory.setVisible(false);
		if( data.layoutTryAgain.isReady() && data.firstTimeInFunction ){
			data.firstTimeInFunction = false;			
			if (App.SCENE == EnumScene.ARCHEOLOGY && App.LEVEL == 0) {
				Preferences.setShowTuto(true);
				Preferences.savePreferences(Game.getContext());
			}
		}
		if (data.layoutTryAgain.getBtn_home().onClick) {
			Game.setStage(3);
			App.sndClick.play();
		} 
		else if (data.layoutTryAgain.getBtn_share().onClick) {
			GoogleAnalytics.track("game/lose/share");
			Utils.shareText(Game.getContext(),Game.getResString(R.string.share_result_dialog_try_again),
					Game.getResString(R.string.share_result_title_try_again),
					Game.getResString(R.string.share_result_text_try_again));
			App.sndClick.play();
		} 
		else if (data.layoutTryAgain.getBtn_retry().onClick) {	
			retry();
			GoogleAnalytics.track("game/lose/tryAgain");
			App.sndClick.play();
		}
		else if (data.layoutTryAgain.getBtn_star().onClick) {
			App.sndClick.play();
			GoogleAnalytics.track("game/lose/rateTheGame");
			data.isRating = true;
			Util.openMarket(Game.getContext(), "com.jalreto.game.HiddenObject");
		}
	}

	/**
	 * onEnter calls reset, which builds a new scene, so the old scene's bitmaps are freed first
	 * and the ticking sound is stopped.
	 */
	private void retry() {
		App.playTicTac(false);
		data.scene.freeBitmaps();
		this.onEnter();
	}

	private void victoryGestion() {
		// Petit delai avant que le menu de victoire vienne
		// Permet d'eviter le gros delay ou les mecs font une interaction avec
		// quelque chose qui n'est pas apres cliquer sur le derniere objet
		if (data.wait < 1.0f) {
			// wait climbs by 0.06 per frame, about 17 frames, before the victory menu takes input,
			// so a quick tap after the last object cannot hit a button.
			data.wait += 0.06;
		}
		else{
			data.wait = 1.0f;		
			data.layoutVictory.onAction();
			data.layoutPlay.setVisible(false);
			data.layoutPause.setVisible(false);
			data.layoutVictory.setVisible(true);
			data.layoutTryAgain.setVisible(false);
			if( data.layoutVictory.isReady() && data.firstTimeInFunction  && App.SCENE == EnumScene.ARCHEOLOGY ){
				Preferences.setShowTuto(false);
				Preferences.savePreferences(Game.getContext());
			}

			if (data.layoutVictory.getBtn_next().onClick) {
				App.sndClick.play();
				GoogleAnalytics.track("game/victory/next");
				Game.setStage(3);
			} else if (data.layoutVictory.getBtn_home().onClick) {
				App.sndClick.play();
				Game.setStage(1);
			} else if (data.layoutVictory.getBtn_share().onClick) {						
				App.sndClick.play();
				GoogleAnalytics.track("game/victory/share");
				Utils.shareText(Game.getContext(), Game.getResString(R.string.share_result_dialog),
						Game.getResString(R.string.share_result_title),
						Game.getResString(R.string.share_result_text).replace("%1s",time).replace("%2s",(App.LEVEL+1)+""));
			} else if (data.layoutVictory.getBtn_star().onClick) {
				App.sndClick.play();
				GoogleAnalytics.track("game/victory/rateTheGame");
				data.isRating = true;
				Util.openMarket(Game.getContext(), "com.jalreto.game.HiddenObject");
			} else if (data.layoutVictory.getBtn_retry().onClick) {	
				retry();
				GoogleAnalytics.track("game/victory/tryAgain");
				App.sndClick.play();
			}
		}
	}

	// Gestion du menu de Pause
	private void pauseGestion() {
		// The pause menu's buttons are read only once its layout reports ready.
		data.layoutPause.onAction();
		data.layoutPlay.setVisible(false);
		data.layoutPause.setVisible(true);
		data.layoutVictory.setVisible(false);
		data.layoutTryAgain.setVisible(false);
		if( data.layoutPause.isReady() ){	
			if (data.layoutPause.getBtn_resume().onClick) {
				App.sndClick.play();
				endPause();		
			} 
			else if(data.layoutPause.getBtn_home().onClick){
				App.sndClick.play();
				data.layoutPause.setUnShow(true);
				data.scene.setUnShow(true);
				data.scene.alpha();
				data.quit = true;				
			}
			else if(data.layoutPause.getBtn_volume().onClick){
				// One button toggles music and sound together, keyed on the music flag alone, and
				// saves the choice.
				if(!Game.getMusicEnable()){
					Game.setMusicEnable(true);
					App.playMusic(2);
					Game.setSoundEnable(true);
					Preferences.setSound(true);
					Preferences.setMusic(true);
				}
				else{
					Game.setMusicEnable(false);
					App.stopMusic();
					Game.setSoundEnable(false);
					Preferences.setSound(false);
					Preferences.setMusic(false);
				}		
				Preferences.savePreferences(Game.getContext());
			}
			else if (data.layoutPause.getBtn_game().onClick) {
				App.sndClick.play();
				GoogleAnalytics.track("game/pause/moreGames");
				Game.getContext().startActivityForResult(new Intent(Game.getContext(),
								MMUSIAMoreGamesActivity.class),99998);
			} 
			else if (data.layoutPause.getBtn_retry().onClick) {				
				retry();
				GoogleAnalytics.track("game/pause/tryAgain");
				App.sndClick.play();
			}
		}
	}

	private void startTryAgain() {
		data.scene.setShowVictoryOrDefeat(true);
		App.hideAll();
		App.showBanner();
		App.STATE = EnumGameState.TRY_AGAIN;
	}

	/**
	 * Only starts the fade-out; the state stays PAUSE until tryToLaunchGameAfterPause sees the
	 * pause layout fully transparent.
	 */
	private void endPause() {
		data.layoutPause.setUnShow(true);
		data.scene.setUnShow(true);
		data.verifUnShow = true;
		App.hideAll();
		App.showBannerRight();
	}

	private void playGestion() {
		data.layoutPlay.setVisible(true);
		data.layoutPause.setVisible(false);
		data.layoutVictory.setVisible(false);
		data.layoutTryAgain.setVisible(false);
		chrono.onAction();
		chronoNextStar.onAction();

		// Vontrole des evenements
		boolean ok = true;
		// Using a hint consumes the click, skips layoutPlay.onAction for this frame and adds to
		// the saved hint count; the third use disables the button.
		if (data.layoutPlay.isReady()) {
			if (data.layoutPlay.getBtn_hint().onClick
					&& !data.layoutPlay.isNotHint()) {
				App.sndClick.play();
				data.scene.startHint();
				ok = false;
				data.layoutPlay.unClic();
				
				Preferences.setNbHint(Preferences.getNbHint()+1);
				Preferences.savePreferences(Game.getContext());
				if(Preferences.getNbHint()==3)
					data.layoutPlay.changeNotHint(true);
			} else if (data.layoutPlay.getBtn_hint().onClick 
					&& data.layoutPlay.isNotHint()) {
				call(2);
			}
		}
		if (ok) {
			data.layoutPlay.onAction();
		}

		// Guere le progressbar quand a chronoStar
		if (chronoNextStar.isOutOfTime()) {
			chronoNextStar = new GameObject_Chrono(0, 0);
			if (chrono.getWinStars() == 2) {
				chronoNextStar.start(App.TIME_TO_LOSE_FIRST_STAR[App.LEVEL]
						- App.TIME_TO_LOSE_SECOND_STAR[App.LEVEL]);
			} else {
				if (chrono.getWinStars() == 1) {
					chronoNextStar
							.start(App.TIME_TO_LOSE_SECOND_STAR[App.LEVEL]);
				}
			}
			data.firstHidden = true;
			data.layoutPlay.setAnnim(false);
		}

	}

	/**
	 * STATE must be PAUSE before changePauseState so the timers pause instead of resume.
	 */
	private void startPause() {
		data.layoutPause.setShow(true);
		data.scene.setShowPause(true);
		App.STATE = EnumGameState.PAUSE;
		changePauseState();
		data.layoutPlay.unClic();
		App.hideAll();
		App.showSquare();
	}

	/**
	 * Maps the scene to its pack index, then stores stars as earned plus LEVEL times 3: two stars
	 * on level index 2 gives 8, saved only if higher than before.
	 */
	private void packGestion() {
		int i = 0;
		switch(App.SCENE){
		case ARCHEOLOGY:
			i = 0;
			break;
		case LABORATORY:
			i = 3;
			break;
		case ROOM:
			i=2;
			break;
		case NOTHING:
			i=0;
			break;
		case MARINE:
			i = 4;
			break;
		case CASINO:
			i = 5;
			break;
		case CIRCUS:
			i = 6;
			break;
		case CUISINE:
			i = 7;
			break;
		case ASTRO:
			i = 1;
			break;
		default:
			break;
		}
		ClassPack cp = App.PACKS.get(i);
		if (cp.getNumberOfStar() < data.numberOfStars +(App.LEVEL*3)) {
			cp.setNumberOfStar(data.numberOfStars + (App.LEVEL*3));
			App.PACKS.set(i, cp);
			
			// Recomputes the overall total, unlocks every locked pack whose minimum it now
			// reaches, and records the index of each unlocked pack, so the last one wins.
			App.NUMBER_OF_STARS = 0;
			for (ClassPack c : App.PACKS) {
				App.NUMBER_OF_STARS += c.getNumberOfStar();
			}
			int tmp = 0;
			for (ClassPack cl : App.PACKS) {
				if (App.NUMBER_OF_STARS >= cl.getMinStar()) {
					if (cl.isLock()) {
						cl.setLock(false);
						Preferences.setLastLevel(tmp);
						Preferences.savePreferences(Game.getContext());
					}
				}
				tmp++;
			}				
			App.PACKS.save();
		}
	}

	private void freeAllBitmap() {
		data.scene.freeBitmaps();

	}

	/**
	 * Returns the time last captured by onRender while an end screen was visible.
	 */
	public static String getTime() {
		return time;
	}

	/**
	 * Acts on the current App.STATE, so callers set the state first; any state other than PLAY or
	 * PAUSE leaves the timers unchanged.
	 */
	public static void changePauseState() {
		if (App.STATE == EnumGameState.PLAY) {
			chrono.resume();
			chronoNextStar.resume();
		} else {
			if (App.STATE == EnumGameState.PAUSE) {
				chrono.pause();
				chronoNextStar.pause();
			}
		}
	}
}
