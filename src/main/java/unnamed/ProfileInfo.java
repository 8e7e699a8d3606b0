/*
 * Immutable holder of a profile's name, version number, label and tag set; the constructor stores
 * each reference exactly as passed.
 */
package unnamed;

import java.util.Set;

public final class ProfileInfo {

    public final int version;

    public final String name;

    public final String label;

    public final Set tags;

    public ProfileInfo(String name, int version, String label, Set tags) {
        this.name = name;
        this.version = version;
        this.label = label;
        this.tags = tags;
    }
}
