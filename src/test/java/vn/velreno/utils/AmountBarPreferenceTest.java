/*
 * Opens the settings activity and presses D-pad keys on the objects_numbers seek bar, where each
 * press moves the value by one. It reads the persisted int after each round of presses. It also
 * checks that stored values outside a bar's range are clamped when the screen opens.
 */
package vn.velreno.utils;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.velreno.juice_livewallpaper.R;
import vn.velreno.juice_livewallpaper.WallpaperSettings;

@RunWith(RobolectricTestRunner.class)
public class AmountBarPreferenceTest {
	/**
	 * This is the preference file the settings activity reads and writes.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("wallpaper_settings", 0);

	SeekBar bar(WallpaperSettings settings, String key) {
		ListView list = (ListView) settings.findViewById(android.R.id.list);
		// getView with the list as parent builds and binds the row, so the bar has its range,
		// progress and listener.
		return (SeekBar) settings.findPreference(key).getView(null, list).findViewById(R.id.seekbar);
	}

	void press(SeekBar bar, int keyCode, int times) {
		for (int i = 0; i < times; i++)
			bar.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void theSeekBarStoresItsIntWithinMinAndMax() {
		WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
		// Opening the screen stores 8 as the starting value.
		assertEquals(8, prefs.getInt("objects_numbers", 0));
		SeekBar bar = bar(settings, "objects_numbers");
		press(bar, KeyEvent.KEYCODE_DPAD_RIGHT, 1);
		assertEquals(9, prefs.getInt("objects_numbers", 0));
		// Ten more presses stop at 12, the top of the range.
		press(bar, KeyEvent.KEYCODE_DPAD_RIGHT, 10);
		assertEquals(12, prefs.getInt("objects_numbers", 0));
		// Twenty presses left stop at 4, the bottom of the range.
		press(bar, KeyEvent.KEYCODE_DPAD_LEFT, 20);
		assertEquals(4, prefs.getInt("objects_numbers", 0));
	}

	@Test
	public void aStoredValueOutOfRangeIsBroughtWithin() {
		prefs.edit().putInt("objects_size", 999).putInt("objects_speed", -5).commit();
		Robolectric.setupActivity(WallpaperSettings.class);
		// On opening, 999 is clamped down to 350 and -5 up to 1, and both are written back.
		assertEquals(350, prefs.getInt("objects_size", 0));
		assertEquals(1, prefs.getInt("objects_speed", 0));
	}
}
