/*
 * Draws a bubble sprite: a square scaled bitmap drawn at its top-left X, Y, with a centre kept
 * alongside. It moves by fixed offsets, along a tilt angle at constant speed, or with a speed that
 * grows on every call. One constructor takes a start speed and a boost for the accelerating moves;
 * the others take a constant speed.
 */
package vn.velreno.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Bubble {

	public Bubble(Bitmap pic, float x, float y, int size, float speed) {
		// The bitmap is size by size; the centre adds half the width using integer division.
		img = Bitmap.createScaledBitmap(pic, size, size, true);
		X = x;
		Y = y;
		cx = x + img.getWidth() / 2;
		cy = y + img.getHeight() / 2;
		this.speed = speed;
	}

	public Bubble(Bitmap pic, float x, float y, int size, float speed0, float boost) {
		img = Bitmap.createScaledBitmap(pic, size, size, true);
		X = x;
		Y = y;
		cx = x + img.getWidth() / 2;
		cy = y + img.getHeight() / 2;
		this.speed0 = speed0;
		this.boost = boost;
		// Starts at rest; each boosted move adds speed0 + boost first.
		speed = 0;
	}

	/**
	 * Position defaults to 0,0 and the centre is unset until setXY is called.
	 */
	public Bubble(Bitmap pic, int size, float speed) {
		img = Bitmap.createScaledBitmap(pic, size, size, true);
		this.speed = speed;
	}

	/**
	 * img is null afterwards, so the bubble must not be drawn or moved again.
	 */
	public void Destroy() {
		img.recycle();
		img = null;
		rnd = null;
	}

	Random rnd;

	Bitmap img, shadImg;

	public int size;

	public void setXY(float x, float y) {
		X = x;
		Y = y;
		cx = x + img.getWidth() / 2;
		cy = y + img.getHeight() / 2;
	}

	public void Move(float dx, float dy) {
		X += dx;
		Y += dy;
		cx += dx;
		cy += dy;
	}

	public void MoveAngle(double angl, float d) {
		// Subtracting makes a positive speed move up: with angl 0, Y drops by speed. With angl 0.5
		// and d 0.8, X shifts by speed times sin(0.4), about 0.39.
		X -= speed * Math.sin(d * angl);
		Y -= speed * Math.cos(d * angl);
		cx = X + img.getWidth() / 2;
		cy = Y + img.getHeight() / 2;

	}

	/**
	 * Bubble can move up 
	 */
	public void MoveUp() {
		Move(0, -speed);
	}

	/**
	 * Bubble can move up with boost(up quickly)
	 */
	public void MoveUpBoost() {
		// The step follows (v² - v0²)/(2a). With speed0 2 and boost 1: first call speed 3, step
		// -(9-4)/2 = -2.5; second call speed 6, step -16.
		speed += speed0 + boost;
		Move(0, -(speed * speed - speed0 * speed0) / (boost * 2));
	}

	public void MoveAngleBoost(double angl, float d) {
		speed += speed0 + boost;
		X -= (((speed * speed - speed0 * speed0)) / (boost * 2)) * Math.sin(d * angl);
		Y -= (((speed * speed - speed0 * speed0)) / (boost * 2)) * Math.cos(d * angl);
	}

	public float X, Y, speed, speed0, boost;

	private float cx, cy;

	public void Draw(Canvas c) {
		c.drawBitmap(img, X, Y, null);
	}
}
