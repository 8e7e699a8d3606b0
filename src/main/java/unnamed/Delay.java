package unnamed;

/**
 * The pending delay RouteAction 8 drops on leaving the widget editor (written from that caller; nothing in the build sets it),
 * and the device memory DeviceConverter reads under this name.
 */
public final class Delay {
    static Object pending;

    public static MemorySize memoryOf(android.content.Context context) {
        return DeviceConverterNamesKt.memorySizeOf(context);
    }

    private Delay() {
    }
}
