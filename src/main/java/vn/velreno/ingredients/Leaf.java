/*
 * Builds a fixed set of leaf sprites from a list of drawables and moves them every frame. The
 * constructor passes the screen size to Ingredient and then runs init. After that, Animate spins,
 * moves and respawns each leaf, and Destroy releases them.
 */
package vn.velreno.ingredients;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import vn.velreno.objects.Object;

public class Leaf extends Ingredient{
	Object[] leaf;

	
	public Leaf(TypedArray leafList, Bitmap bubImg, int movDir, int maxObjects, int minSpeed, int maxSpeed, int minSize, int maxSize, int scrW, int scrH) {
		super(scrW, scrH);
		init(leafList, bubImg, movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize);	
	}
	
	public void init(TypedArray leafList, Bitmap bubImg, int movDir, int maxObjects, int minSpeed, int maxSpeed, int minSize, int maxSize) {
		// Only half of maxObjects is used, by integer division, so 7 gives 3 leaves.
		leaf = new Object[maxObjects/2];
		for (int i = 0; i < leaf.length; i++) {
			int size = math.rndRange(minSize, maxSize);
			int x = math.rndRange(0, screen_width-(size/2));
			int y = math.rndRange(0,screen_height*3)*-1;
			// With maxSpeed 3 the draw spans -2 to 3, and any result of 0 or less falls back to
			// minSpeed.
			float speed = math.rndRange(maxSpeed-5, maxSpeed);
			if (speed<=0) speed = minSpeed;
			int direct;
			// Even and odd indices get opposite directions.
			if (i%2==0) 
				direct=1; 
			else		
				direct=-1;
			Drawable d = leafList.getDrawable(math.rndRange(0, leafList.length()-1));
			Bitmap leafImg = Bitmap.createScaledBitmap(((BitmapDrawable) d).getBitmap(), size, size, false);
			leaf[i] = new Object(i, leafImg, x, y, size, speed, movDir, direct, bubImg, 50);
			leaf[i].setScreenSize(screen_width, screen_height);
		}
		// The TypedArray is recycled here, so each init call needs a new one.
		leafList.recycle();
	}
	
	public void Destroy() {
		for(Object l: leaf) {
			l.Destroy();
		}
	}
	
	public void Animate(Canvas canvas, double angle, float d) {
		for (Object i : leaf) {
			// The spin follows the speed: a speed of 4 adds 0.2 to the angle per frame.
			i.angle += i.speed*0.05f;
			i.Rotate(canvas, i.angle);
			i.Movement(angle, d);
			// respawn above the screen once the leaf has fallen out of view
			if (i.Y > screen_height+i.img.getHeight()) {
				float x = math.rndRange(0, screen_width);
				i.setXY(x, -screen_height);
			}
		}
	}
}
