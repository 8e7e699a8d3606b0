/*
 * Value holder for an invisibility flag and a feature list, with equals, hashCode and toString
 * over both fields. The static block builds one instance and discards it.
 */
package unnamed;

import java.util.List;

public final class PreReleaseInfo {
    public final boolean isInvisible;

    public final List poisoningFeatures;

    static {
        new PreReleaseInfo(false);
    }

    public PreReleaseInfo(boolean z) {
        // Whatever argument is passed, poisoningFeatures is always EmptyItemList.INSTANCE.
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        emptyList.getClass();
        this.isInvisible = z;
        this.poisoningFeatures = emptyList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PreReleaseInfo)) {
                return false;
            }
            PreReleaseInfo preReleaseInfo = (PreReleaseInfo) obj;
            if (this.isInvisible != preReleaseInfo.isInvisible || !this.poisoningFeatures.equals(preReleaseInfo.poisoningFeatures)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // For isInvisible true this is 1231 * 31 = 38161 plus the list's hash, since
        // Boolean.hashCode(true) is 1231.
        return this.poisoningFeatures.hashCode() + (Boolean.hashCode(this.isInvisible) * 31);
    }

    public final String toString() {
        return "PreReleaseInfo(isInvisible=" + this.isInvisible + ", poisoningFeatures=" + this.poisoningFeatures + ')';
    }
}
