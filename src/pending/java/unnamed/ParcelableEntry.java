/*
 * Parcelable record of a name, description, path and two long timestamps, whose CREATOR comes from
 * CreatorFactory(12).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class ParcelableEntry implements Parcelable {
    public String name;
    public String description;
    public String path;
    public long createdAt;
    public long updatedAt;
    @NotNull
    public static final Creator<ParcelableEntry> CREATOR = new CreatorFactory(12);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        // The three strings go out before the two longs, and whatever reads the parcel back must
        // use this same order.
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeString(this.path);
        out.writeLong(this.createdAt);
        out.writeLong(this.updatedAt);
    }
}
