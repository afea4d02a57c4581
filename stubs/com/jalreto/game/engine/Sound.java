/* Stand-in for the maker's engine: a sound of the pack, played through SoundPool. */
package com.jalreto.game.engine;

import android.media.SoundPool;

public class Sound {
	private final SoundPool pool;
	private final int sample;
	private int stream;

	Sound(SoundPool pool, int sample) {
		this.pool = pool;
		this.sample = sample;
	}

	public void play() {
		if (Game.getSoundEnable())
			stream = pool.play(sample, 1f, 1f, 1, 0, 1f);
	}

	/** Plays the sound over and over until stop(). */
	public void loop() {
		stream = pool.play(sample, 1f, 1f, 1, -1, 1f);
	}

	public void stop() {
		if (stream != 0)
			pool.stop(stream);
		stream = 0;
	}

	public boolean isPlaying() {
		return stream != 0;
	}
}
