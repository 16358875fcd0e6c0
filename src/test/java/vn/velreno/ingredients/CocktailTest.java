/*
 * Robolectric tests of the drink ingredients on a 320 by 480 canvas. They build a Cocktail by
 * drink name and rebuild and draw one after a Destroy. They also check where a Fruit and a
 * FizzyWater glass bubble come back after one Animate call once they have left the screen.
 */
package vn.velreno.ingredients;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import vn.velreno.juice_livewallpaper.R;
import vn.velreno.objects.Bubble;
import vn.velreno.objects.Object;

@RunWith(RobolectricTestRunner.class)
public class CocktailTest {
	Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * The bitmap matches the 320 by 480 screen size passed to every constructor below.
	 */
	Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));

	@Test
	public void anUnknownNameMakesAnEmptyCocktail() {
		// A name the cocktail doesn't know gives an empty ingredient list, while "mojito", even in
		// lower case, gives five ingredients.
		assertTrue(new Cocktail(ctx, "Lemonade", 0, 8, 1, 15, 270, 300, 320, 480).cocktail.isEmpty());
		assertEquals(5, new Cocktail(ctx, "mojito", 0, 8, 1, 15, 270, 300, 320, 480).cocktail.size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aDestroyedCocktailCanBeBuiltAndDrawnAgain() {
		new Cocktail(ctx, "Fizzy water with ice", 0, 8, 1, 15, 270, 300, 320, 480).Destroy();
		// The test has no assertion; it passes if building and animating a cocktail after another
		// was destroyed throws nothing.
		new Cocktail(ctx, "Fizzy water with ice", 0, 8, 1, 15, 270, 300, 320, 480).Animate(canvas, 0.0, 0.8f);
	}

	@Test
	public void fruitBelowTheScreenReentersOneScreenAbove() {
		Fruit fruit = new Fruit(ctx.getResources().obtainTypedArray(R.array.limes), null, 0, 1, 1,
				15, 100, 100, 320, 480);
		Object f = fruit.fruits.get(0);
		// Y is one pixel past the bottom plus the image height, so the fruit is fully below the
		// screen. After one frame it sits at -480, one screen height above, with a new X within
		// the width.
		f.setXY(50, 481 + f.img.getHeight());
		fruit.Animate(canvas, 0, 0.8f);
		assertEquals(-480, f.Y, 0);
		assertTrue(f.X >= 0 && f.X <= 320);
	}

	@Test
	public void glassBubbleSixScreensAboveRespawnsInTheFirstScreenAtRest() {
		FizzyWater fizzy = new FizzyWater(ctx.getResources().obtainTypedArray(R.array.blue_bubbles),
				1, 0xFFFFFFFF, 15, 320, 480);
		Bubble b = fizzy.glBubbles[0];
		// -480 * 6 = -2880, six screens above. One frame later the bubble is back within 0..480
		// and has speed 0.
		b.setXY(10, -480 * 6);
		fizzy.Animate(canvas, 0, 0.8f);
		assertEquals(0, b.speed, 0);
		assertTrue(b.Y >= 0 && b.Y <= 480);
	}
}
