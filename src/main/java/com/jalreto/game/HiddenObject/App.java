/*
 * Holds the game's shared static state: the current scene, difficulty, game state, pack list and
 * star count, with per-difficulty tables, paints, text styles and sounds. load(Context) must run
 * before anything reads the file paths, OBJECT_SIZE, paints, styles or sounds, because they stay
 * null or zero until then; it also empties the bitmap cache and forgets the playing track. Callers
 * pick a scene through SCENE and get a new Environment for it from getEnv. free drops the pictures
 * a stage does not draw. The music and ticking helpers respect the engine's music and sound
 * switches, and the ad calls pass named placements to Ads.
 */
package com.jalreto.game.HiddenObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.HiddenObject.Class.ClassForbidenRect;
import com.jalreto.game.HiddenObject.Class.ClassInitializationData;
import com.jalreto.game.HiddenObject.Class.ClassPacksSerialisation;
import com.jalreto.game.HiddenObject.Class.EnumGameState;
import com.jalreto.game.HiddenObject.Class.EnumScene;
import com.jalreto.game.HiddenObject.Class.EnumStage;
import com.jalreto.game.HiddenObject.Class.Environment;
import com.jalreto.game.HiddenObject.customs.CustomButton_Style;
import com.jalreto.game.HiddenObject.customs.CustomLabel_Style;
import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.HiddenObject.scenes.Archeology;
import com.jalreto.game.HiddenObject.scenes.Astro;
import com.jalreto.game.HiddenObject.scenes.Casino;
import com.jalreto.game.HiddenObject.scenes.Circus;
import com.jalreto.game.HiddenObject.scenes.Cuisine;
import com.jalreto.game.HiddenObject.scenes.Laboratory;
import com.jalreto.game.HiddenObject.scenes.Marine;
import com.jalreto.game.HiddenObject.scenes.Room;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sound;
import com.jalreto.game.engine.thirdparty.Ads;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state of the game, its tables, its styles and its sounds
 */
public final class App {

	// game state
	public static EnumScene SCENE = EnumScene.ARCHEOLOGY;
	public static EnumGameState STATE = EnumGameState.NOTHING;
	/**
	 * Difficulty index, 0 easy, 1 medium, 2 hard; it indexes every per-difficulty array below and
	 * is read by getLevel.
	 */
	public static int LEVEL = 0;
	/**
	 * load does not set this; it stays null until other code assigns it.
	 */
	public static ClassPacksSerialisation PACKS;
	public static int NUMBER_OF_STARS = 0;

	// by level: easy, medium, hard (times in seconds left on the clock)
	public static final int[] NUMBER_OF_OBJECT = { 15, 20, 25 };
	/**
	 * Each entry is no larger than the NUMBER_OF_OBJECT entry at the same index: of 15 objects
	 * placed at easy, 10 must be found.
	 */
	public static final int[] NUMBER_OF_OBJECT_TO_FIND = { 10, 15, 20 };
	public static final int[] TIMES = { 180, 150, 120 };
	/**
	 * Remaining seconds at which a win loses a star: at easy, 90 or more seconds left keeps 3
	 * stars and 89 gives 2.
	 */
	public static final int[] TIME_TO_LOSE_FIRST_STAR = { 90, 75, 60 };
	/**
	 * Second threshold: at easy, 45 seconds left still gives 2 stars and 44 gives 1.
	 */
	public static final int[] TIME_TO_LOSE_SECOND_STAR = { 45, 35, 30 };
	/**
	 * These start at easy; whatever starts a level must copy them from the tables at LEVEL, as the
	 * medium-level test expects index 1.
	 */
	public static int NUMBER_OF_OBJECT_BY_LEVEL = NUMBER_OF_OBJECT[0];
	public static int NUMBER_OF_OBJECT_TO_FIND_BY_LEVEL = NUMBER_OF_OBJECT_TO_FIND[0];

	/** Picture of each pack, the secret one last */
	public static final int[] ITEM_PACK_TO_DRAW = { K.BUTTONS_BTN_ARCHEOLOGIE, K.BUTTONS_BTN_ASTRO,
			K.BUTTONS_BTN_CHAMBRE, K.BUTTONS_BTN_LABO, K.BUTTONS_BTN_MARIN, K.BUTTONS_BTN_CASINO,
			K.BUTTONS_BTN_CIRCUS, K.BUTTONS_BTN_CUISINE, K.BUTTONS_BTN_RANDOM };

	/**
	 * Set by load to 48 design pixels scaled by LayoutUtils.s, and zero before load runs.
	 */
	public static int OBJECT_SIZE;
	public static final int OBJECT_MARGE = 5;
	/**
	 * Keyed by picture id; load puts a new empty map here, so entries from before the reload are
	 * no longer reached through it.
	 */
	public static HashMap<Integer, Bitmap> BITMAP_CACHE = new HashMap<Integer, Bitmap>();
	/**
	 * Both paths sit in the app's private files directory and stay null until load.
	 */
	public static String DATE_PATH;
	public static String PACKS_PATH;
	/** Frames before the victory panel turns */
	public static final int TEMPO = 30;
	public static boolean CHANGE_IN_GAME = false;

	public static Typeface TYPEFACE;
	public static Paint PAINT_BACKGROUND, PAINT_SMALL, PAINT_SMALL_STROKE, PAINT_VERY_SMALL,
			PAINT_VERY_SMALL_STROKE, PAINT_TIME, PAINT_TIME_STROKE, PAINT_TIME_BAD, PAINT_TIME_STROKE_BAD,
			PAINT_ENABLE, PAINT_ENABLE_STROKE;
	public static CustomLabel_Style STYLE_LABEL_TITLE, STYLE_LABEL_TITLE_VARIANTE, STYLE_LABEL_GRAY,
			STYLE_LABEL_SELECT, STYLE_LABEL_GOOD;
	public static CustomButton_Style STYLE_BUTTON, STYLE_BUTTON_SMALL;
	public static Sound sndClick, sndOk, sndBad, sndError, sndOuh, sndApplause, sndStars;

	/**
	 * music is the looping Sound and musicTrack its sound id, 0 when nothing plays; playMusic
	 * compares against musicTrack so that it does not restart a track that is already looping.
	 */
	private static Sound music;
	private static int musicTrack;

	public static void load(Context ctx) {
		DATE_PATH = new File(ctx.getFilesDir(), "date.ser").getPath();
		PACKS_PATH = new File(ctx.getFilesDir(), "packs.ser").getPath();
		OBJECT_SIZE = LayoutUtils.s(48);
		BITMAP_CACHE = new HashMap<Integer, Bitmap>();
		// The old track is forgotten without being stopped, so after a reload the next playMusic
		// starts a track even if it is the same one.
		music = null;
		musicTrack = 0;

		// The typeface is chosen from the language string resource.
		TYPEFACE = Util.getTypeFace(ctx, Game.getResString(R.string.language));
		PAINT_BACKGROUND = new Paint();
		// Translucent black with alpha 0xaa, used as a dark overlay.
		PAINT_BACKGROUND.setColor(0xaa000000);
		PAINT_SMALL = Util.getPaint(20, 0xffffffff);
		PAINT_SMALL_STROKE = Util.getStrokePaint(20, 0xff000000, 3);
		PAINT_VERY_SMALL = Util.getPaint(12, 0xffffffff);
		PAINT_VERY_SMALL_STROKE = Util.getStrokePaint(12, 0xff000000, 2);
		PAINT_TIME = Util.getPaint(22, 0xffffffff);
		PAINT_TIME_STROKE = Util.getStrokePaint(22, 0xff000000, 3);
		// The bad-time paints are red and larger than the normal time paints, 26 against 22.
		PAINT_TIME_BAD = Util.getPaint(26, 0xffff2020);
		PAINT_TIME_STROKE_BAD = Util.getStrokePaint(26, 0xff000000, 3);
		PAINT_ENABLE = Util.getPaint(0, 0xaa404040);
		PAINT_ENABLE_STROKE = Util.getStrokePaint(0, 0xff202020, 2);

		// Text sizes and stroke widths go through LayoutUtils.s, so they scale with the screen the
		// same way OBJECT_SIZE does.
		STYLE_LABEL_TITLE = new CustomLabel_Style(true, true, 0xffffe000, 0xffff8000, LayoutUtils.s(45), LayoutUtils.s(4), 0xff402000);
		STYLE_LABEL_TITLE_VARIANTE = new CustomLabel_Style(true, true, 0xffffe000, 0xffff8000, LayoutUtils.s(35), LayoutUtils.s(3), 0xff402000);
		STYLE_LABEL_GRAY = new CustomLabel_Style(false, true, 0xffe0e0e0, 0xffe0e0e0, LayoutUtils.s(22), LayoutUtils.s(3), 0xff303030);
		STYLE_LABEL_SELECT = new CustomLabel_Style(true, true, 0xffffffff, 0xffffd040, LayoutUtils.s(35), LayoutUtils.s(4), 0xff402000);
		STYLE_LABEL_GOOD = new CustomLabel_Style(true, true, 0xffc0ff40, 0xff40a000, LayoutUtils.s(50), LayoutUtils.s(4), 0xff203000);
		STYLE_BUTTON = new CustomButton_Style(true, true, 0xffffffff, 0xffffe080, LayoutUtils.s(28), K.BUTTONS_BTN_STANDAR_OFF, K.BUTTONS_BTN_STANDAR_ON, LayoutUtils.s(3), 0xff402000);
		STYLE_BUTTON_SMALL = new CustomButton_Style(true, true, 0xffffffff, 0xffffe080, LayoutUtils.s(24), K.BUTTONS_BTN_STANDARSMALL_OFF, K.BUTTONS_BTN_STANDARSMALL_ON, LayoutUtils.s(3), 0xff402000);

		// Each sound is fetched once here and shared by every screen through these fields.
		sndClick = Game.getSound(K.SFX_POP03);
		sndOk = Game.getSound(K.SFX_BOINGREBOUND01);
		sndBad = Game.getSound(K.SFX_WATERDROPLET2);
		sndError = Game.getSound(K.SFX_ICEHITGROUND01);
		sndOuh = Game.getSound(K.SFX_OUH);
		sndApplause = Game.getSound(K.SFX_APPLAUSE8);
		sndStars = Game.getSound(K.SFX_GLASSCLINK2);
	}

	public static String getLevel() {
		// Any value other than 0 or 1, negatives included, reads as hard.
		return LEVEL == 0 ? "easy" : (LEVEL == 1 ? "medium" : "hard");
	}

	/** The scene of SCENE, with its background, its first plan and its forbidden zones */
	public static Environment getEnv() {
		// Each call makes a fresh empty list and passes it to the scene's constructor, so two
		// environments never share a zone list.
		ArrayList<ClassForbidenRect> zones = new ArrayList<ClassForbidenRect>();
		switch (SCENE) {
		case ASTRO:
			return new Astro(zones, K.BACKGROUNDS_ASTRO_BG, K.BACKGROUNDS_ASTRO_FIRST_PLAN);
		case ROOM:
			return new Room(zones, K.BACKGROUNDS_CHAMBRE_SECOND_PLAN, K.BACKGROUNDS_CHAMBRE_FIRST_PLAN);
		case LABORATORY:
			return new Laboratory(zones, K.BACKGROUNDS_LABORATOIRE_SECOND_PLAN, K.BACKGROUNDS_LABORATOIRE_FIRST_PLAN);
		case MARINE:
			return new Marine(zones, K.BACKGROUNDS_MARIN_SECOND_PLAN, K.BACKGROUNDS_MARIN_FIRST_PLAN);
		case CASINO:
			return new Casino(zones, K.BACKGROUNDS_CASINO_BACKGROUND, K.BACKGROUNDS_CASINO_FIRST_PLAN);
		case CIRCUS:
			return new Circus(zones, K.BACKGROUNDS_CIRCUS_BACKGROUND, K.BACKGROUNDS_CIRCUS_FIRST_PLAN);
		case CUISINE:
			return new Cuisine(zones, K.BACKGROUNDS_CUISINE_BACKGROUND, K.BACKGROUNDS_CUISINE_FIRST_PLAN);
		default:
			// default covers ARCHEOLOGY and any scene constant that has no case of its own.
			return new Archeology(zones, K.BACKGROUNDS_ARCHEOLOGIE_BG, K.BACKGROUNDS_ARCHEOLOGIE_FIRST_PLAN);
		}
	}

	/** Frees the pictures that the stage does not show: the scenes out of a level, the packs in one */
	public static void free(EnumStage stage) {
		// In game, the pack pictures are freed, the secret pack's included; on any other stage,
		// the scene backgrounds and object pictures are freed instead.
		if (stage == EnumStage.INGAME) {
			for (int id : ITEM_PACK_TO_DRAW)
				Game.freeBitmap(id);
		} else {
			// This relies on the background ids from archeology to astro being contiguous in K,
			// and those from casino to marine likewise; a background id outside both ranges is not
			// freed here.
			for (int id = K.BACKGROUNDS_ARCHEOLOGIE_BG; id <= K.BACKGROUNDS_ASTRO_FIRST_PLAN; id++)
				Game.freeBitmap(id);
			for (int id = K.BACKGROUNDS_CASINO_BACKGROUND; id <= K.BACKGROUNDS_MARIN_SECOND_PLAN; id++)
				Game.freeBitmap(id);
			// Every object picture listed in the initialization data is freed, since no object is
			// drawn outside a level.
			for (int id : ClassInitializationData.object)
				Game.freeBitmap(id);
		}
	}

	/** Starts the music of the stage n unless it is already playing or the music is off */
	public static void playMusic(int n) {
		// Any n other than 2 selects the first track, so 0, 1 and 3 all play the same music.
		int track = n == 2 ? K.SFX_MUSIC_2 : K.SFX_MUSIC_1;
		// With music off, nothing changes, even a track already playing; asking for the current
		// track keeps it looping without a restart.
		if (!Game.getMusicEnable() || musicTrack == track)
			return;
		// The previous track is stopped first, so only one track loops at a time.
		stopMusic();
		music = Game.getSound(track);
		music.loop();
		musicTrack = track;
	}

	public static void stopMusic() {
		if (music != null)
			music.stop();
		// Both fields reset even when music was already null, so the next playMusic of any track
		// starts it.
		music = null;
		musicTrack = 0;
	}

	public static void playTicTac(boolean on) {
		// The tick sound is fetched on each call; stopping it ignores the sound switch, so it can
		// always be silenced, while starting needs sound enabled and the sound not already
		// playing.
		Sound ticTac = Game.getSound(K.SFX_CLOCKTICKING5);
		if (!on)
			ticTac.stop();
		else if (Game.getSoundEnable() && !ticTac.isPlaying())
			ticTac.loop();
	}

	// ad placements
	public static void hideAll() {
		// Each ad method forwards to Ads; the show calls pass a placement name.
		Ads.hideAll();
	}

	public static void showBanner() {
		Ads.show("banner");
	}

	public static void showBannerRight() {
		Ads.show("banner right");
	}

	public static void showSquare() {
		Ads.show("square");
	}
}
