/*
 * A settings row that shows the preference's usual title row with a seek bar stacked under it, and
 * stores the chosen int. The bar's progress is an offset from minValue, so a bar with max maxValue
 * - minValue covers minValue..maxValue. Every value passes through setValue, which clamps it and
 * persists it. That covers both the first value the preference gets and each move the user makes.
 * The range is read once from the XML attributes and defaults to 0..100.
 */
package vn.velreno.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import vn.velreno.juice_livewallpaper.R;

/**
 * A seek bar from minValue to maxValue under the preference's title; it persists its value as an
 * int.
 */
public class AmountBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private final int minValue, maxValue;
	private int value;

	public AmountBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.com_thesun_utils_AmountBarPreference);
		minValue = a.getInt(R.styleable.com_thesun_utils_AmountBarPreference_minValue, 0);
		maxValue = a.getInt(R.styleable.com_thesun_utils_AmountBarPreference_maxValue, 100);
		a.recycle();
		// Starting at minValue means that, when nothing is stored yet, onSetInitialValue's
		// getPersistedInt(value) falls back to the bottom of the range.
		value = minValue;
	}

	/** Keeps the value within minValue..maxValue and persists it. */
	public void setValue(int v) {
		// Example with range 4..12: v = 20 gives 12 and v = -5 gives 4.
		value = Math.max(minValue, Math.min(maxValue, v));
		persistInt(value);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, minValue);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// A restored value is clamped and written back like any other. A stored 999 with a maximum
		// of 350 becomes 350.
		setValue(restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(super.onCreateView(parent));
		SeekBar bar = new SeekBar(getContext());
		bar.setId(R.id.seekbar);
		layout.addView(bar);
		return layout;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		SeekBar bar = (SeekBar) view.findViewById(R.id.seekbar);
		// The listener is taken off while max and progress are set, so these calls from code don't
		// reach onProgressChanged.
		bar.setOnSeekBarChangeListener(null);
		bar.setMax(maxValue - minValue);
		// Example: with min 4, max 12 and value 8, the bar gets max 8 and progress 4.
		bar.setProgress(value - minValue);
		bar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Only moves made by the user count, and callChangeListener lets a registered listener
		// refuse the new value before it is stored.
		if (fromUser && callChangeListener(minValue + progress))
			setValue(minValue + progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}
}
