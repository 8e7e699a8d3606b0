/*
 * Test stand-in: Robolectric 4.18's ShadowWallpaperManager names this API 36 class in its method
 * signatures, which the SDK 35 android-all jar lacks; without it WallpaperManager cannot be
 * initialised under Robolectric. Nothing calls it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
