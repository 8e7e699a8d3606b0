/*
 * Builds a lookup from WallpaperType ordinals to case numbers 1 to 5 once, at class load, so
 * switches elsewhere can branch on a wallpaper type.
 */
package unnamed;

public abstract class GlTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$WallpaperType;

    static {
        int[] map = new int[WallpaperType.values().length];
        // If a constant is missing from the enum at run time, its slot stays 0 and the remaining
        // entries still load.
        try {
            map[WallpaperType.NORMAL_WALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[WallpaperType.DIY_WALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[WallpaperType.DIY_LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            map[WallpaperType.LIVE_PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            map[WallpaperType.CHARGING.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$unnamed$WallpaperType = map;
    }
}
