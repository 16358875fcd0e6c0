package vn.velreno.juice_livewallpaper;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
