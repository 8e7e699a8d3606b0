/*
 * Binder client for two remote calls. Each call sends a parcel from createVersionParcel with
 * transaction code 2 or 1, then reads from the reply either a binder wrapped as an AdapterCreator
 * or a typed LiteSdkVersion, and recycles the reply afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MobileAdsProxy extends BaseProxy implements LiteSdkInfo {
    @Override
    public final AdapterCreator getAdapterCreator() {
        final Parcel transactWithReply = transactWithReply(createVersionParcel(), 2);
        final AdapterCreator creator = AdapterCreatorStub.asInterface(transactWithReply.readStrongBinder());
        // The binder is read before the reply is recycled, because a recycled parcel must not be
        // read.
        transactWithReply.recycle();
        return creator;
    }

    @Override
    public final LiteSdkVersion getLiteSdkVersion() {
        final Parcel transactWithReply = transactWithReply(createVersionParcel(), 1);
        final LiteSdkVersion version = (LiteSdkVersion) ParcelHelper.readTyped(transactWithReply, LiteSdkVersion.CREATOR);
        transactWithReply.recycle();
        return version;
    }

    public MobileAdsProxy(final IBinder binder, final String s, final int i) {
        super(binder, s, i);
    }
}
