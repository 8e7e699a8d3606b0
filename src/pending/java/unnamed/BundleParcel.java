/*
 * Parcelable holder for a single Bundle, rebuilt from a parcel through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends ParcelableBase {

    public static final Parcelable.Creator<BundleParcel> CREATOR = new ParcelCreator(7);

    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        super(0);
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginHeader goes to finishHeader after the bundle is written as
        // field 1, which closes the header around it.
        int start = DateUtils.beginHeader(parcel, 20293);
        DateUtils.writeBundle(parcel, 1, bundle);
        DateUtils.finishHeader(parcel, start);
    }

}
