package com.jalreto.game.HiddenObject;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the game and plays the steps of -Dsteps ("tap:x,y", "drag:x1,y1,x2,y2", "back",
 * "wait:ms", in 480x320 design coordinates), saving the screen after each in target/screens.
 * Run: mvn -B test -Dtest=Start -Dsteps="tap:240,150 wait:1000"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void play() throws IOException {
		Player p = Player.start();
		// Lets the first screen settle before the first picture.
		p.wait(1500);
		File dir = new File("target/screens");
		dir.mkdirs();
		show(p, dir, 0, "start");
		// A missing or blank property gives a single empty step, which is skipped below.
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		int n = 1;
		for (String step : steps) {
			if (step.isEmpty())
				continue;
			// Splits on colons and commas, so "tap:240,150" gives tap, 240 and 150.
			String[] a = step.split("[:,]");
			if (a[0].equals("tap"))
				p.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			else if (a[0].equals("drag"))
				p.drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4]));
			else if (a[0].equals("back"))
				p.back();
			else if (a[0].equals("wait"))
				p.wait(Integer.parseInt(a[1]));
			else
				throw new IllegalArgumentException("unknown step " + step);
			// 700 ms after each step lets animations end before the picture is taken.
			p.wait(700);
			show(p, dir, n++, step);
		}
	}

	private static void show(Player p, File dir, int n, String step) throws IOException {
		// Two-digit numbers from 00 keep the files in step order. Anything but lowercase letters
		// and digits becomes an underscore, for example 01-tap_240_150.png.
		File png = new File(dir, String.format("%02d-%s.png", n, step.replaceAll("[^a-z0-9]", "_")));
		try (FileOutputStream out = new FileOutputStream(png)) {
			p.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder s = new StringBuilder("[" + step + "] stage " + (Game.getStage() == null ? "-" : Game.getStage().getClass().getSimpleName()));
		if (p.game.isFinishing())
			s.append(", game finished");
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null)
			s.append(", toast \"").append(toast).append('"');
		// Reset so the next step reports only its own toast.
		ShadowToast.reset();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			s.append(", dialog \"").append(d instanceof AlertDialog ? shadowOf((AlertDialog) d).getTitle() : "").append('"');
		}
		Intent started;
		// Takes every activity started since the last step.
		while ((started = shadowOf(p.game).getNextStartedActivity()) != null)
			s.append(", started ").append(started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction())
					.append(started.getData() != null ? " " + started.getData() : "")
					.append(started.hasExtra(Intent.EXTRA_INTENT) ? " " + ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT) : "");
		System.out.println(s + " -> " + png);
	}
}
