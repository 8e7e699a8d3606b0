/*
 * Binder client proxy that sends paid events to a remote listener with transaction code 1 and asks
 * whether it is enabled with code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OnPaidEventListenerProxy extends ProxyBase implements PaidEventListener {
    public OnPaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 4);
    }

    @Override
    public final void onPaidEvent(PaidEvent paidEvent) {
        Parcel data = createRequestParcel();
        ParcelUtils.write(data, paidEvent);
        transact(data, 1);
    }

    @Override
    public final boolean isEnabled() {
        Parcel reply = transactForResult(createRequestParcel(), 2);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // Any nonzero reply int means enabled; the reply parcel is recycled before returning.
        int i = reply.readInt();
        boolean z = true;
        if (i == 0) {
            z = false;
        }
        reply.recycle();
        return z;
    }
}
