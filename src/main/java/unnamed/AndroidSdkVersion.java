/*
 * Reads the Android platform API level once, while the class initializes, by looking up
 * Build.VERSION.SDK_INT through reflection, so the code still loads where that class is absent and
 * sdkInt is null there.
 */
package unnamed;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the platform SDK version read by reflection, or null when it is unavailable or not positive.
 */
public final class AndroidSdkVersion {
    @NotNull
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();
    public static final Integer sdkInt = fetchSdkInt();

    private static Integer fetchSdkInt() {
        try {
            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = versionClass.getField("SDK_INT");
            Object value = sdkIntField.get(null);
            if (value instanceof Integer) {
                int version = (int) (Integer) value;
                // A zero or negative value is reported as null, the same as a failed lookup.
                if (version > 0) {
                    return version;
                }
            }
        } catch (Throwable throwable) {
            return null;
        }
        return null;
    }
}
