/*
 * Plays archeology levels and checks the rules of a level: winning by tapping the objects to find,
 * skipping the tutorial, three hints a day, pause and resume, running out of time, the cost of
 * wrong taps, random object placement and the star thresholds. level() reaches a running level,
 * and scene() reads the stage's private data so the tests can find objects and tap them at design
 * coordinates. The placement and star tests build GameObject_SceneManager and GameObject_Chrono
 * directly after Player.start, with no level running.
 */
package com.jalreto.game.HiddenObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.jalreto.game.HiddenObject.Class.ClassDateSerialization;
import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.ClassPacksSerialisation;
import com.jalreto.game.HiddenObject.Class.EnumGameState;
import com.jalreto.game.HiddenObject.Class.EnumScene;
import com.jalreto.game.HiddenObject.Class.Environment;
import com.jalreto.game.HiddenObject.gameObject.GameObject_Chrono;
import com.jalreto.game.HiddenObject.gameObject.GameObject_Item;
import com.jalreto.game.HiddenObject.gameObject.GameObject_ItemToFind;
import com.jalreto.game.HiddenObject.gameObject.GameObject_SceneManager;
import com.jalreto.game.HiddenObject.stages.Data_StageIngame;
import com.jalreto.game.HiddenObject.stages.StageIngame;
import com.jalreto.game.HiddenObject.stages.StageSelectPack;
import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IngameTest {

	/** From Home to an archeology level, past 3-2-1-GO. */
	private static Player level(Player p, int difficulty) {
		p.tap(300, 165);
		p.wait(1500);
		p.tap(240, 160);
		p.wait(1000);
		// The difficulty buttons are 113 units apart from x=124: 124 is easy, 237 medium and 350
		// hard.
		p.tap(124 + 113 * difficulty, 184);
		p.wait(5000);
		return p;
	}

	private static GameObject_SceneManager scene(Player p) {
		return Player.<Data_StageIngame>field(p.stage(), "data").scene;
	}

	private static void tapObject(Player p, GameObject_Item o) {
		// Objects are addressed by their top-left corner, so half of OBJECT_SIZE is added to tap
		// the centre.
		p.tap(o.x + App.OBJECT_SIZE / 2, o.y + App.OBJECT_SIZE / 2);
	}

	/** A point of the scene on no object. */
	private static void tapNothing(Player p) {
		// Scans a 10-unit grid from (60, 60) and taps the first point that is clear of every
		// object.
		for (int x = 60; x < 470; x += 10)
			for (int y = 60; y < 310; y += 10) {
				boolean free = true;
				for (GameObject_Item o : scene(p).getObjectList())
					free &= x < o.x - 5 || x > o.x + App.OBJECT_SIZE + 5 || y < o.y - 5 || y > o.y + App.OBJECT_SIZE + 5;
				if (free) {
					p.tap(x, y);
					return;
				}
			}
		throw new AssertionError("no free point");
	}

	@Test
	public void aLevelIsWonByTappingTheObjects() throws Exception {
		Player p = level(Player.home(), 0);
		p.tap(300, 20); // skips the tutorial
		// At most 40 rounds; each round taps the first object not yet found and stops once the
		// state leaves PLAY.
		for (int i = 0; i < 40 && App.STATE == EnumGameState.PLAY; i++)
			for (GameObject_ItemToFind it : scene(p).getFive())
				if (!it.isFind()) {
					tapObject(p, it.getObject());
					break;
				}
		assertEquals(EnumGameState.VICTORY, App.STATE);
		p.wait(2000);

		// Reads the saved file rather than App.PACKS, to show the win was written: a quick win at
		// easy earns 3 stars.
		assertEquals(3, new ClassPacksSerialisation().load().get(0).getNumberOfStar());
		assertFalse("3 stars open the second pack", App.PACKS.get(1).isLock());
		assertTrue(App.PACKS.get(2).isLock());
		assertEquals(1, Preferences.getLastLevel());
		assertFalse("winning archeology ends the tutorial", Preferences.isShowTuto());

		p.tap(400, 270); // Next
		p.wait(1000);
		assertTrue(p.stage() instanceof StageSelectPack);
	}

	@Test
	public void aTapSkipsTheTutorial() {
		Player p = level(Player.home(), 0);
		assertFalse(scene(p).getTuto().isEnd());
		assertFalse(StageIngame.chrono.isVisible());
		p.tap(300, 20);
		assertTrue(scene(p).getTuto().isEnd());
		// The clock counts down from TIMES[0]; more than 178 seconds left at easy means it has
		// just started from full time.
		assertTrue("the clock runs", StageIngame.chrono.getSeconds() > App.TIMES[0] - 2);
	}

	@Test
	public void threeHintsADay() {
		Player p = level(Player.home(), 0);
		p.tap(300, 20);
		for (int i = 1; i <= 3; i++) {
			// (23, 299) is the hint button, and each use is counted in Preferences.
			p.tap(23, 299);
			assertEquals(i, Preferences.getNbHint());
		}
		boolean hinted = false;
		for (GameObject_Item o : scene(p).getObjectList())
			hinted |= o.isHint();
		assertTrue(hinted);
		// A fourth use leaves the count at 3 and shows the already-used toast.
		p.tap(23, 299);
		assertEquals(3, Preferences.getNbHint());
		assertEquals(p.game.getString(R.string.inapp_alreadyUse), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseStopsTheClockAndResumeKeepsIt() {
		Player p = level(Player.home(), 0);
		p.tap(300, 20);
		p.wait(2000);
		p.back();
		assertEquals(EnumGameState.PAUSE, App.STATE);
		// Seconds left, read at the moment of the pause.
		long left = StageIngame.chrono.getSeconds();
		p.wait(5000);

		p.tap(35, 190); // Volume: music and sound off, saved
		assertFalse(Game.getMusicEnable());
		assertFalse(Game.getSoundEnable());
		assertFalse(Preferences.isMusic());
		assertFalse(Preferences.isSound());

		p.tap(90, 130); // Resume: the dark overlay fades out, never past clear
		// The overlay's alpha is checked on each of 20 frames while it fades.
		for (int i = 0; i < 20; i++, p.frames(1))
			assertTrue(scene(p).getAlpha() >= 0);
		p.wait(1000);
		assertEquals(EnumGameState.PLAY, App.STATE);
		// Within one second of the value at pause, although five seconds passed while paused.
		assertTrue(Math.abs(StageIngame.chrono.getSeconds() - left) <= 1);

		// Back pauses again; (95, 190) is the pause panel's Home button.
		p.back();
		p.wait(1000);
		p.tap(95, 190); // Home
		p.wait(2000);
		assertTrue(p.stage() instanceof StageSelectPack);
	}

	@Test
	public void timeOutShowsTheObjectsThenTryAgain() {
		Player p = Player.home();
		// With the tutorial off, the clock starts without a skip tap.
		Preferences.setShowTuto(false);
		level(p, 0);
		// The full easy time plus one second, so the clock has run out.
		p.wait(App.TIMES[0] * 1000 + 1000);
		for (GameObject_ItemToFind it : scene(p).getFive())
			assertFalse("the objects to find are shown, no longer to tap", it.getObject().isEnabled());
		// The objects stay on show for a while before the try-again panel appears.
		p.wait(2500);
		assertEquals(EnumGameState.TRY_AGAIN, App.STATE);
		assertTrue("losing archeology at easy brings the tutorial back", Preferences.isShowTuto());
		p.tap(199, 275); // Home
		p.wait(1000);
		assertTrue(p.stage() instanceof StageSelectPack);
	}

	@Test
	public void everyFifthWrongTapCostsFiveSeconds() {
		Player p = level(Player.home(), 0);
		// Vibration is turned on so the penalty's vibration can be read from the shadow Vibrator.
		Game.setVibrateEnable(true);
		p.tap(300, 20);
		long before = StageIngame.chrono.getSeconds();
		// Four misses cost nothing, with one second allowed for drift.
		for (int i = 0; i < 4; i++)
			tapNothing(p);
		assertTrue(StageIngame.chrono.getSeconds() >= before - 1);
		// The fifth miss takes five seconds off and vibrates for 500 ms.
		tapNothing(p);
		assertTrue(StageIngame.chrono.getSeconds() <= before - 5);
		Vibrator v = (Vibrator) p.game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, shadowOf(v).getMilliseconds());
	}

	@Test
	public void objectsArePlacedOutsideEveryForbiddenZoneAndEachOther() {
		Player.start();
		// placement is random: many rounds of every scene
		for (int round = 0; round < 20; round++)
			for (EnumScene s : EnumScene.values()) {
				App.SCENE = s;
				Environment env = App.getEnv();
				// The scene's zones are copied, so placed objects can be added as zones without
				// changing the Environment.
				ArrayList<ClassForbidenRect> zones = new ArrayList<ClassForbidenRect>(env.getForbidenZone());
				// 20 and 25 are passed to the constructor; the count check below expects 25
				// objects placed.
				GameObject_SceneManager scene = new GameObject_SceneManager(env, 20, 25);
				for (GameObject_Item o : scene.getObjectList()) {
					for (ClassForbidenRect z : zones)
						assertFalse(s + " object in a zone", o.isIn(z));
					// Each placed object adds its middle third as a zone, so a later object that
					// covers that middle fails the isIn check.
					zones.add(new ClassForbidenRect((int) o.x + App.OBJECT_SIZE / 3, (int) o.y + App.OBJECT_SIZE / 3, App.OBJECT_SIZE / 3, App.OBJECT_SIZE / 3));
				}
				assertEquals(25, scene.getObjectList().size());
			}
	}

	@Test
	public void starsFallWithTheTimeLeft() {
		Player.start();
		App.LEVEL = 0;
		// Probes at and just under each easy threshold: 90, 89, 45 and 44 seconds.
		int[] left = { App.TIME_TO_LOSE_FIRST_STAR[0], App.TIME_TO_LOSE_FIRST_STAR[0] - 1, App.TIME_TO_LOSE_SECOND_STAR[0], App.TIME_TO_LOSE_SECOND_STAR[0] - 1 };
		// A time at a threshold keeps the higher star count.
		int[] stars = { 3, 2, 2, 1 };
		for (int i = 0; i < left.length; i++) {
			GameObject_Chrono c = new GameObject_Chrono(0, 0);
			// One onAction after start is enough for getWinStars to reflect the time left.
			c.start(left[i]);
			c.onAction();
			assertEquals(left[i] + "s left", stars[i], c.getWinStars());
		}
	}

	@Test
	public void hintsComeBackTheNextDay() {
		Player p = Player.start();
		// Three hints are saved, and a restart on the same day keeps them at 3.
		Preferences.setNbHint(3);
		Preferences.savePreferences(p.game);
		Player.start();
		assertEquals("same day", 3, Preferences.getNbHint());

		ClassDateSerialization old = new ClassDateSerialization();
		// A date file two days old makes the next start reset the hint count to 0.
		old.setTime(System.currentTimeMillis() - 2 * 86400000L);
		old.save();
		Player.start();
		assertEquals(0, Preferences.getNbHint());
	}
}
