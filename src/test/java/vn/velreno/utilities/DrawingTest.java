/*
 * Draws a horizontal path from (10, 20) to (90, 20) with a BrushConfig onto a 100 by 40 bitmap,
 * then reads single pixels. The tests check the stroke's width and alpha, a blur that softens its
 * edge, and CLEAR mode erasing what lies under it. Native graphics mode makes the pixels real.
 */
package vn.velreno.utilities;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
	Bitmap stroke(BrushConfig brush, int background) {
		Path path = new Path();
		path.moveTo(10, 20);
		path.lineTo(90, 20);
		Bitmap b = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(background);
		new Drawing(path, brush).Draw(new Canvas(b));
		return b;
	}

	@Test
	public void drawsThePathWithTheBrushSizeAndAlpha() {
		// A stroke 10 wide around y = 20 covers about y 15..25, so y = 16 is painted and y = 28
		// stays transparent.
		Bitmap b = stroke(new BrushConfig(10, 255, PorterDuff.Mode.SRC_OVER, 0), 0);
		assertEquals(Color.rgb(42, 42, 42), b.getPixel(50, 20));
		assertEquals(Color.rgb(42, 42, 42), b.getPixel(50, 16));
		assertEquals(0, b.getPixel(50, 28));
		// An alpha of 128 on a transparent background leaves a pixel alpha of 128.
		assertEquals(128, Color.alpha(stroke(new BrushConfig(10, 128, PorterDuff.Mode.SRC_OVER, 0), 0).getPixel(50, 20)));
	}

	@Test
	public void blurSoftensTheEdgeUntilItIsSetToZero() {
		BrushConfig brush = new BrushConfig(10, 255, PorterDuff.Mode.SRC_OVER, 6);
		// With blur 6 the pixel at y = 28, outside the stroke, is partly covered; setBlur(0) must
		// leave it empty again.
		int edge = Color.alpha(stroke(brush, 0).getPixel(50, 28));
		assertTrue(edge > 0 && edge < 255);
		brush.setBlur(0);
		assertEquals(0, stroke(brush, 0).getPixel(50, 28));
	}

	@Test
	public void clearModeErasesAlongThePath() {
		// CLEAR over white makes the centre of the stroke fully transparent, while y = 35, away
		// from the path, stays white.
		Bitmap b = stroke(new BrushConfig(10, 255, PorterDuff.Mode.CLEAR, 0), Color.WHITE);
		assertEquals(0, b.getPixel(50, 20));
		assertEquals(Color.WHITE, b.getPixel(50, 35));
	}
}
