/*
 * Binder stub that takes a single int result from the remote override-service callback and passes
 * it to a BillingOverrideListener.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class BillingOverrideCallbackStub extends AidlStub {
    public final BillingOverrideListener callback;

    public BillingOverrideCallbackStub(BillingOverrideListener callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 2);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(Parcel data, int code) {
        // Only transaction code 1 is handled; any other code returns false so it counts as
        // unhandled.
        if (code != 1) {
            return false;
        }
        int result = data.readInt();
        int version = ParcelHelper.version;
        int dataAvail = data.dataAvail();
        // Bytes left after the int make the call fail before the listener sees the result.
        if (dataAvail > 0) {
            throw new BadParcelableException(HashHelper.appendInt(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
        this.callback.onResult(result);
        return true;
    }
}
