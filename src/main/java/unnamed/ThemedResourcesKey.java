/*
 * Immutable pair of a Resources object and an optional theme, usable as a map or set key because
 * equality and hashing both cover the two fields.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThemedResourcesKey that = (ThemedResourcesKey) o;
        // resources must be non-null because equals is called on it; theme may be null on either
        // side.
        return resources.equals(that.resources) && Objects.equals(this.theme, that.theme);
    }

    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
