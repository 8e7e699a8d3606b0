/*
 * Records each tag once and appends every new tag to logTag, which starts as "media3.common";
 * synchronized so concurrent calls cannot lose an append.
 */
package unnamed;

import java.util.HashSet;

public abstract class LibraryRegistry {
    public static final HashSet registeredTags = new HashSet();
    public static String logTag = "media3.common";

    public static synchronized void addTag(String tag) {
        if (registeredTags.add(tag)) {
            logTag += ", " + tag;
        }
    }
}
