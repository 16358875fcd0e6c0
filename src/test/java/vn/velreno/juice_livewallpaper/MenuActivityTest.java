/*
 * Checks each menu button by its label and by the intent its click starts, read back from
 * Robolectric's record of started activities. Set wallpaper and Exit also finish the menu. Rate
 * falls back to the web store page when only that link resolves. Contact and Share go through a
 * chooser that wraps a SEND intent.
 */
package vn.velreno.juice_livewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	MenuActivity menu;

	@Before
	public void setUp() {
		// setupActivity runs create, start and resume, so the buttons exist before any click.
		menu = Robolectric.setupActivity(MenuActivity.class);
	}

	/**
	 * Checking the label first makes a button with the wrong id fail here. The returned intent is
	 * null when the click started nothing.
	 */
	Intent click(int id, String label) {
		Button button = (Button) menu.findViewById(id);
		assertEquals(label, button.getText().toString());
		button.performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	/** The SEND intent that a chooser offers. */
	Intent sentThroughChooser(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// A chooser carries the real intent in EXTRA_INTENT.
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		return sent;
	}

	@Test
	public void setWallpaperOpensThisWallpapersPreviewAndClosesTheMenu() {
		Intent i = click(R.id.setButton, "Set wallpaper");
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", i.getAction());
		// The component is built from the menu's own package and WallpaperLive, so the preview
		// opens for this app's service.
		assertEquals(new ComponentName(menu, WallpaperLive.class), i.getParcelableExtra(
				"android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void rateOpensTheStorePage() {
		Intent i = click(R.id.rateButton, "Rate");
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=vn.velreno.juice_livewallpaper", i.getDataString());
		// Unlike Set wallpaper, Rate leaves the menu open.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void rateWithoutAnAppStoreOpensTheStorePageOnTheWeb() {
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. The market: link therefore fails, and only the web link
		// registered below, with a made-up browser, can start.
		shadowOf(menu.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
				"http://play.google.com/store/apps/details?id=vn.velreno.juice_livewallpaper"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
		// Comparing data strings checks the package id in the query as well as the host.
		assertEquals(web.getDataString(), click(R.id.rateButton, "Rate").getDataString());
	}

	@Test
	public void contactOpensAMailChooserToSupport() {
		Intent mail = sentThroughChooser(click(R.id.contactButton, "Contact"));
		// The recipient array must match exactly, so it holds one address.
		assertArrayEquals(new String[] { "support@mail.example" },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(menu.getString(R.string.wallpaper_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareOpensAChooserWithTheMessageAndStoreLink() {
		Intent share = sentThroughChooser(click(R.id.shareButton, "Share"));
		assertEquals("Try this cocktail live wallpaper: market://details?id=vn.velreno.juice_livewallpaper",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitClosesTheMenu() {
		// A null intent means Exit started no activity; it only finishes the menu.
		assertNull(click(R.id.exitButton, "Exit"));
		assertTrue(menu.isFinishing());
	}
}
