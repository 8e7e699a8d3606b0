/*
 * Parcelable bundle of a title, a URL and two nested parcelables. It is written in a header-framed
 * format with numbered fields, and CREATOR rebuilds instances from that format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelPayload extends ParcelableBase {

    public static final Parcelable.Creator<SafeParcelPayload> CREATOR = new SafeParcelCreator(6);

    public final String title;
    public final String url;
    public final PrimaryData primaryPayload;
    public final SecondaryData secondaryPayload;

    public SafeParcelPayload(String title, String url, PrimaryData primaryPayload, SecondaryData secondaryPayload) {
        // Passes 0 to the base class.
        super(0);
        this.title = title;
        this.url = url;
        this.primaryPayload = primaryPayload;
        this.secondaryPayload = secondaryPayload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here must be passed to finishObjectHeader after all fields
        // are written, which closes the object.
        int start = DateUtils.beginObjectHeader(parcel, 20293);
        // Field ids 1 to 4 are the keys of the written format, so renumbering or reusing one
        // changes what a reader finds.
        DateUtils.writeString(parcel, 1, title);
        DateUtils.writeString(parcel, 2, url);
        DateUtils.writeParcelable(parcel, 3, primaryPayload, flags);
        DateUtils.writeParcelable(parcel, 4, secondaryPayload, flags);
        DateUtils.finishObjectHeader(parcel, start);
    }
}
