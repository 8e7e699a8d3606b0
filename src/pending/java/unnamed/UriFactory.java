/*
 * Builds and caches a content URI for one fixed authority, and joins package names to the calling
 * app's package. authorityUri keeps the built Uri in a static map, so each call after the first
 * returns the same instance.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public abstract class UriFactory {
    public static final CompactMap cache;

    static {
        cache = new CompactMap(0);
    }

    public static synchronized Uri authorityUri() {
        Uri uri = null;
        synchronized (UriFactory.class) {
            BaseCompactMap map = cache;
            Object obj = map.get("com.google.android.gms.measurement");
            // On the first call only, the key is URI-encoded into the path of a fixed content
            // authority and the result is cached.
            if (obj == null) {
                StringBuilder stringBuilder = new StringBuilder("content://com.google.android.gms.phenotype/");
                stringBuilder.append(Uri.encode("com.google.android.gms.measurement"));
                uri = Uri.parse(stringBuilder.toString());
                map.put("com.google.android.gms.measurement", uri);
                return uri;
            }
            uri = (Uri) obj;
            return uri;
        }
    }

    public static String subpackageName(Context context, String packageName) {
        String separator = "#";
        // Example: package a.b in an app whose package is c.d becomes "a.b#c.d". A name that
        // already contains # goes to Failures.illegalArgument, and null is returned if that call
        // returns.
        if (!packageName.contains(separator)) {
            String ownPackage = context.getPackageName();
            int length = packageName.length();
            StringBuilder stringBuilder = new StringBuilder(((length + 1) + String.valueOf(ownPackage).length()));
            stringBuilder.append(packageName);
            stringBuilder.append("#");
            stringBuilder.append(ownPackage);
            return stringBuilder.toString();
        }
        Failures.illegalArgument("The passed in package cannot already have a subpackage: ".concat(packageName));
        return null;
    }
}
