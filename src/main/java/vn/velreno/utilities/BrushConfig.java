/*
 * Holds one brush's settings: size, alpha, Porter-Duff mode and softness. A positive softness
 * builds a normal-style BlurMaskFilter of that radius; zero or below leaves no filter. setBlur
 * rebuilds or clears the filter later. The copy constructor copies every field, but the new object
 * shares the same MaskFilter instance.
 */
package vn.velreno.utilities;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.PorterDuff;

/**
 * A class whose instances contain current drawing mode preferences
 */
public class BrushConfig 
{
	public int brushSize;
	public int brushTrans;
	public PorterDuff.Mode brushMode;
	public int softProgress;
	public float softRadius;
	public float maxSoft;
	public MaskFilter mBlur;
	
	public BrushConfig(int size, int trans, PorterDuff.Mode mode, float soft)
	{
		brushSize = size;
		brushTrans = trans;
		brushMode = mode;
		
		softRadius = soft;
		
		if (softRadius > 0)
		{
			// The division is on ints before widening, so a brushSize of 25 gives maxSoft 12.0,
			// not 12.5.
			maxSoft = brushSize / 2;
			mBlur = new BlurMaskFilter(softRadius, BlurMaskFilter.Blur.NORMAL);
		}
		else
		{
			maxSoft = 0;
			mBlur = null;
			softProgress = 0;
		}
	}
	
	public BrushConfig (BrushConfig bc)
	{
		brushSize = bc.brushSize;
		brushTrans = bc.brushTrans;
		brushMode = bc.brushMode;
		softRadius = bc.softRadius;
		softProgress = bc.softProgress;
		maxSoft = bc.maxSoft;
		mBlur = bc.mBlur;
	}
	
	public void setBlur(float soft)
	{
		// The old filter is dropped first, so a non-positive soft value ends with mBlur null and
		// softRadius zero.
		mBlur = null;
		if (soft > 0)
		{
			softRadius = soft;
			maxSoft = brushSize / 2;
			mBlur = new BlurMaskFilter(softRadius, BlurMaskFilter.Blur.NORMAL);
		}
		else
		{
			maxSoft = 0;
			softRadius = 0;
		}
	}
}
