package com.jalreto.game.HiddenObject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.TouchScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Plays the game as a device would: starts it from the launcher, touches its view, presses Back. */
public final class Player {
	public final GameActivity game;

	private Player(GameActivity game) {
		this.game = game;
	}

	/** Starts MainActivity in a new process, lets the splash pass and follows it to GameActivity. */
	public static Player start() {
		// a new process: the statics hold their first values, the saved files stay
		Preferences.setSound(true);
		Preferences.setMusic(true);
		Preferences.setMyvibration(false);
		Preferences.setShowTuto(true);
		Preferences.setNbHint(0);
		Preferences.setPrefGameCount(0);
		Preferences.setLastLevel(0);
		Preferences.setPrefLastVersion("");
		// Clears a touch left pressed by an earlier test, since statics outlive each test.
		TouchScreen.pressed = false;
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// One second lets the splash run and start the next activity.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Both must hold: the splash started an activity and is finishing itself.
		if (next == null || !splash.isFinishing())
			throw new AssertionError("the splash did not lead to the game");
		Player p = new Player(Robolectric.buildActivity(GameActivity.class, next).setup().get());
		// One frame, so the first stage exists before any tap.
		p.frames(1);
		return p;
	}

	/** Starts, closes the About dialog of a first start and lets the menu slide in. */
	public static Player home() {
		Player p = start();
		// While the About dialog shows, any tap cancels it (see tap).
		p.tap(10, 10);
		p.wait(1500);
		return p;
	}

	public void wait(int ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	public void frames(int n) {
		wait((int) (n * Game.FRAME_MS));
	}

	public GameStage stage() {
		return Game.getStage();
	}

	private View view() {
		return game.getWindow().getDecorView().findViewById(android.R.id.content);
	}

	private void touch(int action, float x, float y) {
		View v = ((android.view.ViewGroup) view()).getChildAt(0);
		// Scales design coordinates to the view. On a 960x640 view, (300,165) becomes (600,330).
		float vx = x * v.getWidth() / 480f, vy = y * v.getHeight() / 320f;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, vx, vy, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at (x, y) of the 480x320 design; a tap on a dialog's outside cancels it. */
	public void tap(float x, float y) {
		// Only the latest dialog is checked. If it shows, the tap cancels it and touches nothing
		// underneath.
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			d.cancel();
			frames(2);
			return;
		}
		// Two frames between down and up, so the game sees the press before the release.
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		// Five even steps one frame apart, so the game can follow the move.
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	/** Back, to the dialog when one is showing. */
	public void back() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			// A showing dialog takes Back itself, and the key does not reach the activity.
			d.onBackPressed();
		} else {
			// Down then up, as a device sends them.
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		frames(2);
	}

	/** A private field of the game's own objects, read as the screen would show it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) {
		try {
			// getDeclaredField looks only in the object's own class, not its superclasses.
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen as the view shows it. */
	public Bitmap screen() {
		View v = view();
		// ARGB_8888 keeps exact pixels for getPixel comparisons.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}
}
