/*
 * Runs a live wallpaper whose engine animates a Cocktail scene on the wallpaper surface. The
 * engine copies settings from shared preferences into theme, speed, count, size, tilt and shake
 * fields, and rebuilds the Cocktail when settings or surface size change. Orientation readings set
 * a tilt angle that is handed to Cocktail.Animate on each frame, and a sudden jump in acceleration
 * picks a random theme. Drawing is a Runnable posted to the engine's Handler: each run locks the
 * canvas, animates, posts it, and reposts itself while the wallpaper is visible.
 */
package vn.velreno.juice_livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import vn.velreno.ingredients.Cocktail;
import vn.velreno.utilities.Mathematic;
import vn.velreno.utils.Constants;

public class WallpaperLive extends WallpaperService {
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	class WallpaperEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		private SensorManager mSensorManager;
		private Sensor mSensor;
		/**
		 * Latest orientation values; the array reference from the event replaces it on each
		 * reading.
		 */
		float[] orientation = new float[3];
		private final SensorEventListener mListener = new SensorEventListener() {

			@Override
			public void onSensorChanged(SensorEvent event) {
				// The accelerometer only watches for a shake: a jump of the acceleration's
				// magnitude by more than one g between two readings. The first reading only sets
				// the level.
				if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
					float[] a = event.values;
					accelPrevious = accel;
					accel = (float) Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
					// Example: resting magnitude 9.8 followed by 21.0 gives a difference of 11.2,
					// which is above GRAVITY_EARTH (about 9.81), so the theme changes.
					if (isShake && accelPrevious != 0
							&& Math.abs(accel - accelPrevious) > SensorManager.GRAVITY_EARTH)
						changeTheme();
					return;
				}
				// Portrait uses the negated roll (values[2]) and landscape uses the pitch
				// (values[1]), both in radians. For example, a 30 degree roll in portrait gives
				// about -0.524.
				orientation = event.values;
				if (screen_height > screen_width)
					xz_angle = -Math.toRadians(orientation[2]);
				else
					xz_angle = Math.toRadians(orientation[1]);
				// With tilt off, the angle is still computed and then forced to 0, so the scene
				// moves straight.
				if (!isGyro)
					xz_angle = 0;
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

		};

		/**
		 * Tilt angle in radians, written by the sensor callback and read on each frame by animate.
		 */
		private double xz_angle;

		/**
		 * Factor passed with xz_angle to Cocktail.Animate on every frame.
		 */
		private float d = 0.8f;

		boolean isGyro, isShake;

		private int screen_width, screen_height;
		private float comAngle = 0;

		Mathematic math = new Mathematic();

		private String bTheme;

		/**
		 * Start from Constants, but the constructor overwrites them at once from preferences.
		 */
		private int maxSpeed = Constants.MAX_SPEED, maxObjects = Constants.MAX_OBJECTS, maxSize = Constants.MAX_SIZE;

		/**
		 * Bound to the thread that builds the engine; all drawing runs on that thread.
		 */
		private final Handler mHandler = new Handler();
		private SharedPreferences mPrefs;

		/**
		 * Gates the self-reposting in drawFrame, so the loop stops once this is false.
		 */
		private boolean mVisible;
		float scaleFactor = 1.0f;
		private final Runnable mDraw = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};

		/**
		 * Loading settings here through onSharedPreferenceChanged builds the Cocktail before any
		 * surface callback, so drawFrame never finds cocktail null.
		 */
		WallpaperEngine() {
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			screen_width = display.getWidth();
			screen_height = display.getHeight();

			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
			mSensorManager.registerListener(mListener, mSensor,
					SensorManager.SENSOR_DELAY_GAME);
			// One listener serves both sensors, and onSensorChanged tells them apart by sensor
			// type.
			mSensorManager.registerListener(mListener,
					mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
			mPrefs = WallpaperLive.this.getSharedPreferences(
					Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// A null key is harmless because the method ignores the key and reloads every setting.
			onSharedPreferenceChanged(mPrefs, null);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			bTheme = prefs.getString("cocktail_name", "Fizzy water with ice");
			maxSpeed = prefs.getInt("objects_speed", Constants.DEF_SPEED);
			maxObjects = prefs.getInt("objects_numbers", Constants.DEF_OBJECTS);
			maxSize = prefs.getInt("objects_size", Constants.DEF_SIZE);
			isGyro = prefs.getBoolean("gyroscope", false);
			isShake = prefs.getBoolean("shake", false);

			// Kept as text so changeTheme can map it to a movement code again.
			moveFruitString = prefs.getString("move_fruit_key", "All sink");

			moveFruit = chooseMovement(moveFruitString);
			initObjects();
		}

		String moveFruitString;
		int moveFruit;

		/**
		 * Maps the label, ignoring case, to 0, 1 or 2, the movement codes that Object.setMovement
		 * handles; any other text gives -1.
		 */
		private int chooseMovement(String moveKey) {
			int direction = -1;
			if (moveKey.equalsIgnoreCase("All sink"))
				direction = 0;
			else if (moveKey.equalsIgnoreCase("All sink, then float"))
				direction = 1;
			else if (moveKey.equalsIgnoreCase("Some sink, some float"))
				direction = 2;
			return direction;

		}

		/**
		 * Get the cocktail theme and size and nums objects,... according to
		 * settings
		 * */
		public void initObjects() {
			// The size pair is maxSize - 30 and maxSize; for example, 80 gives 50 and 80.
			cocktail = new Cocktail(WallpaperLive.this.getBaseContext(),
					bTheme, moveFruit, maxObjects, Constants.MIN_SPEED, maxSpeed, maxSize - 30,
					maxSize, screen_width, screen_height);
		}

		Cocktail cocktail;

		long curMillis;

		/**
		 * Picks a random cocktail theme and rebuilds the objects.
		 * */
		private void changeTheme() {

			// Runs from the accelerometer callback; the theme comes from R.array.drinksfix and the
			// scene is rebuilt with the current settings.
			cocktail = null;
			String[] themeList = getResources().getStringArray(
					R.array.drinksfix);
			bTheme = themeList[math.rndRange(0, themeList.length - 1)];
			moveFruit = chooseMovement(moveFruitString);
			initObjects();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			surfaceHolder.setFormat(PixelFormat.RGBA_8888);
			setTouchEventsEnabled(true);
			
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Stops the frame loop before detaching both sensors and the preference listener.
			mHandler.removeCallbacks(mDraw);
			mSensorManager.unregisterListener(mListener);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			// Becoming visible starts the loop; becoming hidden drops the pending frame.
			if (visible) {
				mHandler.post(mDraw);
			} else {
				mHandler.removeCallbacks(mDraw);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			screen_width = width;
			screen_height = height;

			// Objects are rebuilt for the new dimensions before the next frame is drawn.
			initObjects();
			mHandler.post(mDraw);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Cleared so that a drawFrame already running does not repost after the surface is
			// gone.
			mVisible = false;
			mHandler.removeCallbacks(mDraw);

		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			mHandler.post(mDraw);
		}

		/**
		 * Acceleration magnitudes; 0 means no reading yet, so the first reading cannot count as a
		 * shake.
		 */
		float accelPrevious = 0, accel = 0;

		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				// lockCanvas may return null when the surface is not ready; that frame is skipped.
				c = holder.lockCanvas();
				if (c != null) {
					animate(c);
				}
			} finally {
				if (c != null)
					try {
						holder.unlockCanvasAndPost(c);
					} catch (IllegalArgumentException ex) {
					}
			}

			// Removing before reposting keeps at most one mDraw pending, even after extra posts
			// from offset or surface changes.
			mHandler.removeCallbacks(mDraw);
			if (mVisible) {
				mHandler.post(mDraw);
			}
		}

		private void animate(Canvas canvas) {
			// save and restore keep any transform that Animate applies from carrying over to later
			// frames.
			canvas.save();
			cocktail.Animate(canvas, xz_angle, d);
			canvas.restore();

		}

		void drawTouchPoint(Canvas c) {
		}

	}
}
