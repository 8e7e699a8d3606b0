/*
 * A parcelable pair of a name and a version, where a null name is stored as an empty string;
 * CREATOR comes from ParcelCreatorFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTagEntry extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableTagEntry> CREATOR = new ParcelCreatorFactory(14);
    public final String name;
    public final int version;

    public ParcelableTagEntry(String name, int version) {
        super(0);
        this.name = name == null ? "" : name;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The position returned by writeHeader is later given to finishSizedField, so the header
        // is written first and finished last; the incoming flags argument is overwritten.
        n = WidgetUtils2.writeHeader(parcel, 20293);
        WidgetUtils2.writeStringField(parcel, 1, this.name);
        // Field 2 is announced with length 4 before its int is written.
        WidgetUtils2.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.version);
        WidgetUtils2.finishSizedField(parcel, n);
    }
}
