/*
 * Binder proxy that writes call arguments into a parcel, sends a transaction and turns the reply
 * into a RemoteWrapper. Each method starts from createVersionParcel and writes its arguments in a
 * fixed order. The methods differ only in transaction code (2, 4 or 8), and the native variant
 * also writes a second interface at the end.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteAdCreatorProxy extends BaseProxy {
    public RemoteAdCreatorProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    public final RemoteWrapper createSurface(WrappedObject wrapper, String value, int number) throws RemoteException {
        // The remote side reads a parcel in write order, so this sequence (interface, string, int)
        // must stay aligned with its reader.
        Parcel parcel = this.createVersionParcel();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(value);
        parcel.writeInt(number);
        return ListUtils.asRemoteWrapper(this.transactReadResult(parcel, 2));
    }

    public final RemoteWrapper createBanner(WrappedObject wrapper, String value, int number) throws RemoteException {
        Parcel parcel = this.createVersionParcel();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(value);
        parcel.writeInt(number);
        return ListUtils.asRemoteWrapper(this.transactReadResult(parcel, 4));
    }

    public final RemoteWrapper createNativeAd(WrappedObject wrapper, String value, int number, WrappedObject extraWrapper) throws RemoteException {
        Parcel parcel = this.createVersionParcel();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(value);
        parcel.writeInt(number);
        ParcelWriter.writeInterface(parcel, extraWrapper);
        return ListUtils.asRemoteWrapper(this.transactReadResult(parcel, 8));
    }
}
