/*
 * Captures one finished stroke by copying the given path into its own Path and reading the current
 * brush values into a Paint. Later edits to the source path or to the BrushConfig's primitive
 * fields do not change the stored stroke. Draw replays it onto any canvas.
 */
package vn.velreno.utilities;

import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class Drawing 
{
	Path path;
	Paint paint;
	int size;
	PorterDuff.Mode mode;
	int alpha;
	MaskFilter blur;
	public float scaleCanvas;
	public float scaleFactor;
	public float scaleDrawing;
	public Drawing(Path pt, BrushConfig brConfig)
	{
		path = new Path(pt);
		size = brConfig.brushSize;
		mode = brConfig.brushMode;
		alpha = brConfig.brushTrans;
		blur = brConfig.mBlur;
		
		paint = new Paint();
		scaleDrawing = 1.0f;
		
		paint.setAntiAlias(true);
		paint.setDither(true);
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setStrokeJoin(Paint.Join.ROUND);
	    paint.setStrokeCap(Paint.Cap.ROUND);
	    paint.setStrokeWidth(size);
		// The stroke colour is a fixed dark grey, and brushTrans sets only its alpha (0 to 255).
		paint.setARGB(alpha, 42, 42, 42);
		paint.setMaskFilter(blur);
		// The brush mode decides how the stroke combines with existing pixels; for example, CLEAR
		// erases instead of painting.
		PorterDuffXfermode xMode =  new PorterDuffXfermode(mode);
		paint.setXfermode(xMode);
	}
	
	public void Draw(Canvas c)
	{
		c.drawPath(path, paint);
	}
}
