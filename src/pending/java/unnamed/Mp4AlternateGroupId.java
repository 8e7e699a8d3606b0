/*
 * Wraps an int group id as a value key: two instances are equal exactly when their ids match, and
 * the id itself is the hash.
 */
package unnamed;

public final class Mp4AlternateGroupId implements GroupKey {

    public final int groupId;

    public Mp4AlternateGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroupId)) {
            return false;
        }
        Mp4AlternateGroupId mp4AlternateGroupId = (Mp4AlternateGroupId) obj;
        return this.groupId == mp4AlternateGroupId.groupId;
    }

    @Override
    public final int hashCode() {
        return this.groupId;
    }

    @Override
    public final String toString() {
        // For id 7 this gives "Mp4AlternateGroup: 7".
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
