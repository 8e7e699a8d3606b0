/*
 * Entry key that identifies an ad by its slot alone: two keys are equal exactly when their slots
 * are equal, and the hash is the slot's hash, so it behaves consistently as a map or set key.
 */
package unnamed;

public final class AdKey extends ContentEntry {
    public final AdConfig2 slot;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            boolean same;
            // A key built with a null slot throws NullPointerException here.
            if (other instanceof AdKey && this.slot.equals(((AdKey) other).slot)) {
                same = true;
            } else {
                same = false;
            }

            return same;
        }
    }

    @Override
    public final int hashCode() {
        return this.slot.hashCode();
    }

    @Override
    public final String toString() {
        return "Ad(slot=" + this.slot + ")";
    }

    public AdKey(AdConfig2 slot) {
        super();
        this.slot = slot;
    }
}
