/*
 * Home-screen stage that draws a home menu layout and a quit confirmation layout over a fixed
 * background and polls their buttons every frame. Each click plays a sound and sends an analytics
 * event before it acts. A hidden layout that then reports isOk drives the next step: stage 3 for
 * play, stage 4 for settings, or a swap between the home and quit layouts. isHome records which
 * layout is active, and the back button hides that one. reset rebuilds both layouts on init and on
 * enter, and shows the about dialog once for each new app version.
 */
package com.jalreto.game.HiddenObject.stages;

import android.content.Intent;

import com.jalreto.game.HiddenObject.App;
import com.jalreto.game.HiddenObject.Class.ClassDateSerialization;
import com.jalreto.game.HiddenObject.Class.EnumStage;
import com.jalreto.game.HiddenObject.K;
import com.jalreto.game.HiddenObject.Preferences;
import com.jalreto.game.HiddenObject.R;
import com.jalreto.game.HiddenObject.Util;
import com.jalreto.game.HiddenObject.layouts.LayoutHome;
import com.jalreto.game.HiddenObject.layouts.LayoutQuit;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Utils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import java.io.File;

public class StageHome extends GameStage 
{
	private LayoutHome layoutHome;
	private LayoutQuit layoutQuit;
	/**
	 * True while the home menu is the active layout, false while the quit layout is.
	 */
	private boolean isHome;
	/**
	 * play and settings remember which button hid the home layout, so the transition below picks
	 * the right stage once the layout reports isOk.
	 */
	private boolean play = false;
	/**
	 * Set by reset so that the next onRender resets the freshly built home layout once.
	 */
	private boolean go = false;
	private boolean settings = false;

	@Override
	public void onInitialize() 
	{
		super.onInitialize();
		
		reset();
		isHome = true;
		hintGestion();
	}

	@Override
	public boolean enterOnResume() 
	{
		return false;
	}

	/**
	 * Loads the saved date. If today counts as a day after it, the date file is deleted, the hint
	 * count goes to 0 and today is saved. If anything throws, such as a failed load, a new date is
	 * saved and hints are zeroed too, so a missing file is treated like a new day.
	 */
	private void hintGestion()
	{
		ClassDateSerialization date = new ClassDateSerialization();
		ClassDateSerialization today = new ClassDateSerialization();
		try {
			date = date.load();
			if(date.isDateOnDayAfter(today))
			{
				File f = new File(App.DATE_PATH);
				f.delete();
				Preferences.setNbHint(0);
				Preferences.savePreferences(Game.getContext());
				today.save();
			}
		} catch (Exception e) {
			date.save();

			Preferences.setNbHint(0);
			Preferences.savePreferences(Game.getContext());
		}
	}
	
	@Override
	public void onEnter() 
	{
		super.onEnter();
		reset();
		FixedBackground.onInitialize(K.BACKGROUNDS_BG_HOME);
		layoutHome.onEnter();
		layoutQuit.onEnter();
		App.hideAll();
		// put "super.onEnter()" at the end of your onEnter()
		super.onEnter();
	}

	@Override
	public void onLeave() 
	{
		super.onLeave();
	}

	@Override
	public void onAction() 
	{
		App.playMusic(1);
		
		/* Stage Action*/
		layoutHome.onAction();
		// The else-if chain handles at most one home button per frame, checked in this order.
		if(layoutHome.getBtn_play().onClick)
		{
			App.sndClick.play();
			GoogleAnalytics.track("home/play");
			layoutHome.setShow(false);
			play = true;
		}
		else if(layoutHome.getBtn_settings().onClick)
		{
			App.sndClick.play();
			GoogleAnalytics.track("home/settings");
			layoutHome.setShow(false);
			settings = true;
		}
		else if(layoutHome.getBtn_moreGame().onClick)
		{
			App.sndClick.play();
			GoogleAnalytics.track("home/moreGames");
			Game.getContext().startActivityForResult(new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class), 99998);
		}
		else if(layoutHome.getBtn_facebook().onClick)
		{
			App.sndClick.play();
			GoogleAnalytics.track("home/facebook");
			Util.openUrl(Game.getContext(), "http://www.facebook.com/ExampleStudio");
		}
		else if(layoutHome.getBtn_share().onClick)
		{
			App.sndClick.play();
			GoogleAnalytics.track("home/shareApp");
			Utils.shareText(Game.getContext(),
					Game.getResString(R.string.share_result_dialog_try_again), 
					Game.getResString(R.string.share_result_title_try_again),
					Game.getResString(R.string.share_result_text_try_again));
		}

		/* Layout Yes No */
		App.playMusic(1);
		layoutQuit.onAction();
		// Quit-layout buttons are checked separately from the home buttons above, in the same
		// frame.
		if(layoutQuit.getBtn_yes().onClick)
		{
			GoogleAnalytics.track("home/quit");
			App.hideAll();
			Game.Quit();
			App.sndClick.play();
		}
		else if(layoutQuit.getBtn_no().onClick)
		{
			App.hideAll();
			GoogleAnalytics.track("home/notQuit");
			layoutQuit.setShow(false);
			App.sndClick.play();
		}
		else if(layoutQuit.getBtn_moreGames().onClick)
		{
			App.hideAll();
			GoogleAnalytics.track("home/otherGame");
			MMUSIA.launchBeforeExit(Game.getContext(), 999999);
		}
		

		/* Stage Go to*/
		if(layoutHome.isOk()&&play)
		{
			// The branches are tried in order, so a pending play or settings choice wins over
			// swapping to the quit layout.
			play = false;
			Game.setStage(3);
		}
		else if(layoutHome.isOk()&&settings)
		{
			settings = false;
			Game.setStage(4);
		}
		else if(layoutQuit.isOk()&&!isHome)
		{
			layoutHome.setShow(true);
			isHome = true;
		}
		else if(layoutHome.isOk()&&isHome)
		{
			// The home layout reports isOk with no play or settings pending, as after the back
			// button hid it, so the quit layout is shown instead.
			layoutQuit.setShow(true);
			isHome = false;
			App.showSquare();
		}

	}

	@Override
	public void onRender() 
	{
		FixedBackground.onRender();
		if(go)
		{
			// go is set by reset, so this runs once on the first render after each reset.
			layoutHome.reset();
			go = false;
		}

		if(!(!isHome&&layoutQuit.isOk()))
			layoutQuit.onRender();
		if(!(!isHome&&layoutHome.isOk()))
			layoutHome.onRender();
	}

	@Override
	public void onCall(int action) 
	{
		switch (action)
		{
			// Reached through call(0) in reset when the app version changed.
			case 0:
				// show the about dialog
				Util.showAbout(Game.getContext());
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackButton(){
		super.onBackButton();
		// Hides whichever layout is active. onAction then swaps layouts once that layout reports
		// isOk.
		if(isHome)
		{
			App.hideAll();
			layoutHome.setShow(false);
		}
		else
		{
			App.hideAll();
			layoutQuit.setShow(false);
		}
	}

	private void reset(){
		App.free(EnumStage.HOME);
		layoutHome = new LayoutHome();
		layoutQuit = new LayoutQuit();
		go = true;
		String appVersion = Util.getAppVersion(Game.getContext());
		// reset runs on both init and enter, but once the new version is stored the about dialog
		// is not shown again for that version.
		if (!appVersion.equals(Preferences.getPrefLastVersion())){
			Preferences.setPrefLastVersion(appVersion);
			Preferences.savePreferences(Game.getContext());
			call(0);
		}
	}
	
}
