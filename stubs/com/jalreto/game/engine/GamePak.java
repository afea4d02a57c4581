/*
 * Stand-in for the maker's engine: reads the entries of the art packs in the assets, K.pak and,
 * for pictures on an HD screen, KHD.pak (an entry of size 0 there comes from K.pak).
 */
package com.jalreto.game.engine;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class GamePak {
	private static int[] offsets, sizes, hdOffsets, hdSizes;

	public static void init(int[] packOffsets, int[] packSizes, int[] hdPackOffsets, int[] hdPackSizes) {
		offsets = packOffsets;
		sizes = packSizes;
		hdOffsets = hdPackOffsets;
		hdSizes = hdPackSizes;
	}

	static byte[] read(int id, boolean hd) {
		boolean fromHd = hd && hdSizes[id] > 0;
		byte[] data = new byte[fromHd ? hdSizes[id] : sizes[id]];
		try (InputStream in = Game.getContext().getAssets().open(fromHd ? "KHD.pak" : "K.pak")) {
			long skip = fromHd ? hdOffsets[id] : offsets[id];
			while (skip > 0)
				skip -= in.skip(skip);
			new DataInputStream(in).readFully(data);
		} catch (IOException e) {
			throw new IllegalStateException("pack entry " + id, e);
		}
		return data;
	}

	static int loadSound(SoundPool pool, int id) {
		try (AssetFileDescriptor fd = Game.getContext().getAssets().openFd("K.pak")) {
			return pool.load(fd.getFileDescriptor(), fd.getStartOffset() + offsets[id], sizes[id], 1);
		} catch (IOException e) {
			throw new IllegalStateException("sound " + id, e);
		}
	}

	public static String getText(int id) {
		return new String(read(id, false), StandardCharsets.UTF_8);
	}
}
