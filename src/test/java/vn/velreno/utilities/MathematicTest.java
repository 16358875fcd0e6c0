/*
 * Plain JUnit tests of Mathematic. They check that rndRange reaches both inclusive ends and
 * handles single-value and reversed ranges, and where inCircle puts the edge.
 */
package vn.velreno.utilities;

import static org.junit.Assert.*;

import org.junit.Test;

public class MathematicTest {
	Mathematic math = new Mathematic();

	@Test
	public void rndRangeReachesBothEndsAndNothingBeyond() {
		boolean min = false, max = false;
		// A thousand draws over the four values 3..6 make missing either end very unlikely.
		for (int i = 0; i < 1000; i++) {
			int r = math.rndRange(3, 6);
			assertTrue(r >= 3 && r <= 6);
			min |= r == 3;
			max |= r == 6;
		}
		assertTrue(min && max);
		assertEquals(5, math.rndRange(5, 5));
	}

	@Test
	public void rndRangeTakesAReversedRange() {
		for (int i = 0; i < 100; i++) {
			int r = math.rndRange(40, 0);
			assertTrue(r >= 0 && r <= 40);
		}
	}

	@Test
	public void inCircleCountsTheEdgeAndNotBeyond() {
		// (13, 14) is dx 3, dy 4 from the centre: 9 + 16 = 25 = 5², on the edge. (14, 14) gives
		// 32, which is outside.
		assertTrue(math.inCircle(5, 10, 10, 13, 14));
		assertTrue(math.inCircle(5, 10, 10, 10, 10));
		assertFalse(math.inCircle(5, 10, 10, 14, 14));
	}
}
