/*
 * Value holder for one image reference, with equality, hash code and string form all taken from
 * that reference, so two states with equal refs are equal and hash alike.
 */
package unnamed;

public final class LoadedState implements l83 {
    public final ImageRef ad;

    public LoadedState(ImageRef ad) {
        this.ad = ad;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LoadedState) && this.ad.equals(((LoadedState) other).ad);
    }

    @Override
    public final int hashCode() {
        return this.ad.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(ad=" + this.ad + ")";
    }
}
