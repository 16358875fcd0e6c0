/*
 * Walks the app as a phone user would. It starts the activity named by the package's launch intent
 * and clicks Set wallpaper. It resolves the wallpaper service in the intent that click starts, and
 * runs that service's engine for 400 main-looper tasks onto a bitmap surface. Last it opens the
 * settings activity named by the wallpaper's metadata. Each screen is saved as a PNG under
 * target/screens. The surface lives in a static field on ShadowBaseSurfaceHolder, so tearDown
 * clears it before the next test.
 */
package vn.velreno.juice_livewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: plays the host's part as a phone would, from the launcher to the wallpaper and its
 * settings, and saves what each screen shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
	@After
	public void tearDown() {
		// The static field outlives the test in the same JVM. Setting it to null makes lockCanvas
		// return null again.
		ShadowBaseSurfaceHolder.surface = null;
	}

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();

		// The launcher starts the manifest's MAIN / LAUNCHER activity.
		Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
		// The class is taken from the launch intent's component, so the test follows whatever
		// activity the manifest declares.
		Activity menu = Robolectric.buildActivity(activity(launch.getComponent().getClassName()),
				launch).setup().get();
		save(screen(menu), "menu.png");

		// Set wallpaper asks for this wallpaper's preview; the host starts the service that the
		// manifest declares for it.
		menu.findViewById(R.id.setButton).performClick();
		// The click's started intent carries the wallpaper's component in this extra.
		ComponentName chosen = shadowOf(menu).getNextStartedActivity().getParcelableExtra(
				"android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
		// GET_META_DATA makes the ResolveInfo carry the service's metadata, which the
		// WallpaperInfo constructor needs to read the wallpaper XML and its settings activity.
		ResolveInfo declared = pm.resolveService(new Intent(WallpaperService.SERVICE_INTERFACE)
				.setComponent(chosen), PackageManager.GET_META_DATA);
		WallpaperInfo wallpaper = new WallpaperInfo(app, declared);
		// The cast fails with a ClassCastException if the manifest declares any service other than
		// WallpaperLive.
		WallpaperLive service = (WallpaperLive) Robolectric.buildService(
				Class.forName(declared.serviceInfo.name).asSubclass(WallpaperService.class))
				.create().get();

		// With the qualifiers above, 360dp by 640dp at xhdpi (density 2) gives 720 by 1280 pixels.
		int w = app.getResources().getDisplayMetrics().widthPixels;
		int h = app.getResources().getDisplayMetrics().heightPixels;
		WallpaperLive.WallpaperEngine engine = WallpaperHost.start(service, w, h);
		// Each runOneTask runs one queued main-looper message. Four hundred of them let the
		// picture move on from its first frame.
		for (int frame = 0; frame < 400; frame++)
			shadowOf(Looper.getMainLooper()).runOneTask();
		save(ShadowBaseSurfaceHolder.surface, "wallpaper.png");
		// The settings screen covers the wallpaper.
		engine.onVisibilityChanged(false);

		// The settings activity that xml/wallpaper.xml names.
		Activity settings = Robolectric.buildActivity(activity(wallpaper.getSettingsActivity()))
				.setup().get();
		save(screen(settings), "settings.png");
	}

	static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
		return Class.forName(name).asSubclass(Activity.class);
	}

	static Bitmap screen(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size from setup(). A zero width or height
		// would make createBitmap throw.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		return b;
	}

	static void save(Bitmap b, String name) throws IOException {
		File file = new File("target/screens", name);
		// mkdirs creates target/screens on the first save; its result is ignored when the
		// directory already exists.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// compress returns false when it could not write, and the assert turns that into a
			// test failure rather than an empty file.
			assertTrue(b.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
		System.out.println("Saved " + file.getAbsolutePath());
	}
}
