/*
 * Opens the settings activity against a running engine. The first test checks that every
 * preference key is present and that choosing a cocktail in the list rebuilds the engine's
 * cocktail at once, even while the wallpaper is hidden. The second opens the activity eight times
 * and records which openings request an interstitial. Each request is answered on the main looper,
 * and each ad shown leaves a log line under InterstitialAd.TAG.
 */
package vn.velreno.juice_livewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.ListPreference;

import com.google.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import vn.velreno.ingredients.Cocktail;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	@After
	public void tearDown() {
		ShadowBaseSurfaceHolder.surface = null;
	}

	@Test
	public void opensWithEverySettingAndACocktailChosenReachesTheRunningEngine() {
		WallpaperLive.WallpaperEngine engine = WallpaperHost.start(
				Robolectric.setupService(WallpaperLive.class), 320, 480);
		// The settings screen covers the wallpaper, which stops drawing.
		engine.onVisibilityChanged(false);
		WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
		for (String key : new String[] { "cocktail_name", "move_fruit_key", "objects_speed",
				"objects_numbers", "objects_size", "gyroscope", "shake" })
			assertNotNull(key, settings.findPreference(key));
		Cocktail before = engine.cocktail;

		ListPreference cocktail = (ListPreference) settings.findPreference("cocktail_name");
		// The assert follows with no looper step, so setting the value must reach the engine
		// synchronously through the shared preferences.
		cocktail.setValue("Bellini");

		assertNotSame(before, engine.cocktail);
		assertEquals("Bellini", ReflectionHelpers.getField(engine, "bTheme"));
	}

	@Test
	public void theAdShowsOnTheSecondAndThirdOfEveryFourOpenings() {
		StringBuilder shown = new StringBuilder();
		for (int opening = 1; opening <= 8; opening++) {
			// The log is cleared for each opening so the check sees only this opening's show.
			ShadowLog.clear();
			WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
			// idle runs the posted ad answer, so the ad is received and shown before the check.
			shadowOf(Looper.getMainLooper()).idle();
			boolean requested = settings.interstitial != null;
			boolean shows = !ShadowLog.getLogsForTag(InterstitialAd.TAG).isEmpty();
			// An ad requested on an opening must also be shown, and no ad may be shown without a
			// request.
			assertEquals(requested, shows);
			if (shows)
				shown.append(opening);
			// Each opening is its own activity instance, so the 2, 3, 6, 7 pattern depends on a
			// count that lasts across instances.
			settings.finish();
		}
		// Of openings 1 to 8, the ad comes on 2, 3, 6 and 7: the second and third of each group of
		// four.
		assertEquals("2367", shown.toString());
	}
}
