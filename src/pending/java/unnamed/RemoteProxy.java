/*
 * Sends events across a Binder as one-way transactions. Each method starts from the version
 * parcel, writes its strings (and the bundle) in a fixed order, and sends without waiting for a
 * reply: code 3 for an event with data and a bundle, code 2 for a single message.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class RemoteProxy extends BaseProxy implements EventChannel {
    @Override
    public final void sendEventWithBundle(String event, String data, Bundle bundle) {
        Parcel parcel = this.createVersionParcel();
        parcel.writeString(event);
        parcel.writeString(data);
        ParcelUtils.writeBundle(parcel, bundle);
        transactNoReply(parcel, 3);
    }

    @Override
    public final void sendSingle(String message) {
        Parcel parcel = this.createVersionParcel();
        parcel.writeString(message);
        transactNoReply(parcel, 2);
    }

    public RemoteProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
