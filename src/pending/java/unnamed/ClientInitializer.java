/*
 * Starts ad-client setup for a load request. It either defers the request to a background executor
 * or submits it to the bound service right away. Both configuration flags are read only after the
 * config is loaded.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class ClientInitializer {
    public final Context context;
    public final ServiceHolder service;

    public ClientInitializer(Context context, ServiceHolder service) {
        this.context = context;
        this.service = service;
    }

    public final void initializeAds(AdLoadRequest adRequest) {
        RequestInfo requestInfo = adRequest.requestInfo;
        Context context = this.context;
        ConfigKeys.ensureLoaded(context);
        // When enabled, the request is handed to the background executor instead
        if ((Boolean) RemoteConfigKeys.backgroundInitEnabled.getValue() && (Boolean) RemoteConfigHolder.instance.flags.read(ConfigKeys.backgroundInitKey)) {
            DispatchExecutor.BACKGROUND.execute(new DeferredCall(8, this, requestInfo));
            return;
        }
        try {
            this.service.submitRequest(AnalyticsTracker.wrap(context, requestInfo));
        } catch (RemoteException e) {
            LogUtils.logFailure();
        }
    }
}
