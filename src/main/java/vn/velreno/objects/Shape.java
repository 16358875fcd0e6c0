package vn.velreno.objects;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A round shape at a centre point that moves at a speed, grows up to maxSize and fades from
 * maxAlpha; both maxima are the values it was built with.
 */
public abstract class Shape {

	public float center_x, center_y, speed, size, maxSize;
	public int color, alpha, maxAlpha;
	Paint paint;

	public Shape(float x, float y, float speed, float size, int color, int alpha) {
		center_x = x;
		center_y = y;
		this.speed = speed;
		this.size = size;
		maxSize = size;
		this.color = color;
		this.alpha = alpha;
		maxAlpha = alpha;

		paint = new Paint();
		paint.setAntiAlias(true);
		// The colour first, since setColor also sets the alpha of the colour.
		paint.setColor(color);
		paint.setAlpha(alpha);
	}

	public abstract void setColor(int c);

	public abstract void Move(float dx, float dy);

	public abstract void Expanse(int w, int h);

	public abstract void Draw(Canvas c);
}
