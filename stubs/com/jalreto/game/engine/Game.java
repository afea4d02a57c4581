/*
 * Stand-in for the maker's game engine (com.jalreto.game.engine), which is not to be had:
 * an Activity that runs the current stage's frame loop on the main thread, draws into a
 * buffer of the 480x320 design (x1.5 when HD) shown in its view, and turns the view's
 * touches into TouchScreen. Only the members that the game calls.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class Game extends Activity {

	public static final long FRAME_MS = 33;
	public static int mBufferCW;

	private static Game game;
	private static GameView view;
	private static Bitmap buffer;
	private static Canvas canvas;
	private static float scale = 1f;
	private static boolean hd;
	private static int displayWidth, displayHeight;
	private static final Map<Integer, GameStage> stages = new HashMap<Integer, GameStage>();
	private static GameStage stage;
	private static final Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
	private static final Map<Integer, Sound> sounds = new HashMap<Integer, Sound>();
	private static SoundPool soundPool;
	private static GameParameters parameters = new GameParameters();
	private static boolean soundEnable = true, musicEnable = true, vibrateEnable = false;
	// reused by the draw calls of every frame
	private static final Rect rect = new Rect();
	private static final Paint alphaPaint = new Paint();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!running)
				return;
			handler.postDelayed(this, FRAME_MS);
			GameStage s = stage;
			if (s == null)
				return;
			canvas.drawColor(Color.BLACK);
			s.onAction();
			if (s == stage)
				s.onRender();
			TouchScreen.endFrame();
			view.invalidate();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = this;
		stages.clear();
		stage = null;
		bitmaps.clear();
		sounds.clear();
		parameters = new GameParameters();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		displayWidth = Math.max(dm.widthPixels, dm.heightPixels);
		displayHeight = Math.min(dm.widthPixels, dm.heightPixels);
		hd = displayWidth >= 720;
		scale = hd ? 1.5f : 1f;
		buffer = Bitmap.createBitmap(scalei(480), scalei(320), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);
		mBufferCW = buffer.getWidth() / 2;
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		view = new GameView(this);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (stage != null && stage.enterOnResume())
			stage.onEnter();
		running = true;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		running = false;
		handler.removeCallbacks(frame);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (stage != null)
			stage.onBackButton();
	}

	// stages

	public static void addStage(int id, GameStage s) {
		stages.put(id, s);
	}

	public static void setStage(int id) {
		GameStage next = stages.get(id);
		if (stage != null)
			stage.onLeave();
		stage = next;
		if (!next.initialized) {
			next.initialized = true;
			next.onInitialize();
		}
		next.onEnter();
	}

	public static GameStage getStage() {
		return stage;
	}

	// screen

	public static Activity getContext() {
		return game;
	}

	public static boolean isHD() {
		return hd;
	}

	public static int scalei(int v) {
		return (int) (v * scale);
	}

	public static float scalef(float v) {
		return v * scale;
	}

	public static int getSurfaceWidth() {
		return buffer.getWidth();
	}

	public static int getSurfaceHeight() {
		return buffer.getHeight();
	}

	public static int getDisplayWidth() {
		return displayWidth;
	}

	public static int getDisplayHeight() {
		return displayHeight;
	}

	// resources

	public static Bitmap getBitmap(int id) {
		Bitmap b = bitmaps.get(id);
		if (b == null || b.isRecycled()) {
			byte[] data = GamePak.read(id, hd);
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inScaled = false;
			b = BitmapFactory.decodeByteArray(data, 0, data.length, o);
			bitmaps.put(id, b);
		}
		return b;
	}

	public static void freeBitmap(int id) {
		Bitmap b = bitmaps.remove(id);
		if (b != null)
			b.recycle();
	}

	public static Sound getSound(int id) {
		Sound s = sounds.get(id);
		if (s == null) {
			s = new Sound(soundPool, GamePak.loadSound(soundPool, id));
			sounds.put(id, s);
		}
		return s;
	}

	public static GameParameters getParameters() {
		return parameters;
	}

	public static String getResString(int id) {
		return game.getString(id);
	}

	public static String getAppVersionName() {
		try {
			return game.getPackageManager().getPackageInfo(game.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	// drawing into the buffer

	public static void drawBitmap(Bitmap b) {
		rect.set(0, 0, buffer.getWidth(), buffer.getHeight());
		canvas.drawBitmap(b, null, rect, null);
	}

	public static void drawBitmap(Bitmap b, float x, float y) {
		canvas.drawBitmap(b, x, y, null);
	}

	public static void drawBitmap(Bitmap b, float x, float y, Paint p) {
		canvas.drawBitmap(b, x, y, p);
	}

	public static void drawBitmap(Bitmap b, int x, int y, int w, int h) {
		rect.set(x, y, x + w, y + h);
		canvas.drawBitmap(b, null, rect, null);
	}

	public static void drawBitmap(Bitmap b, Matrix m, Paint p) {
		canvas.drawBitmap(b, m, p);
	}

	public static void drawBitmapAlpha(Bitmap b, float x, float y, int alpha) {
		alphaPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
		canvas.drawBitmap(b, x, y, alphaPaint);
	}

	public static void drawText(String text, float x, float y, Paint p) {
		canvas.drawText(text, x, y, p);
	}

	public static void drawRect(int x, int y, int w, int h, Paint p) {
		canvas.drawRect(x, y, x + w, y + h, p);
	}

	public static void drawRoundRect(int x, int y, int w, int h, int r, Paint p) {
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), r, r, p);
	}

	public static void drawCircle(int x, int y, int r, Paint p) {
		canvas.drawCircle(x, y, r, p);
	}

	public static void drawColor(int color) {
		canvas.drawColor(color);
	}

	// settings and device

	public static void setSoundEnable(boolean b) {
		soundEnable = b;
	}

	public static boolean getSoundEnable() {
		return soundEnable;
	}

	public static void setMusicEnable(boolean b) {
		musicEnable = b;
	}

	public static boolean getMusicEnable() {
		return musicEnable;
	}

	public static void setVibrateEnable(boolean b) {
		vibrateEnable = b;
	}

	public static void vibrate(long ms) {
		if (vibrateEnable)
			((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
	}

	public static void Quit() {
		game.finish();
	}

	/** The view that shows the buffer and hands its touches to TouchScreen. */
	private static class GameView extends View {
		private final Rect dst = new Rect();

		GameView(Context c) {
			super(c);
		}

		@Override
		protected void onDraw(Canvas c) {
			dst.set(0, 0, getWidth(), getHeight());
			c.drawBitmap(buffer, null, dst, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			float w = getWidth() > 0 ? getWidth() : displayWidth;
			float h = getHeight() > 0 ? getHeight() : displayHeight;
			TouchScreen.onTouch(e.getActionMasked(), e.getX() * buffer.getWidth() / w, e.getY() * buffer.getHeight() / h);
			return true;
		}
	}
}
