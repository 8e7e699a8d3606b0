/*
 * Reads the platform SDK level once, by reflection, so this class also loads where
 * android.os.Build is absent; sdkVersion then holds the level or null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AndroidSdk {

    @NotNull
    public static final AndroidSdk INSTANCE = new AndroidSdk();

    public static final Integer sdkVersion;

    static {
        Integer version;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                version = (Integer) obj;
            } else {
                version = null;
            }
        } catch (Throwable unused) {
            version = null;
        }

        // A failed lookup, a non-Integer field, or a level of zero or below all leave sdkVersion
        // null.
        sdkVersion = (version == null || version.intValue() <= 0) ? null : version;
    }
}
