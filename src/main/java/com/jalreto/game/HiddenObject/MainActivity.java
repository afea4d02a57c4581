/*
 * Configures the inherited splash screen with GameActivity, an image name and two long values.
 */
package com.jalreto.game.HiddenObject;

import com.jalreto.game.engine.SplashActivity;

public final class MainActivity extends SplashActivity {
	public MainActivity() {
		super(GameActivity.class, "magmamobilegames.png", 0L, 1000L);
	}
}
