/*
 * Starts itself on construction and waits up to timeoutMillis on a one-count latch. If nothing
 * releases the latch in time, or the wait is interrupted, it calls b() on the client and sets
 * fetchFinished. It does this only while the client is still reachable.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdFetchThread extends Thread {
    /**
     * Held weakly so the waiting thread does not keep the client alive; a cleared reference skips
     * the call.
     */
    public final WeakReference clientRef;
    public final long timeoutMillis;
    public final CountDownLatch completionLatch;
    public boolean fetchFinished;

    public AdIdFetchThread(AdvertisingIdClient advertisingIdClient, long j) {
        this.clientRef = new WeakReference(advertisingIdClient);
        this.timeoutMillis = j;
        this.completionLatch = new CountDownLatch(1);
        this.fetchFinished = false;
        // Called last so run sees every field already assigned.
        start();
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        WeakReference weakReference = this.clientRef;
        try {
            if (this.completionLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
            AdvertisingIdClient advertisingIdClient = (AdvertisingIdClient) weakReference.get();
            if (advertisingIdClient != null) {
                advertisingIdClient.b();
                this.fetchFinished = true;
            }
        } catch (InterruptedException unused) {
            AdvertisingIdClient advertisingIdClient2 = (AdvertisingIdClient) weakReference.get();
            if (advertisingIdClient2 != null) {
                advertisingIdClient2.b();
                this.fetchFinished = true;
            }
        }
    }
}
