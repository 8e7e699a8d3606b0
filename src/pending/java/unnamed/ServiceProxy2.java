/*
 * Sends a ParcelItem to a binder service: a parcel from the base proxy receives the item as a
 * Parcelable and is passed to sendOnewayDefault.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy2 extends BaseProxy implements BatchResult {
    @Override
    public final void sendItem(final ParcelItem item) {
        Parcel parcel = createVersionParcel();
        ParcelWriter.writeParcelable(parcel, item);
        sendOnewayDefault(parcel);
    }

    public ServiceProxy2(IBinder iBinder, String description, int version) {
        super(iBinder, description, version);
    }
}
