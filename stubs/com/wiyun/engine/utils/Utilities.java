/* Stand-in for the WiEngine 2D engine (no registry serves it): helpers. */
package com.wiyun.engine.utils;

import java.util.Random;

public class Utilities {
	private static final Random RANDOM = new Random();

	/** A random int in [0, n). */
	public static int rand(int n) {
		return RANDOM.nextInt(n);
	}
}
