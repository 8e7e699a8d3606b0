/*
 * Client-side Binder proxy for a remote video lifecycle callback interface: each method takes the
 * request parcel from the base class and sends it with its own transaction code (1 start, 3 end, 4
 * mute), reading nothing back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class VideoLifecycleProxy extends BaseProxy implements IInterface {
    public VideoLifecycleProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 3);
    }

    public final void onVideoStart() {
        Parcel createVersionParcel = createVersionParcel();
        transactNoReply(createVersionParcel, 1);
    }

    public final void onVideoEnd() {
        Parcel createVersionParcel = createVersionParcel();
        transactNoReply(createVersionParcel, 3);
    }

    public final void onVideoMute() {
        Parcel createVersionParcel = createVersionParcel();
        transactNoReply(createVersionParcel, 4);
    }
}
