/*
 * Checks the home menu and what it opens, through Player at design coordinates: the intent or
 * stage behind each button, the HD slide of the button row, the three choices of the quit panel
 * and its Back handling, settings that change the engine at once and survive a restart, and the
 * About dialog. started() takes, one at a time, the activities the game launched, so each check
 * reads the intent of the tap just before it.
 */
package com.jalreto.game.HiddenObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.jalreto.game.HiddenObject.layouts.LayoutHome;
import com.jalreto.game.HiddenObject.stages.StageHome;
import com.jalreto.game.HiddenObject.stages.StageSelectPack;
import com.jalreto.game.HiddenObject.stages.StageSettings;
import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

	private static IntentForResult started(Player p) {
		// Takes the next queued activity started for a result from the activity's shadow.
		return shadowOf(p.game).getNextStartedActivityForResult();
	}

	@Test
	public void homeButtons() {
		Player p = Player.home();
		// The first music track loops as soon as the menu is reached.
		assertTrue("menu music", Game.getSound(K.SFX_MUSIC_1).isPlaying());

		p.tap(300, 225);
		IntentForResult more = started(p);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), more.intent.getComponent().getClassName());
		assertEquals(99998, more.requestCode);

		// This button opens a web page with a view intent.
		p.tap(270, 280);
		Intent facebook = started(p).intent;
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("http://www.facebook.com/ExampleStudio", facebook.getDataString());

		// Share wraps a send intent in a chooser; the text and subject come from the try-again
		// strings.
		p.tap(330, 280);
		Intent chooser = started(p).intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(p.game.getString(R.string.share_result_text_try_again), send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(p.game.getString(R.string.share_result_title_try_again), send.getStringExtra(Intent.EXTRA_SUBJECT));

		// Settings opens after its transition, and Back returns to the menu.
		p.tap(390, 280);
		p.wait(1500);
		assertTrue(p.stage() instanceof StageSettings);
		p.back();
		p.wait(1000);
		assertTrue(p.stage() instanceof StageHome);

		// The extra second lets the menu finish sliding back in before the play tap.
		p.wait(1000);
		p.tap(300, 165);
		p.wait(1500);
		assertTrue(p.stage() instanceof StageSelectPack);
	}

	@Test
	@Config(qualifiers = "w720dp-h480dp-land-mdpi")
	public void onHDTheButtonRowLeavesToTheBottomEdge() {
		Player p = Player.home();
		LayoutHome home = Player.field(p.stage(), "layoutHome");
		p.tap(390, 280);
		p.wait(1500);
		// After settings opens, the button row has moved to y=480, the bottom edge of the 720x480
		// screen, within one unit.
		assertEquals(480, home.btn_settings.getY(), 1);
	}

	@Test
	public void quitPanel() {
		Player p = Player.home();
		p.back();
		p.wait(1500);
		// Back from the menu opens the quit panel; (100, 245) launches the other-games activity.
		p.tap(100, 245);
		IntentForResult other = started(p);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), other.intent.getComponent().getClassName());

		// (100, 180) closes the panel and returns to the menu.
		p.tap(100, 180);
		p.wait(1500);
		p.tap(300, 165); // the menu is back
		p.wait(1500);
		assertTrue(p.stage() instanceof StageSelectPack);

		p = Player.home();
		p.back();
		p.wait(1500);
		p.back(); // Back on the quit panel returns to the menu
		p.wait(1500);
		// A further Back opens the quit panel again, and the game keeps running until its Yes
		// button at (100, 115) is tapped.
		p.back();
		p.wait(1500);
		assertFalse(p.game.isFinishing());
		p.tap(100, 115);
		assertTrue("Yes quits", p.game.isFinishing());
	}

	@Test
	public void settingsApplyAtOnceAndAreSaved() {
		Player p = Player.home();
		p.tap(390, 280);
		p.wait(1500);
		// A pixel of the sound box is sampled before and after the tap to show the box redraws.
		int soundBox = p.screen().getPixel(335, 110);
		p.tap(335, 110);
		assertNotEquals("the box flips", soundBox, p.screen().getPixel(335, 110));
		assertFalse(Preferences.isSound());
		assertFalse(Game.getSoundEnable());

		// Turning music off stops the track, and turning it back on restarts it through the
		// engine.
		p.tap(335, 150);
		assertFalse(Game.getSound(K.SFX_MUSIC_1).isPlaying());
		assertFalse(Game.getMusicEnable());
		p.tap(335, 150);
		assertTrue("music on again", Game.getSound(K.SFX_MUSIC_1).isPlaying());

		p.tap(335, 185);
		assertTrue(Preferences.isMyvibration());
		p.tap(335, 225);
		assertFalse(Preferences.isShowTuto());

		// Player.start resets Preferences in memory, so the values checked below can only come
		// from the saved file.
		p = Player.start();
		assertFalse(Preferences.isSound());
		assertFalse(Game.getSoundEnable());
		assertTrue(Preferences.isMusic());
		assertTrue(Preferences.isMyvibration());
		assertFalse(Preferences.isShowTuto());
	}

	@Test
	public void aboutFromSettings() {
		Player p = Player.home();
		p.tap(390, 280);
		p.wait(1500);
		// The About button sits in the settings panel.
		p.tap(240, 280);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("About", shadowOf(about).getTitle());
	}
}
