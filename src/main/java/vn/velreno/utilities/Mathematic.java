package vn.velreno.utilities;

import java.util.Random;

//------------------------------------------------------------------------------------------------
public class Mathematic {
	//---------------------------------------------------------
	Random rnd = new Random();
	//---------------------------------------------------------
	/**
	 * A random int from min to max, both ends included. A reversed range (min > max) gives a
	 * value between the two all the same.
	 */
	public int rndRange(int min, int max) {
		int low = Math.min(min, max);
		return low + rnd.nextInt(Math.abs(max - min) + 1);
	}
	//------------------------------------------------------------------------------------------------
	/**
	 * Whether the point (x, y) lies in the circle of the given radius around (cx, cy), its edge
	 * included.
	 */
	public boolean inCircle(int radius, int cx, int cy, int x, int y) {
		int dx = x - cx;
		int dy = y - cy;
		return dx * dx + dy * dy <= radius * radius;
	}
}
//------------------------------------------------------------------------------------------------
