/*
 * Manages a list of spinning fruit sprites that fall through the scene and wrap back to the top.
 * init gives each sprite a random image from the resource array, sizes it and places it above the
 * screen, alternates its spin direction and sets its screen size. Animate advances the spin,
 * rotates the sprite on the canvas, moves it, and re-places any sprite that has passed below the
 * bottom.
 */
package vn.velreno.ingredients;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import vn.velreno.objects.Object;

//------------------------------------------------------------------------------------------------
public class Fruit extends Ingredient {
	//-------------------------------
	int direct = 0;
	int index = 0;
	List<Object> fruits;
	//-------------------------------
	public Fruit(TypedArray fruitList, Bitmap bubImg, int movDir, int maxObjects, int minSpeed, int maxSpeed, int minSize, int maxSize, int scrW, int scrH) {
		super(scrW, scrH);
		//-----------------------
		init(fruitList, bubImg, movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize);
	}
	public void addFruit(int key, Bitmap fruitImg, Bitmap bubImg, int movDir, int x, int y, int size, int speed) {
		//-----------	
		fruits.add(new Object(key, fruitImg, x, y, size, speed, movDir, direct, bubImg, 50));
		index++;
	}
	public void init(TypedArray fruitList, Bitmap bubImg, int movDir, int maxObjects, int minSpeed, int maxSpeed, int minSize, int maxSize) {
		//-------------
		fruits = new ArrayList<Object>();
		for (int i = 0; i < maxObjects; i++) {
			//-------------------------------------------------
			int size = math.rndRange(minSize,maxSize);
			// x stays at least half a sprite short of the right edge. y is negated, so every
			// sprite starts between zero and three screen heights above the top.
			int x = math.rndRange(0, screen_width - size/2);
			int y = math.rndRange(0, screen_height*3)*(-1);
			// Speed is drawn from the top five of maxSpeed. When maxSpeed is 5 or less that range
			// can reach zero or below, and minSpeed is used instead; maxSpeed 3, for example,
			// draws from -2 to 3.
			float speed = math.rndRange(maxSpeed - 5, maxSpeed);
			if (speed <= 0) speed = minSpeed; //страховка скорости
			//-------------------------------------------------
			if(i % 2 == 0) direct = 1;	else direct = -1;
			//-------------------------------------------------
			Drawable d = fruitList.getDrawable(math.rndRange(0, fruitList.length()-1));
			Bitmap fruitImg = ((BitmapDrawable) d).getBitmap();
			//-------------------------------------------------
			addFruit(i, fruitImg, bubImg, movDir, x, y, size, (int)speed);	
			//-------------------------------------------------
			fruits.get(i).setScreenSize(screen_width, screen_height);
		}
		fruitList.recycle();
	}
	//------------------------------------------------------------------------------------------------
	public void Destroy() {
		for(Object f : fruits) 
			f.Destroy();
	}
	//------------------------------------------------------------------------------------------------
	@Override
	public void Animate(Canvas canvas, double angle, float d) {
		for (Object f : fruits) {
			// Spin grows by a tenth of the speed each frame, twice the rate Ice uses, so faster
			// fruit also spins faster.
			f.angle += f.speed * 0.1f;
			f.Rotate(canvas, f.angle);
			f.Movement(angle, d);
			// Once a sprite is a full image height below the bottom, it restarts one screen height
			// above the top at a random x.
			if (f.Y > screen_height + f.img.getHeight()) {
				float x = math.rndRange(0, screen_width);
				f.setXY(x, -screen_height);
			}
		}
	}
}
//------------------------------------------------------------------------------------------------
