/*
 * A Parcelable holding an int code and two strings. writeToParcel writes the int as field 1 and
 * the strings as fields 2 and 3, all between a CommonUtils header call and a closing call. CREATOR
 * comes from ParcelCreators.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelRecordBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR;
    public final int code;
    public final String label;
    public final String value;

    public ParcelableRecord(final int code, final String s, final String s2) {
        super(0);
        this.code = code;
        this.label = s;
        this.value = s2;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value returned by writeHeader must be passed to finishSizedField after every field
        // has been written.
        final int header = CommonUtils.writeHeader(parcel, 20293);
        CommonUtils.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.code);
        CommonUtils.writeStringField(parcel, 2, this.label);
        CommonUtils.writeStringField(parcel, 3, this.value);
        CommonUtils.finishSizedField(parcel, header);
    }

    static {
        CREATOR = new ParcelCreators(20);
    }
}
