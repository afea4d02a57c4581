/* Stand-in for the maker's engine: easing between two values (t from 0 to 1) and random numbers. */
package com.jalreto.game.engine;

import java.util.Random;

public final class MathUtils {
	private static final Random random = new Random();

	private static float clamp(float t) {
		return t < 0 ? 0 : (t > 1 ? 1 : t);
	}

	public static float lerpAccelerate(float from, float to, float t) {
		t = clamp(t);
		return from + (to - from) * t * t;
	}

	public static float lerpDecelerate(float from, float to, float t) {
		t = 1 - clamp(t);
		return from + (to - from) * (1 - t * t);
	}

	/** Goes a little past "to" and comes back to it. */
	public static float lerpOvershoot(float from, float to, float t) {
		final float s = 1.70158f;
		t = clamp(t) - 1;
		return from + (to - from) * (t * t * ((s + 1) * t + s) + 1);
	}

	/** A random int from min to max, max excluded. */
	public static int randomi(int min, int max) {
		return min + random.nextInt(max - min);
	}
}
