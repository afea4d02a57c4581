/*
 * Drives the pack gallery through Player at 480x320 design coordinates: browsing by drag and by
 * side taps, opening the difficulty dialog, the toast for a locked pack, the secret pack, and how
 * saved pack lists are built or upgraded. Each test starts a fresh game with Player.home and
 * reaches the gallery with gallery(), which taps the menu's play button. save() writes a pack file
 * before the gallery loads it, to test the upgrade of older saves.
 */
package com.jalreto.game.HiddenObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.HiddenObject.Class.ClassPack;
import com.jalreto.game.HiddenObject.Class.ClassPacksSerialisation;
import com.jalreto.game.HiddenObject.Class.EnumScene;
import com.jalreto.game.HiddenObject.layouts.LayoutSelectPack;
import com.jalreto.game.HiddenObject.stages.StageIngame;
import com.jalreto.game.HiddenObject.stages.StageSelectPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	private static StageSelectPack gallery(Player p) {
		// The 1500 ms wait lets the menu's transition end before the stage is cast.
		p.tap(300, 165);
		p.wait(1500);
		return (StageSelectPack) p.stage();
	}

	private static String title(StageSelectPack s) {
		return Player.<LayoutSelectPack>field(s, "layout").getLabel_title().getText();
	}

	/**
	 * Writes one pack per minStars entry: only the first pack carries the stars, a pack is locked
	 * when the stars fall short of its minimum, and entries from the eighth on get a null item,
	 * like the secret pack.
	 */
	private static void save(int stars, int... minStars) {
		ClassPacksSerialisation packs = new ClassPacksSerialisation();
		for (int i = 0; i < minStars.length; i++)
			packs.add(new ClassPack(i < 7 ? App.ITEM_PACK_TO_DRAW[i] : null, i == 0 ? stars : 0, minStars[i], stars < minStars[i]));
		packs.save();
	}

	@Test
	public void dragAndArrowsBrowseThePacks() {
		Player p = Player.home();
		StageSelectPack s = gallery(p);
		assertEquals(0, s.position());
		assertEquals("Archeology", title(s));

		// A 300-unit drag to the left moves one page right; the wait lets it settle.
		p.drag(400, 160, 100, 160);
		p.wait(500);
		assertEquals(1, s.position());
		assertEquals("Space", title(s));
		p.drag(400, 160, 330, 160); // too short: settles back
		p.wait(500);
		assertEquals(1, s.position());

		// Taps near the right and left edges act as arrows, one page per tap.
		p.tap(460, 160);
		assertEquals(2, s.position());
		assertEquals("Bedroom", title(s));
		p.tap(30, 160);
		assertEquals(1, s.position());

		p.back();
		p.wait(1500);
		assertFalse(p.stage() instanceof StageSelectPack);
	}

	@Test
	@Config(qualifiers = "w720dp-h480dp-land-mdpi")
	public void onHDTheLeftOfThePictureAtRestOpensTheDifficultyDialog() {
		Player p = Player.home();
		gallery(p);
		// On HD the picture at rest sits further left, so x=100 still lands on it.
		p.tap(100, 150);
		p.wait(1000);
		// The easy button; the three difficulty buttons are 113 units apart from x=124.
		p.tap(124, 184);
		assertTrue(p.stage() instanceof StageIngame);
		assertEquals(0, App.LEVEL);
	}

	@Test
	public void aLockedPackToastsTheStarsItNeeds() {
		Player p = Player.home();
		StageSelectPack s = gallery(p);
		// Two arrow taps reach the third pack, which needs 9 stars on a first start, then the
		// picture is tapped.
		p.tap(460, 160);
		p.tap(460, 160);
		p.tap(240, 160);
		assertEquals("You need 9 stars to open this pack.", ShadowToast.getTextOfLatestToast());
		assertTrue(p.stage() instanceof StageSelectPack);
	}

	@Test
	public void aDifficultyStartsTheLevelWithItsCounts() {
		Player p = Player.home();
		gallery(p);
		p.tap(240, 160);
		p.wait(1000);
		// Once Back has closed the dialog, a tap where easy was must leave the gallery in place.
		p.back(); // closes the dialog
		p.wait(1000);
		p.tap(124, 184);
		assertTrue(p.stage() instanceof StageSelectPack);

		p.tap(240, 160);
		p.wait(1000);
		// The medium button, 113 units right of easy.
		p.tap(237, 184);
		assertTrue(p.stage() instanceof StageIngame);
		assertEquals(1, App.LEVEL);
		assertEquals(EnumScene.ARCHEOLOGY, App.SCENE);
		assertEquals(App.NUMBER_OF_OBJECT[1], App.NUMBER_OF_OBJECT_BY_LEVEL);
		assertEquals(App.NUMBER_OF_OBJECT_TO_FIND[1], App.NUMBER_OF_OBJECT_TO_FIND_BY_LEVEL);
	}

	@Test
	public void theOpenSecretPackStartsARandomSceneAtHard() {
		Player p = Player.home();
		// The stars equal the secret pack's minimum of 62, so all nine packs open.
		save(62, 0, 3, 9, 18, 30, 38, 46, 54, 62);
		StageSelectPack s = gallery(p);
		for (int i = 0; i < 8; i++)
			p.tap(460, 160);
		assertEquals(8, s.position());
		p.tap(240, 160);
		p.frames(2);
		assertTrue(p.stage() instanceof StageIngame);
		assertEquals(2, App.LEVEL);
		assertEquals(8, Preferences.getLastLevel());

		p = Player.home();
		assertEquals("the last pack played is shown first", 8, gallery(p).position());
	}

	@Test
	public void theFirstStartMakesNinePacksOnlyTheFirstOpen() {
		gallery(Player.home());
		int[] minStars = { 0, 3, 9, 18, 30, 38, 46, 54, 62 };
		assertEquals(9, App.PACKS.size());
		for (int i = 0; i < 9; i++) {
			assertEquals(minStars[i], (int) App.PACKS.get(i).getMinStar());
			// On a first start, only the first pack is open.
			assertEquals(i != 0, App.PACKS.get(i).isLock());
		}
		assertNull(App.PACKS.get(8).getItem());
	}

	@Test
	public void oldSavesAreUpgradedAndLockedByTheirStars() {
		Player p = Player.home();
		// A six-pack save: loading it must add the three missing packs, with their item ids, and
		// lock each pack by the saved stars.
		save(40, 0, 3, 9, 18, 30, 38);
		gallery(p);
		assertEquals(9, App.PACKS.size());
		assertEquals(40, App.NUMBER_OF_STARS);
		int[] items = { 35, 37, 38 };
		for (int i = 5; i < 8; i++)
			assertEquals(items[i - 5], (int) App.PACKS.get(i).getItem());
		assertFalse("38 stars open the casino", App.PACKS.get(5).isLock());
		assertTrue(App.PACKS.get(6).isLock());
		assertNull(App.PACKS.get(8).getItem());
		assertTrue(App.PACKS.get(8).isLock());

		p = Player.home();
		// An eight-pack save whose eighth pack has a null item: the upgrade fills in that item and
		// adds a ninth pack.
		save(62, 0, 3, 9, 18, 30, 38, 46, 54);
		gallery(p);
		assertEquals(9, App.PACKS.size());
		assertEquals(38, (int) App.PACKS.get(7).getItem());
		assertFalse("62 stars open the secret pack", App.PACKS.get(8).isLock());
	}
}
