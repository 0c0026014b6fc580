package com.ixvetix.hub.settings;

import java.util.Random;

public class Randoms {

	static Random random = new Random();

	// A random number from min to max, both included
	public static int getRandom(int min, int max) {
		// 1 to 3 gives nextInt(3) + 1; max below min throws.
		return random.nextInt(max - min + 1) + min;
	}

}
