/*
 * Forwards status callbacks across a binder to the remote interface named in the constructor. Each
 * call writes its argument into a parcel from createVersionParcel and sends it through
 * transactNoReply under a fixed code: 18 for an int, 8 for a request parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdPreloaderProxy extends BaseProxy implements StatusCallback {
    public AdPreloaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloader", 3);
    }

    @Override
    public final void notifyCode(int i) {
        Parcel parcel = createVersionParcel();
        parcel.writeInt(i);
        transactNoReply(parcel, 18);
    }

    @Override
    public final void notifyEvent(AdRequestParcel adRequestParcel) {
        Parcel parcel = createVersionParcel();
        ParcelUtils.writeParcelable(parcel, adRequestParcel);
        transactNoReply(parcel, 8);
    }
}
