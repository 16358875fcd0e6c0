/*
 * Paints the liquid background as full-screen rectangles shaded by gradients. The constructor
 * reads four palette entries, and initPaints builds the gradient paints from them once. Draw fills
 * the screen with the horizontal centerPaint band and then lays the partly transparent radial
 * frontPaint over it. Animate ignores the angle and step and only redraws, so this layer never
 * moves.
 */
package vn.velreno.ingredients;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

//------------------------------------------------------------------------------------------------
public class Drink extends Ingredient {
	//---------------------------------------------------------
	int darkColor, lightColor, backColorDark, backColorLight;
	String juiceName;
	//---------------------------------------------------------
	Paint backPaint, frontPaint, centerPaint;
	int paintRadius, paintX, paintY, alpha1, alpha2;
	//---------------------------------------------------------
	public Drink(int[] j, int scrW, int scrH) {
		super(scrW, scrH);
		//-----------------------
		darkColor = j[0];
		// Palette order: index 0 is the dark colour, 1 the light one, 2 the light back colour and
		// 3 the dark back colour.
		lightColor = j[1];
		backColorLight = j[2];
		backColorDark = j[3];
		//-----------------------
		initPaints();
	}
	//------------------------------------------------------------------------------------------------
	public void Destroy() {
		// Only clears the paint references, so Draw must not run after this and Destroy has to be
		// the last call on the layer.
		backPaint = null; frontPaint = null; centerPaint = null;
	}
    private void initPaints(){
        if (backPaint==null) backPaint = new Paint();
        backPaint.setDither(true);
        backPaint.setAntiAlias(true);
        //----------------------
        alpha1 = 255;
        backPaint.setAlpha(alpha1);
        //----------------------
        paintRadius = 0;
        // The radius is the longer screen side, so on a 1080 by 1920 screen each radial gradient
        // spans 1920 pixels from its centre.
        if (screen_width > screen_height) paintRadius = screen_width; else paintRadius = screen_height;
        paintX = screen_width / 2;
        paintY = screen_height;
        // Centred at the bottom middle, this gradient runs from lightColor at the centre to
        // darkColor at the radius, and CLAMP keeps darkColor beyond that.
        backPaint.setShader(new RadialGradient(paintX, paintY, paintRadius, lightColor, darkColor, Shader.TileMode.CLAMP));
        //-----------------------------------------
        if (frontPaint==null) frontPaint = new Paint();
        frontPaint.setDither(true);
        frontPaint.setAntiAlias(true);
        // Alpha 200 of 255 lets part of the centre band show through when the front layer is drawn
        // over it.
        alpha2 = 200;
        frontPaint.setAlpha(alpha2);
        //----------------------
        if (screen_width > screen_height) paintRadius = screen_width; else paintRadius = screen_height;
        paintX = screen_width / 2;
        // The front gradient's centre sits an eighth of the height above the bottom, for example
        // at y 1680 on a 1920-high screen.
        paintY = screen_height*7 / 8;
        frontPaint.setShader(new RadialGradient(paintX, paintY, paintRadius, backColorLight, backColorDark, Shader.TileMode.CLAMP));
        //-----------------------------------------
        if (centerPaint==null) centerPaint = new Paint();
        centerPaint.setDither(true);
        centerPaint.setAntiAlias(true);
        centerPaint.setAlpha(255);
        int[] colors = new int[] {darkColor, backColorLight, lightColor, backColorLight, darkColor};
        // The stops mirror around 0.5: dark at both edges, the light back colour at 35% and 65%,
        // and lightColor in the middle, giving a band brightest at the vertical centre line.
        float[] positions = new float[] {0f, 0.35f, 0.5f, 0.65f, 1.0f};
        centerPaint.setShader(new LinearGradient(0,0,screen_width,0, colors, positions, Shader.TileMode.CLAMP));
    }
    //------------------------------------------------------------------------------------------------
    public void Draw(Canvas canvas) {
        // The centre band is drawn first and the front gradient second, so the order decides which
        // one lies on top.
        canvas.drawRect(0, 0, screen_width, screen_height, centerPaint);
		canvas.drawRect(0, 0, screen_width, screen_height, frontPaint);
	}
    //------------------------------------------------------------------------------------------------
	@Override
	public void Animate(Canvas canvas, double angle, float d) {
		Draw(canvas);
	}
}
//------------------------------------------------------------------------------------------------
