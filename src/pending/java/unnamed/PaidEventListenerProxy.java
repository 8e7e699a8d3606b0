/*
 * Binder proxy for a remote listener. onPaidEvent sends the event as transaction 1 without waiting
 * for a reply, and readFlag sends transaction 2 and reads a nonzero int as true.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PaidEventListenerProxy extends BaseProxy implements PaidEventCallback {
	public PaidEventListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 3);
	}

	@Override
	public final boolean readFlag() {
		Parcel reply = this.transactWithReply(this.createVersionParcel(), 2);
		ClassLoader loader = ParcelUtils.classLoader;
		boolean flag = reply.readInt() != 0;
		// The reply parcel is recycled after the single read, so it must not be used afterwards.
		reply.recycle();
		return flag;
	}

	@Override
	public final void onPaidEvent(PaidEventData event) {
		Parcel data = this.createVersionParcel();
		ParcelUtils.writeValue(data, event);
		this.transactNoReply(data, 1);
	}
}
