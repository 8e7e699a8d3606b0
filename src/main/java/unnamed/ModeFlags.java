/*
 * Immutable value pairing an integer mode with an enabled flag, compared and hashed on both
 * fields, with DEFAULT holding mode 0 and disabled.
 */
package unnamed;

public final class ModeFlags {
    public static final ModeFlags DEFAULT = new ModeFlags(0, false);

    public final int mode;
    public final boolean enabled;

    public ModeFlags(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ModeFlags.class != obj.getClass()) {
            return false;
        }
        ModeFlags modeFlags = (ModeFlags) obj;
        return this.mode == modeFlags.mode && this.enabled == modeFlags.enabled;
    }

    @Override
    public final int hashCode() {
        // Shifting mode left one bit leaves the low bit for enabled, so (3, true) hashes to 7 and
        // (3, false) to 6.
        return (this.mode << 1) + (this.enabled ? 1 : 0);
    }
}
