/*
 * Draws a fruit sprite: a square scaled bitmap with optional bubbles placed inside it that rise
 * and get put back. A mode chosen from the item's index and the movement setting decides how
 * Movement moves it each frame under the tilt angle and factor. DOWN moves it along the tilt at
 * constant speed. DOWN_UP reads its vertical step from a cosine table built at construction, so
 * the fruit bobs down and up. Bubbles are moved and redrawn together with the fruit.
 */
package vn.velreno.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import vn.velreno.utilities.Mathematic;

public class Object {

	Mathematic math = new Mathematic();

	public Bitmap img;
	public float Y, X, angle, speed, scale;
	float center_x, center_y;
	public int direction, movDirect;
	/**
	 * Movement codes returned by setMovement; 0 is returned for unknown settings and leaves the
	 * object still.
	 */
	public static final int DOWN = 1;
	public static final int DOWN_UP = 2;

	public Object(int key, Bitmap bmp, float x, float y, int size, float speed, int movDir,
			int direction, Bitmap bubImg, int bubNumb) {
		img = Bitmap.createScaledBitmap(bmp, size, size, true);

		this.speed = speed;
		this.angle = 0f;
		// Start phase, in degrees, of the cosine table. Since cos(250°) ≈ -0.34, with speed 2 the
		// first entry is about -0.68, an upward step.
		anMov = 250;
		mAngle = 0f;
		this.direction = direction;

		center_x = x + img.getWidth() / 2;
		center_y = y + img.getHeight() / 2;

		X = x;
		Y = y;
		// After Y, so the start height that setMovement picks for sink-then-float stays.
		this.movDirect = setMovement(key, movDir);

		alpha = 255;

		// For example, speed 2 gives 40; the cast truncates.
		alphaStep = (int) (this.speed / 0.05);

		paint = new Paint();
		paint.setAlpha(alpha);
		if (bubImg != null) {
			// The half-diagonal from corner to centre: a 100 pixel image gives subX = subY = 50,
			// so the radius is 70.
			radCircle = getRadius();
			// Bubble sizes run from 2 to size/20, e.g. 2 to 5 for size 100, at the object's own
			// speed.
			setBubbles(bubImg, bubNumb, 2, size / 20, this.speed);
		}
		calcMovSpeed();

	}

	/**
	 * A second call skips recycling because img is already null.
	 */
	public void Destroy() {
		if (img != null) {
			if (isBubbles) {
				for (Bubble b : bubbles) {
					b.Destroy();
				}
			}
			img.recycle();
			img = null;
		}

		math = null;
		paint = null;
	}

	int scrWidth, scrHeight;

	/** Get movment of fruits:sink all, sink then float, sink and float. */
	public int setMovement(int index, int movDir) {
		// Mode 2 splits by index parity: even indices sink, odd ones sink then float.
		int mD = 0;
		switch (movDir) {
		case 0:
			mD = DOWN;
			break;
		case 1:
			mD = DOWN_UP;
			setY(math.rndRange(img.getHeight(), scrHeight / 2) * -1);
			break;
		case 2:
			if (index % 2 == 0) {
				mD = DOWN;
			} else {
				mD = DOWN_UP;
				setY(math.rndRange(img.getHeight(), scrHeight / 2) * -1);
			}
			break;
		default:
			break;
		}
		return mD;
	}

	/** Set X*/
	public void setX(float x) {
		X = x;
		center_x = X + img.getWidth() / 2;
	}

	/** Set Y*/
	public void setY(float y) {
		Y = y;
		// Uses the width for the centre too; the scaled image is square, so it equals the height.
		center_y = Y + img.getWidth() / 2;
	}

	/** Set size screen width, height */
	public void setScreenSize(int w, int h) {
		scrWidth = w;
		scrHeight = h;
	}

	public void setMovDirect(int dir) {
		movDirect = dir;
	}

	float[] movSpeed;

	int movIndex;
	double movRadX, movRadY, movCentrX, movCentrY;
	double[] sinAnMov, cosAnMov;
	public float anMov;

	private void calcMovSpeed() {

		movIndex = 0;
		// With speed 2 this gives 1800 entries, each advancing the phase by 0.2°, so the table
		// spans one full cosine cycle. Speed must be positive, since 0 would request
		// Integer.MAX_VALUE entries.
		int arSize = (int) (360 / (speed * 0.1f));

		movSpeed = new float[arSize];

		for (int i = 0; i < arSize; i++) {

			movSpeed[i] =(float)( speed * Math.cos(Math.toRadians(anMov)));
			
			anMov +=speed * 0.10f;
			
		}

	}

	public float mAngle;

	private int getRadius() {

		int subX = (int) (center_x - X);
		int subY = (int) (center_y - Y);

		return (int) Math.abs(Math.sqrt(subX * subX + subY * subY));
	}

	boolean isBubbles;

	int radCircle;

	int[] bub_x, bub_y;

	private void setBubbles(Bitmap bub, int numbers, int minSize, int maxSize, float spd) {
		this.isBubbles = true;

		bub_x = new int[numbers];
		bub_y = new int[numbers];

		this.bubbles = new Bubble[numbers];
		for (int i = 0; i < this.bubbles.length; i++) {

			// Retries random points within the image bounds until math.inCircle accepts them for
			// radCircle around the image centre.
			do {
				bub_x[i] = math.rndRange(0, img.getWidth());
				bub_y[i] = math.rndRange(0, img.getHeight());

			} while (!math.inCircle(radCircle, img.getWidth() / 2, img.getHeight() / 2, bub_x[i],
					bub_y[i]));

			int size = math.rndRange(minSize, maxSize);
			int bubVar = math.rndRange(1, 3);
			// Placed at the object's top-left plus the stored offset, with speed multiplied by a
			// value from rndRange(1, 3).
			bubbles[i] = new Bubble(bub, X + bub_x[i], Y + bub_y[i], size, spd * bubVar);
		}
	}

	private void moveBubblesUp(double angl, float d) {
		for (int i = 0; i < bubbles.length; i++) {

			bubbles[i].MoveAngle(angl, d);

			// Once a bubble is a full height above the screen, it is put back at its offset inside
			// the fruit, so bubbles keep streaming.
			if (bubbles[i].Y < -bubbles[i].img.getHeight()) {
				bubbles[i].setXY(X + bub_x[i], Y + bub_y[i]);
			}
		}
	}

	private Bubble[] bubbles;

	public void setAlpha(int a) {
		alpha = a;
		paint.setAlpha(alpha);
	}

	Paint paint;
	int alpha, alphaStep;

	public void Move(float dx, float dy, double angl, float d) {
		X += dx;
		Y += dy;
		center_x += dx;
		center_y += dy;

		if (isBubbles)
			moveBubblesUp(angl, d);

	}

	public void MoveAngle(double angl, float d) {
		// Adds where Bubble.MoveAngle subtracts, so the fruit sinks while its bubbles rise; with
		// angle 0, Y grows by speed.
		X += speed * Math.sin(d * angl);
		Y += speed * Math.cos(d * angl);
		center_x = X + img.getWidth() / 2;
		center_y = Y + img.getHeight() / 2;

		if (isBubbles)
			moveBubblesUp(angl, d);
	}

	public void setXY(float x, float y) {
		X = x;
		Y = y;
		center_x = X + img.getWidth() / 2;
		center_y = Y + img.getHeight() / 2;

		if (isBubbles) {
			for (int i = 0; i < bubbles.length; i++) {
				// Only bubbles that have left the top are re-anchored; the others keep rising from
				// where they are.
				if (bubbles[i].Y < -bubbles[i].img.getHeight()) 
					bubbles[i].setXY(X + bub_x[i], Y + bub_y[i]);	
			}
		}

	}

	public void MoveDown(double angl, float d) {
		this.Move(0, speed, angl, d);

		// Past the bottom by one image height, the fruit respawns at a random x and at y =
		// -scrHeight.
		if (Y > scrHeight + img.getHeight()) {
			float x = math.rndRange(0, scrWidth);
			this.setXY(x, -scrHeight);
		}
	}

	public void MoveDownUp(double angl, float d) {
		// The index advances and wraps before it is read, so the first call uses movSpeed[1].
		movIndex++;
		if (movIndex >= movSpeed.length)
			movIndex = 0;

		X += speed * Math.sin(d * angl);

		// The vertical step comes from the table, scaled by the cosine of the tilt; the horizontal
		// step uses the constant speed.
		Y += movSpeed[movIndex] * Math.cos(d * angl);

		center_x = X + img.getWidth() / 2;
		center_y = Y + img.getHeight() / 2;

		if (isBubbles) {
			moveBubblesUp(angl, d);
		}

		// Once fully off either side, the fruit respawns above the screen, between one image
		// height and half the screen height up.
		if (X < -img.getWidth() || X > scrWidth) {
			float x = math.rndRange(0, scrWidth - img.getWidth() / 2);
			float y = math.rndRange(img.getHeight(), scrHeight / 2) * -1;
			setXY(x, y);
		}
	}

	public void Movement(double angl, float d) {
		// DOWN uses MoveAngle; any other value, including 0, leaves the object still.
		switch (movDirect) {
		case DOWN:
			MoveAngle(angl, d);
			break;
		case DOWN_UP:
			// sink then float
			MoveDownUp(angl, d);
			break;
		default:
			break;
		}
	}

	public void Draw(Canvas c) {
		c.drawBitmap(img, X, Y, paint);
	}

	public void ScaleRotate(Canvas c, float scale, float angle) {

		c.save();
		c.scale(scale, scale, center_x, center_y);
		// direction multiplies the angle, so its sign sets which way the fruit turns.
		c.rotate(direction * angle, center_x, center_y);
		Draw(c);
		c.restore();
	}

	public void Rotate(Canvas c, float angle) {
		c.save();
		c.rotate(direction * angle, center_x, center_y);
		Draw(c);
		c.restore();
		// Bubbles are drawn after restore, so they are not rotated with the fruit.
		if (isBubbles) {
			for (Bubble b : bubbles) {
				b.Draw(c);
			}

		}
	}

	public void Scale(Canvas s, float scale) {
		s.save();
		s.scale(scale, scale, center_x, center_y);
		s.restore();
	}
}
