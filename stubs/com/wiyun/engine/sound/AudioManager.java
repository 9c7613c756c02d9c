/* Stand-in for the WiEngine 2D engine (no registry serves it): sound effects through SoundPool. */
package com.wiyun.engine.sound;

import android.media.SoundPool;

import com.wiyun.engine.nodes.Director;

import java.util.HashMap;
import java.util.Map;

public class AudioManager {
	private static final SoundPool POOL = new SoundPool.Builder().setMaxStreams(8).build();
	/** Raw resource id to the pool's sound id. */
	private static final Map<Integer, Integer> SOUNDS = new HashMap<Integer, Integer>();

	/** Loads the raw resource once; the format is the pool's to tell. */
	public static void preloadEffect(int resId, int format) {
		if (!SOUNDS.containsKey(resId)) {
			SOUNDS.put(resId, POOL.load(Director.getInstance().getContext(), resId, 1));
		}
	}

	public static void playEffect(int resId) {
		Integer sound = SOUNDS.get(resId);
		if (sound != null) {
			POOL.play(sound, 1f, 1f, 0, 0, 1f);
		}
	}

	public static SoundPool getSoundPool() {
		return POOL;
	}
}
