package com.jalreto.game.HiddenObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.jalreto.game.HiddenObject.stages.StageHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void splashLeadsToHomeWithAboutOnTheFirstStartOfAVersion() {
		Player p = Player.start();
		assertTrue(p.stage() instanceof StageHome);

		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("About", shadowOf(about).getTitle());
		String html = shadowOf((WebView) about.findViewById(R.id.webAbout)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("Version 1.0.0<") && html.contains("blank placeholder art"));
		about.dismiss();

		ShadowDialog.reset();
		p = Player.start();
		assertTrue(p.stage() instanceof StageHome);
		assertNull("About shows once a version", ShadowDialog.getLatestDialog());
	}
}
