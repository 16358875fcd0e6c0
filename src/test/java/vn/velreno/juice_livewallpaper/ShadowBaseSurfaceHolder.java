package vn.velreno.juice_livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the host's part of a wallpaper surface: while a test has set a bitmap,
 * lockCanvas hands out a canvas over it, so the engine's own drawFrame draws real pixels.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowBaseSurfaceHolder {
	public static Bitmap surface;

	@Implementation
	protected Canvas lockCanvas() {
		return surface == null ? null : new Canvas(surface);
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
	}
}
