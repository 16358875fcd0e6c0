/*
 * Drives the wallpaper engine through WallpaperHost on a 320 by 480 bitmap, stepping the main
 * looper one task per frame. While the engine runs, edits to the "wallpaper_settings" preferences
 * switch the cocktail, the gyroscope and shake. Sensor readings are injected through Robolectric's
 * sensor-manager shadow. AngleRecorder stands in as the cocktail's only ingredient to capture the
 * tilt angle each frame hands to Animate. Frames are compared as raw pixel arrays, and private
 * engine fields are read by reflection.
 */
package vn.velreno.juice_livewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import vn.velreno.ingredients.Cocktail;
import vn.velreno.ingredients.DrinkColors;
import vn.velreno.ingredients.Ingredient;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperLiveTest {
	WallpaperLive service;
	SharedPreferences prefs;
	SensorManager sensors;
	ShadowLooper looper;

	@Before
	public void setUp() {
		service = Robolectric.setupService(WallpaperLive.class);
		// Mode 0 is MODE_PRIVATE. Commits to this file are what the running engine reacts to in
		// the tests below.
		prefs = service.getSharedPreferences("wallpaper_settings", 0);
		sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		looper = shadowOf(Looper.getMainLooper());
	}

	@After
	public void tearDown() {
		// The surface bitmap is static, so it is cleared for the next test.
		ShadowBaseSurfaceHolder.surface = null;
	}

	/** Records the tilt angle that the engine hands its cocktail for each frame. */
	static class AngleRecorder extends Ingredient {
		/**
		 * The angle stays NaN until Animate runs, so a frame that never reaches the ingredient
		 * fails the numeric asserts in the gyroscope test.
		 */
		double angle = Double.NaN;

		AngleRecorder() {
			super(0, 0);
		}

		@Override
		public void Animate(Canvas canvas, double angle, float d) {
			this.angle = angle;
		}

		@Override
		public void Destroy() {
		}
	}

	int[] pixels(Bitmap b) {
		int[] p = new int[b.getWidth() * b.getHeight()];
		// The stride equals the width, so rows are packed and pixel (x, y) is at index y * width +
		// x.
		b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return p;
	}

	@Test
	public void drawsEachCocktailFrameAfterFrameWhileVisibleAndStopsWhenHidden() {
		WallpaperLive.WallpaperEngine engine = WallpaperHost.start(service, 320, 480);
		Bitmap surface = ShadowBaseSurfaceHolder.surface;
		for (String name : service.getResources().getStringArray(R.array.drinksfix)) {
			prefs.edit().putString("cocktail_name", name).commit();
			// Committing the name switches the cocktail, and one task draws its first frame.
			looper.runOneTask();
			int[] first = pixels(surface);
			// >>> 24 takes the alpha byte without sign extension. The top-left corner must be
			// fully opaque.
			assertEquals(name, 0xFF, first[0] >>> 24);
			// The bubbles rise from below the screen, a few frames away.
			for (int frame = 0; frame < 10; frame++)
				looper.runOneTask();
			// After ten more frames the picture must differ from the first one.
			assertFalse(name, Arrays.equals(first, pixels(surface)));
		}
		engine.onVisibilityChanged(false);
		// Once hidden, the engine leaves nothing queued, so no further frame is scheduled.
		assertTrue(looper.isIdle());
	}

	@Test
	public void mojitoFrameShowsTheDrinkItsLimesAndItsBubbles() {
		prefs.edit().putString("cocktail_name", "Mojito").putInt("objects_speed", 24).commit();
		WallpaperHost.start(service, 320, 480);
		int lime = 0xFF76FF03, bubble = DrinkColors.LIME_COLORS[2];
		boolean limes = false, bubbles = false;
		// The loop stops as soon as both colours have been seen, or after 300 frames.
		for (int frame = 0; frame < 300 && !(limes && bubbles); frame++) {
			looper.runOneTask();
			for (int p : pixels(ShadowBaseSurfaceHolder.surface)) {
				// Every pixel of every frame must be opaque.
				assertEquals(0xFF, p >>> 24);
				limes |= p == lime;
				bubbles |= p == bubble;
			}
		}
		assertTrue(limes);
		assertTrue(bubbles);
	}

	@Test
	public void destroyedEngineReleasesItsSensorsAndStopsFollowingTheSettings() {
		// The orientation sensor must exist before start so the engine has a sensor to register a
		// listener for.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		WallpaperLive.WallpaperEngine engine = WallpaperHost.start(service, 320, 480);
		assertFalse(shadowOf(sensors).getListeners().isEmpty());
		engine.onDestroy();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		Cocktail before = engine.cocktail;
		prefs.edit().putString("cocktail_name", "Mojito").commit();
		// After onDestroy, a committed cocktail change leaves the same Cocktail object in place,
		// so the engine no longer follows the settings.
		assertSame(before, engine.cocktail);
	}

	/** Delivers a reading to the listeners registered for this sensor. */
	void send(Sensor sensor, float... values) {
		// The event reaches only the listeners registered for this sensor.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
	}

	void shake(Sensor accelerometer) {
		// With z at gravity (9.81), x jumps from 0 to 20 and back, giving one jolt along x.
		for (float x : new float[] { 0, 20, 0 })
			send(accelerometer, x, 0, 9.81f);
	}

	/** Tilts the device to pitch 10° and roll 30°; the angle the engine's next frame steers by. */
	double steer(WallpaperLive.WallpaperEngine engine, Sensor orientation) {
		AngleRecorder objects = new AngleRecorder();
		// A fresh, empty Cocktail holding only the recorder makes the recorded angle the one
		// drawFrame passed in.
		engine.cocktail = new Cocktail();
		engine.cocktail.addIngredient(objects);
		// For TYPE_ORIENTATION the values are azimuth, pitch and roll, so this is pitch 10° and
		// roll 30°.
		send(orientation, 0, 10, 30);
		// drawFrame is called directly so the reading just sent is used without running the
		// looper.
		engine.drawFrame();
		return objects.angle;
	}

	@Test
	public void gyroscopeSteersByRollInPortraitAndPitchInLandscapeAndOffKeepsStraight() {
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		prefs.edit().putBoolean("gyroscope", true).commit();
		WallpaperLive.WallpaperEngine engine = WallpaperHost.start(service, 320, 480);
		// In portrait (320 by 480) the angle is minus the roll in radians: -30° is about -0.5236.
		assertEquals(-Math.toRadians(30), steer(engine, orientation), 1e-9);

		// Swapping to 480 by 320 gives a landscape surface, where the angle becomes the pitch: 10°
		// is about 0.1745.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 320);
		assertEquals(Math.toRadians(10), steer(engine, orientation), 1e-9);

		prefs.edit().putBoolean("gyroscope", false).commit();
		// With the gyroscope off the angle is exactly 0, whatever the tilt.
		assertEquals(0, steer(engine, orientation), 0);
	}

	@Test
	public void shakeWithShakeOnSwitchesToARandomCocktailAndOffKeepsIt() {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		prefs.edit().putString("cocktail_name", "none").commit();
		WallpaperLive.WallpaperEngine engine = WallpaperHost.start(service, 320, 480);

		Cocktail before = engine.cocktail;
		shake(accelerometer);
		// With shake off, the jolt leaves the very same cocktail object.
		assertSame(before, engine.cocktail);

		prefs.edit().putBoolean("shake", true).commit();
		before = engine.cocktail;
		shake(accelerometer);
		assertNotSame(before, engine.cocktail);
		// bTheme is read by reflection. After a shake it must be one of the drinksfix names.
		String theme = ReflectionHelpers.getField(engine, "bTheme");
		assertTrue(Arrays.asList(service.getResources().getStringArray(R.array.drinksfix))
				.contains(theme));
	}
}
