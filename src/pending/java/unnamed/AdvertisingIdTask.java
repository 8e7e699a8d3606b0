/*
 * Runnable whose mode selects one of two jobs: mode 0 lazily creates and stores an advertising-id
 * client on the host, and any other mode fetches remote config for the host's context.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class AdvertisingIdTask implements Runnable {

    public final int mode;

    public final AdvertisingIdHost host;

    public AdvertisingIdTask(AdvertisingIdHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdvertisingIdHost host = this.host;
                try {
                    // Connects only when no client exists yet and the host is enabled, so repeated
                    // runs reuse the stored client.
                    if (host.client == null && host.enabled) {
                        AdvertisingIdClient client = new AdvertisingIdClient(host.context, 30000L, false);
                        client.c(true);
                        host.client = client;
                    }
                } catch (PlayServicesUnavailableException | IOException exception) {
                    host.client = null;
                }
                break;
            default:
                RemoteConfigKeys.fetch(this.host.context);
                break;
        }
    }
}
