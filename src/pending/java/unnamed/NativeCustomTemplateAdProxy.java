/*
 * Client-side Binder proxy for the INativeCustomTemplateAd interface. Each method builds a request
 * parcel with createVersionParcel, sends it under a numeric transaction code through
 * transactWithReply, and decodes the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCustomTemplateAdProxy extends BaseProxy implements CustomTemplateAdApi {
    public NativeCustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 3);
    }

    @Override
    public final boolean performClick(WrappedObject wrappedObject) {
        Parcel createVersionParcel = createVersionParcel();
        // The wrapped object travels as an interface reference in the request for transaction 10.
        ParcelWriter.writeInterface(createVersionParcel, wrappedObject);
        Parcel transactWithReply = transactWithReply(createVersionParcel, 10);
        // Any nonzero int in the reply means true.
        boolean result = transactWithReply.readInt() != 0;
        // The reply is recycled only after its result has been read, since a recycled parcel can't
        // be read.
        transactWithReply.recycle();
        return result;
    }

    @Override
    public final WrappedObject getImage() {
        return ObjectWrappers.fromParcel(transactWithReply(createVersionParcel(), 9));
    }

    @Override
    public final String getCustomTemplateId() {
        // The template id is the reply's first string and may be null if the remote side wrote
        // none.
        Parcel transactWithReply = transactWithReply(createVersionParcel(), 4);
        String readString = transactWithReply.readString();
        transactWithReply.recycle();
        return readString;
    }
}
