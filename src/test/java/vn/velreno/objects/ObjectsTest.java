/*
 * Unit tests of the moving objects on a 320 by 480 screen. They cover Object's movement mode from
 * its setting and key, plain sinking and tilted sinking, sink-then-float, and respawn after a side
 * exit. They also cover Bubble's boosted rise and Dot's rise and reset. Positions are traced step
 * by step against exact numbers.
 */
package vn.velreno.objects;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectsTest {
	Bitmap bmp = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

	/** A 20-pixel object at (100, 50) with speed 10 on a 320 by 480 screen. */
	Object make(int key, int movDir) {
		Object o = new Object(key, bmp, 100, 50, 20, 10, movDir, 1, null, 0);
		o.setScreenSize(320, 480);
		return o;
	}

	@Test
	public void movementSettingGivesSinkOrSinkThenFloatSplitByIndexInMixedMode() {
		// Setting 0 sinks and setting 1 sinks then floats. Setting 2 mixes them by key, so key 2
		// sinks and key 3 sinks then floats. Setting -1 gives 0, which is neither mode.
		assertEquals(Object.DOWN, make(0, 0).movDirect);
		assertEquals(Object.DOWN_UP, make(0, 1).movDirect);
		assertEquals(Object.DOWN, make(2, 2).movDirect);
		assertEquals(Object.DOWN_UP, make(3, 2).movDirect);
		assertEquals(0, make(0, -1).movDirect);
	}

	@Test
	public void sinkingGoesStraightDownLeansWithTheTiltAndAnUnknownModeStaysStill() {
		Object o = make(0, 0);
		// At angle 0 one step adds the speed of 10 to Y (50 to 60) and leaves X at 100.
		o.Movement(0, 0.8f);
		assertEquals(100, o.X, 0);
		assertEquals(60, o.Y, 1e-4);
		// The tilt is scaled by 0.8: 0.8 × 30° = 24°. X gains 10 sin 24° ≈ 4.067 and Y gains 10
		// cos 24° ≈ 9.135.
		o.Movement(Math.toRadians(30), 0.8f);
		assertEquals(100 + 10 * Math.sin(0.8 * Math.toRadians(30)), o.X, 1e-4);
		assertEquals(60 + 10 * Math.cos(0.8 * Math.toRadians(30)), o.Y, 1e-4);

		Object still = make(0, -1);
		still.Movement(0, 0.8f);
		// An object with mode 0 does not move at all.
		assertEquals(50, still.Y, 0);
	}

	@Test
	public void sinkThenFloatRisesFirstThenSinksAndRespawnsAboveOnASideExit() {
		Object o = make(1, 1);
		// The first step of sink-then-float takes Y above its start of 50.
		o.Movement(0, 0.8f);
		assertTrue(o.Y < 50);
		float lowest = o.Y;
		// Within half the length of movSpeed, the object has gone below its start.
		for (int i = 0; i < o.movSpeed.length / 2; i++) {
			o.Movement(0, 0.8f);
			lowest = Math.max(lowest, o.Y);
		}
		assertTrue(lowest > 50);

		// At X 315 a 90° tilt pushes the object out of the right side. It comes back with X in
		// 0..310 and Y in -240..-20, above the screen.
		o.setXY(315, 0);
		o.Movement(Math.toRadians(90), 1);
		assertTrue(o.X >= 0 && o.X <= 310);
		assertTrue(o.Y >= -240 && o.Y <= -20);
	}

	@Test
	public void boostedBubbleRisesFurtherEachStep() {
		Bubble b = new Bubble(bmp, 0, 100, 4, 2, 1);
		b.MoveAngleBoost(0, 0.8f);
		// One boosted step changes the speed from 4 to 3 and Y from 100 to 97.5. The next step
		// drops Y by 16, to 81.5.
		assertEquals(3, b.speed, 0);
		assertEquals(97.5, b.Y, 1e-4);
		b.MoveAngleBoost(0, 0.8f);
		assertEquals(81.5, b.Y, 1e-4);
	}

	@Test
	public void dotRisesAndResetsToItsStartOnceAboveTheTop() {
		Dot d = new Dot(50, 30, 20, 4, 0xFFFFFFFF, 255);
		// The dot at (50, 30) with speed 20 rises to 10. On the second step it is back at its
		// start, (50, 30).
		d.MoveAngle(0, 0.8f);
		assertEquals(10, d.center_y, 0);
		d.MoveAngle(0, 0.8f);
		assertEquals(50, d.center_x, 0);
		assertEquals(30, d.center_y, 0);
	}
}
