/*
 * Builds one shared image-capture configuration at class load. Its entries are still-capture mode,
 * zero zoom and flash, a frame-rate entry of 4 and an fps range on the back lens, read from the
 * builder into the settings object through ConfigMaps.copyOf.
 */
package unnamed;

public final class CameraDefaults {
    public static final ImageCaptureSettings DEFAULT_CONFIG;

    static {
        CaptureMode mode = CaptureMode.STILL_CAPTURE;
        Lens lens = Lens.BACK;
        Integer zero = 0;
        ResourceApi res = ResourceApi.DEFAULT;
        FpsRange range = new FpsRange(lens, res, 0);
        ConfigBuilder builder = new ConfigBuilder(0x1);
        builder.entries.put(Keys.FRAME_RATE, 4);
        builder.entries.put(Keys.CAPTURE_MODE, mode);
        builder.entries.put(Settings.ZOOM, zero);
        builder.entries.put(Settings.RANGE, range);
        builder.entries.put(ImageCaptureSettings.FLASH, zero);
        builder.entries.put(Flags.ENABLED, Values.NONE);
        DEFAULT_CONFIG = new ImageCaptureSettings(ConfigMaps.copyOf(builder.entries));
    }
}
