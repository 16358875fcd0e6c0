package vn.velreno.juice_livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.android.internal.os.HandlerCaller;

import org.robolectric.util.ReflectionHelpers;

/**
 * Test-only: the host's part of a live wallpaper, which the system's wallpaper service plays on a
 * device. It gives the engine a surface of w by h (a bitmap, through ShadowBaseSurfaceHolder) and
 * calls the engine as the host does: created, surface changed, visible.
 */
final class WallpaperHost {
	static WallpaperLive.WallpaperEngine start(WallpaperLive service, int w, int h) {
		WallpaperLive.WallpaperEngine engine = (WallpaperLive.WallpaperEngine) service.onCreateEngine();
		// Attaching hands the engine the host's message caller; here surface updates go nowhere.
		ReflectionHelpers.setField(engine, "mCaller", new HandlerCaller(service,
				Looper.getMainLooper(), new HandlerCaller.Callback() {
					@Override
					public void executeMessage(Message msg) {
					}
				}, true));
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		// The host takes the surface update that onCreate's setFormat asks for.
		shadowOf(Looper.getMainLooper()).runOneTask();
		ShadowBaseSurfaceHolder.surface = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, w, h);
		engine.onVisibilityChanged(true);
		return engine;
	}
}
