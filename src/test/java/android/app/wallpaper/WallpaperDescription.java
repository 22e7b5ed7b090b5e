package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric's WallpaperManager shadow names this class, which the SDK 35
 * runtime lacks, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
