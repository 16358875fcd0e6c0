/*
 * Gives ice cubes the same falling and spinning animation as Fruit, kept in a fixed array instead
 * of a list. Each cube's image is scaled to its random size once at build time, and Animate spins
 * it at half the rate Fruit uses.
 */
package vn.velreno.ingredients;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import vn.velreno.objects.Object;

//------------------------------------------------------------------------------------------------
public class Ice extends Ingredient {
	//----------------------------------------
	Object[] ice;
	//----------------------------------------
	public Ice(TypedArray iceList, Bitmap bubImg, int movDir, int maxObjects, int minSpeed, int maxSpeed, int minSize, int maxSize, int scrW, int scrH) {
		super(scrW, scrH);
		//-----------------------
		init(iceList, bubImg, movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize);
	}
	public void init(TypedArray iceList, Bitmap bubImg, int movDir, int maxObjects, int minSpeed, int maxSpeed, int minSize, int maxSize) {
		//-------------
		ice = new Object[maxObjects/2];
		for (int i = 0; i < ice.length; i++) {
			//-----------------------------------------------
			int size = math.rndRange(minSize,maxSize);
			int x = math.rndRange(0, screen_width - size/2);
			int y = math.rndRange(0, screen_height*3)*(-1);
			float speed = math.rndRange(maxSpeed - 5, maxSpeed);
			if (speed <= 0) speed = minSpeed; //страховка скорости
			//-----------------------------------------------
			int direct;
			if(i % 2 == 0) {direct = 1;} else {direct = -1;}
			//-----------------------------------------------
			Drawable d = iceList.getDrawable(math.rndRange(0, iceList.length()-1));
			Bitmap iceImg = ((BitmapDrawable) d).getBitmap();
            // Square scaling makes each cube size by size pixels whatever the source image's
            // shape, without filtering. A size of zero makes createScaledBitmap throw.
            iceImg = Bitmap.createScaledBitmap(iceImg, size, size, false);
			//-----------------------------------------------
			ice[i] = new Object(i, iceImg, x, y, size, speed, movDir, direct, bubImg, 50);
			//-----------------------------------------------
			ice[i].setScreenSize(screen_width, screen_height);
		}
		// Recycled once after the loop, since every cube reads from the same array.
		iceList.recycle();
	}
	@Override
	public void Destroy() {
		for(Object i : ice)
			i.Destroy();
	}
	@Override
	public void Animate(Canvas canvas, double angle, float d) {
		//--------------------
		for (Object i : ice) {
			// Spin grows by 5% of the speed each frame; speed 20, for example, adds 1 to the angle
			// per call.
			i.angle += i.speed*0.05f;
			i.Rotate(canvas, i.angle);
			i.Movement(angle, d);
			if (i.Y > screen_height + i.img.getHeight()) {
				float x = math.rndRange(0, screen_width);
				i.setXY(x, -screen_height);
			}
		}
	}
}
//------------------------------------------------------------------------------------------------
