/*
 * Animates three sets of moving sprites over the drink: two sets of plain dots and one set of
 * image bubbles. The constructor reads two bubble images and then fills all three arrays with the
 * same count. The white dots are placed in one narrow column chosen at random, the tinted dots
 * across the whole width, and the image bubbles over a tall area. Each frame Animate moves and
 * draws every dot and bubble, and sends any image bubble that has gone far above the top back to a
 * random spot on screen.
 */
package vn.velreno.ingredients;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import vn.velreno.objects.Bubble;
import vn.velreno.objects.Dot;

public class FizzyWater extends Ingredient {
	//---------------------------------------------------------
	String drinkName;
	//---------------------------------------------------------
	Bitmap bubImg, glBubImg;
	Dot[] oxiBubbles, oxiBubbles1;
	Bubble[] glBubbles;
	//---------------------------------------------------------
	public FizzyWater(TypedArray bubs, int glBubNumber, int bubColor, int spd, int scrW, int scrH) {
		super(scrW, scrH);
		//---------------------------------------------------------
		setBubImg(bubs);
		//---------------------------------------------------------
		screen_width = scrW; screen_height = scrH;
		//---------------------------------------------------------
		int range = screen_width / 10;
		// The white-dot column is a tenth of the screen wide and starts at least 20 pixels from
		// the left. On a 1080-wide screen range is 108 and minX is drawn between 20 and 952, so
		// the column ends by 1060.
		int minX = math.rndRange(20, screen_width - range - 20);
		int maxX = minX + range;
		// All three arrays get glBubNumber entries, which Cocktail sets to five times its
		// maxObjects.
		initOxiBubbles(glBubNumber, minX, maxX, spd);
		initOxiBubbles1(glBubNumber, spd, bubColor);
		initGlassBubbles(glBubNumber);
	}
	//------------------------------------------------------------------------------------------------
	public void Destroy() {
		//---------------------------------------------------------
		if (bubImg != null) bubImg.recycle(); bubImg = null;
		// Each bitmap is recycled and then cleared; the null checks skip an image that is already
		// cleared.
		if (glBubImg != null) glBubImg.recycle(); glBubImg = null;
		for(Dot d : oxiBubbles) d.Destroy();
		for(Dot d: oxiBubbles1) d.Destroy();
		for(Bubble b: glBubbles) b.Destroy();	
		//---------------------------------------------------------
	}
	//------------------------------------------------------------------------------------------------
	public void setBubImg(TypedArray bubList) {
		//----------------------------------------------
		Drawable d = bubList.getDrawable(0);
		// Slot 0 of the array becomes bubImg and slot 1 becomes glBubImg; both must be bitmap
		// drawables or the casts throw. Both are copies, as Destroy recycles them and the
		// resources keep the originals for the next build.
		this.bubImg = ((BitmapDrawable) d).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
		//----------------------------------------------
		d = bubList.getDrawable(1);
		this.glBubImg = ((BitmapDrawable) d).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
		// The TypedArray passed in is recycled here, so the caller must not read it after this
		// constructor runs.
		bubList.recycle();
		//----------------------------------------------
	}
    //------------------------------------------------------------------------------------------------
    private void initGlassBubbles(int glBubNumber) {
        glBubbles = new Bubble[glBubNumber];
        for (int i = 0; i<glBubbles.length; i++) {
            int x = math.rndRange(0, screen_width);
            // Start heights span four screen heights down from the top, for example y up to 7680
            // on a 1920-high screen, so most bubbles begin outside the visible area.
            int y = math.rndRange(0, screen_height*4);
            int size = math.rndRange(4,50);
            float bubVar = math.rndRange(1,5);
            // A value from the 1 to 5 range scaled this way becomes a per-bubble variance of
            // 0.00001 to 0.00005.
            bubVar *= 0.00001f;
            glBubbles[i] = new Bubble(glBubImg, x, y, size, bubVar, 0.001f);
        }
    }
    //------------------------------------------------------------------------------------------------
    private void initOxiBubbles(int oxiBubNumber, float minX, float maxX, int maxSpeed) {
        oxiBubbles = new Dot[oxiBubNumber];
        for (int i = 0; i<oxiBubbles.length; i++) {
            float x = math.rndRange((int) minX, (int) maxX);
            // White dots start one to three screen heights down, below the visible area, with a
            // speed of two to five times maxSpeed.
            float y = math.rndRange(screen_height, screen_height*3);
            float speed = math.rndRange(maxSpeed*2, maxSpeed*5);
            float size = math.rndRange(1,3);
            int color = 0xFFFFFFFF;
            int alpha = math.rndRange(100,255);
            oxiBubbles[i] = new Dot(x, y, speed, size, color, alpha);
        }
    }
    //------------------------------------------------------------------------------------------------
    private void initOxiBubbles1(int oxiBubNumber, int maxSpeed, int backColorLight) {
        oxiBubbles1 = new Dot[oxiBubNumber];
        for (int i = 0; i<oxiBubbles1.length; i++) {
            float x = math.rndRange(0, screen_width);
            // Tinted dots start further down, two to three heights, move more slowly at one to two
            // times maxSpeed, and are drawn at full alpha in the palette colour passed in.
            float y = math.rndRange(screen_height*2, screen_height*3);
            float speed = math.rndRange(maxSpeed, maxSpeed*2);
            float size = math.rndRange(1,4);
            int color = backColorLight;
            int alpha = 255;
            oxiBubbles1[i] = new Dot(x, y, speed, size, color, alpha);
        }
    }
    //------------------------------------------------------------------------------------------------
	@Override
	public void Animate(Canvas canvas, double angle, float d) {
		// Both dot sets are drawn before the image bubbles, so the bubbles appear over them.
		for (Dot o : oxiBubbles) {
			o.MoveAngle(angle, d);
			o.Draw(canvas);
		}
		for (Dot o1 : oxiBubbles1) {
			o1.MoveAngle(angle, d);
			o1.Draw(canvas);
        }
		for (Bubble gb : glBubbles) {
			gb.MoveAngleBoost(angle, d);
			gb.Draw(canvas);
			// An image bubble counts as spent once its Y is six screen heights above the top, for
			// example -11520 on a 1920-high screen. It is then moved to a random point on screen
			// with its speed reset to zero. Dots are not repositioned by this method.
			if (gb.Y <= - screen_height*6) {
				float x = math.rndRange(0, screen_width);
				float y = math.rndRange(0, screen_height);
				gb.setXY(x, y);
				gb.speed = 0;
			}
		}	
	}
}
//------------------------------------------------------------------------------------------------
