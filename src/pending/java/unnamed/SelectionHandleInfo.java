/*
 * Immutable value pairing a selection handle with its position, anchor and visibility, with value
 * equality and a readable string form.
 */
package unnamed;

/**
 * Provides information about a text selection handle.
 */
public final class SelectionHandleInfo {
    public final SelectionHandle handle;
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(final SelectionHandle handle1, final long position1, final HandleAnchor anchor1, final boolean visible1)
    {
        handle = handle1;
        position = position1;
        anchor = anchor1;
        visible = visible1;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionHandleInfo)) {
            return false;
        }
        final SelectionHandleInfo selhand = (SelectionHandleInfo) other;
        // Handle and anchor are compared by identity and the position through Timeout.isEqual, so
        // equal objects need the same handle and anchor instances.
        return handle == selhand.handle
                &&
                Timeout.isEqual(position, selhand.position)
                &&
                anchor == selhand.anchor
                &&
                visible == selhand.visible;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31: handle, then position through
        // HashHelper.hashLong, then anchor, with visibility added last.
        int result = handle.hashCode() * 31;
        result = HashHelper.hashLong(position, result, 31);
        result = (anchor.hashCode() + result) * 31;
        return Boolean.hashCode(visible) + result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SelectionHandleInfo(handle=");
        sb.append(handle);
        sb.append(", position=");
        // The position is printed through Timeout.describe rather than as a raw long.
        sb.append((Object) Timeout.describe(position));
        sb.append(", anchor=");
        sb.append(anchor);
        sb.append(", visible=");
        return HashHelper.appendAndClose(sb, visible, ')');
    }
}
