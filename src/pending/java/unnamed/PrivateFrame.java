package unnamed;

import java.util.Arrays;

/**
 * ID3-style private frame with the PRIV id, holding an owner string and a raw byte payload.
 */
public final class PrivateFrame extends Frame {
    public final String owner;
    public final byte[] data;

    public PrivateFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Classes must match exactly, so subclasses never compare equal. Owner is compared
            // with equals, which throws NullPointerException when this owner is null, and data is
            // compared by content.
            return obj != null && PrivateFrame.class == obj.getClass() && owner.equals((((PrivateFrame) obj).owner)) && Arrays.equals(data, (((PrivateFrame) obj).data));
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the content hash of data to the owner-based hash from BooleanHashUtils.
        return Arrays.hashCode(data) + BooleanHashUtils.combine(527, 31, owner);
    }

    @Override
    public final String toString() {
        // Prints the frame id and owner only; the data bytes are left out.
        return new StringBuilder(id).append(": owner=").append(owner).toString();
    }
}
