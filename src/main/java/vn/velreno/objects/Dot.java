/*
 * Draws a Shape as a filled circle whose radius is half its size. It either drifts along a tilt
 * angle and returns to its start once past the top, or moves straight up and wraps by the screen
 * height. Expanse grows it, then fades it out, then respawns it at a random point.
 */
package vn.velreno.objects;

import android.graphics.Canvas;

import vn.velreno.utilities.Mathematic;

public class Dot extends Shape {

	public Dot(float _x, float _y, float spd, float s, int c, int a) {
		super(_x, _y, spd, s, c, a);

		// The start point is kept in x0, y0 so MoveAngle can send the dot back there.
		radius = s / 2f;
		center_x = _x;
		center_y = _y;

		x0 = _x;
		y0 = _y;
		math = new Mathematic();
	}

	public void Destroy() {
		math = null;
	}

	private Mathematic math;
	float radius;

	private float x0, y0;

	@Override
	public void setColor(int c) {
		color = c;
		paint.setColor(color);
	}

	public double explodeAngle, cosExplodeAngle, sinExplodeAngle;

	public float explodeSpeed, maxExplodeRadius, curExplodeRadius;

	@Override
	public void Move(float dx, float dy) {
		center_x += dx;
		center_y += dy;
	}

	public void MoveUp(int height) {
		Move(0, -speed);
		// Wraps around: center_y -3 with height 800 becomes 797.
		if (center_y < 0) {
			Move(0, height);
		}

	}
	public void MoveAngle(double angl, float d) {
		center_x -= speed * Math.sin(d * angl);
		center_y -= speed * Math.cos(d * angl);
		// Once above the top, the dot jumps back to its start point rather than wrapping.
		if (center_y < 0) {
			center_x = x0;
			center_y = y0;
		}
	}

	@Override
	public void Expanse(int w, int h) {
		// Grows by speed on each call until maxSize, then loses speed of alpha on each call; at
		// alpha 0 or below it respawns inside w by h with size 0 and full alpha. For example,
		// speed 5 and maxSize 20 grow through 5, 10, 15, 20, then fade.
		if (size >= maxSize) {
			alpha -= speed;
			if (alpha <= 0) {

				center_x = math.rndRange(0, w);
				center_y = math.rndRange(0, h);
				alpha = maxAlpha;
				size = 0;
			}
		} else
			size += speed;
		paint.setAlpha(alpha);
		radius = size / 2f;
	}

	@Override
	public void Draw(Canvas c) {

		c.drawCircle(center_x, center_y, radius, paint);

	}

}
