/*
 * Shows the wallpaper's preference screen and, on some openings, an interstitial ad. Preferences
 * from R.xml.wallpaper_settings are bound to the Constants.SHARED_PREFS_NAME file, which the
 * engine reads. An opening counter kept in the activity's own private preferences under "save" is
 * read, wrapped at 4, used to decide whether to load the ad, then incremented and committed. The
 * activity listens for preference changes while it exists, though its callback does nothing.
 */
package vn.velreno.juice_livewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import vn.velreno.utils.Constants;

public class WallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	public SharedPreferences sharedPref;

	// Google ADS
	public InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Activity-specific file, separate from the wallpaper settings; it only holds the opening
		// counter.
		sharedPref = getPreferences(MODE_PRIVATE);

		// Must come before addPreferencesFromResource so the preferences are stored where the
		// wallpaper engine reads them.
		getPreferenceManager().setSharedPreferencesName(Constants.SHARED_PREFS_NAME);

		addPreferencesFromResource(R.xml.wallpaper_settings);

		setContentView(R.layout.main);

		// Google ADS: shown on the second and third of every four openings
		count = sharedPref.getInt("save", 0);

		// Trace: stored 0 gives no ad and saves 1; 1 and 2 show ads; 3 gives no ad and saves 4; 4
		// wraps to 0, so the cycle repeats.
		if (count == 4)
			count = 0;

		if (count > 0 && count < 3) {

			interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");

			// Create ad request.
			AdRequest adRequest = new AdRequest();
			// Begin loading your interstitial.

			interstitial.loadAd(adRequest);

			// The ad is shown only once it has been received, and only if the callback reports
			// this same interstitial.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onDismissScreen(Ad arg0) {
				}

				@Override
				public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
				}

				@Override
				public void onLeaveApplication(Ad arg0) {
				}

				@Override
				public void onPresentScreen(Ad arg0) {
				}

				@Override
				public void onReceiveAd(Ad arg0) {
					Log.d("OK", "Received ad");
					if (arg0 == interstitial) {
						interstitial.show();
					}
				}
			});
		}

		count++;
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("save", count);
		// commit writes synchronously, so the next opening sees the new count.
		editor.commit();
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	private int count = 0;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {

		// Matches the registration in onCreate.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroy();

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	@Override
	public void onBackPressed() {
		finish();

	}

}
