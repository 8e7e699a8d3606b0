/*
 * ServiceConnection whose handling depends on kind, and each kind expects a different owner type.
 * Kind 0 stores the service on a ContainerHolder and registers a callback. Kind 2 keeps an
 * override service and its state on a BillingTestClient and logs a success event. Kind 1 and the
 * default case post connect and disconnect tasks to the owner's handler, while kind 3 queues them
 * on an LmdServiceConnectionManager. The owner is cast per kind, so kind and owner must match at
 * construction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public ServiceConnectionImpl(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0: {
                // A null component or binder throws here, before the owner is touched.
                componentName.getClass();
                iBinder.getClass();
                ContainerHolder holder = (ContainerHolder) this.owner;
                int serviceFlag = ConnectionConstants.DEFAULT_FLAG;
                // For a binder in this process the local implementation is used directly;
                // otherwise calls go through a proxy around the binder.
                IInterface localInterface = iBinder.queryLocalInterface(RemoteService.DESCRIPTOR);
                RemoteService service;
                if (localInterface != null && localInterface instanceof RemoteService) {
                    service = (RemoteService) localInterface;
                } else {
                    RemoteServiceProxy proxy = new RemoteServiceProxy();
                    service = proxy;
                    proxy.remote = iBinder;
                }
                // Stored before registering, so the service stays set even if register fails.
                holder.service = service;
                try {
                    // A RemoteException from register is ignored, leaving connectionResult as it
                    // was.
                    holder.connectionResult = service.register((ServiceCallback) holder.callback, (String) holder.clientName);
                } catch (RemoteException ex) {
                }
                return;
            }
            case 1: {
                ServiceConnector target = (ServiceConnector) this.owner;
                target.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Logs the event, then posts a ConnectedTask that carries the binder to the
                // owner's handler.
                ConnectedTask task = new ConnectedTask(this, iBinder);
                target.getHandler().post(task);
                return;
            }
            case 2: {
                BillingResults.logInfo("BillingClientTesting", "Billing Override Service connected.");
                BillingTestClient target = (BillingTestClient) this.owner;
                int clientFlag = BillingStubs.flag;
                OverrideService overrideService;
                // A null binder clears the override service instead of failing.
                if (iBinder == null) {
                    overrideService = null;
                } else {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    // Makes the same local-or-proxy choice as kind 0, building the proxy from the
                    // descriptor string.
                    overrideService = localInterface instanceof OverrideService ? (OverrideService) localInterface : new ServiceBinderProxy2(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 2);
                }
                target.overrideService = overrideService;
                // The state is 2 while connected; onServiceDisconnected resets it to 0.
                target.overrideState = 2;
                int logFlag = BillingEvents.version;
                ApiSuccessEvent result = BillingEvents.createApiSuccess(26, BroadcastAction.BROADCAST_ACTION_UNSPECIFIED);
                Objects.requireNonNull(result, "ApiSuccess should not be null");
                BillingEventLogger handler = target.logger;
                handler.getClass();
                // A failure while logging the success event only produces a warning, so the state
                // set above stays in place.
                try {
                    handler.log(result, (EventContext) handler.context);
                } catch (Throwable ex) {
                    BillingResults.logWarning("BillingLogger");
                }
                return;
            }
            case 3: {
                // The component is wrapped in an array to serve as the logger's format arguments.
                Object[] args = {componentName};
                LmdServiceConnectionManager manager = (LmdServiceConnectionManager) this.owner;
                ((LmdLogger) manager.logger).log("LmdServiceConnectionManager.onServiceConnected(%s)", args);
                // Connection work is queued on the manager rather than posted to a handler.
                manager.enqueue(new LmdConnectedTask(0, this, iBinder));
                return;
            }
            default: {
                // Any kind other than 0 to 3 lands here.
                ServiceConnectionHost target = (ServiceConnectionHost) this.owner;
                target.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                HostConnectedTask task = new HostConnectedTask(this, iBinder);
                target.getHandler().post(task);
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (kind) {
            case 0: {
                componentName.getClass();
                ((ContainerHolder) owner).service = null;
                return;
            }
            case 1: {
                ServiceConnector target = (ServiceConnector) owner;
                target.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                DisconnectedTask task = new DisconnectedTask(0, this);
                target.getHandler().post(task);
                return;
            }
            case 2: {
                int logFlag = BillingResults.level;
                Log.isLoggable("BillingClientTesting", 5);
                BillingTestClient target = (BillingTestClient) owner;
                target.overrideService = null;
                // Drops the override service and returns the state to 0 to match the disconnect.
                target.overrideState = 0;
                return;
            }
            case 3: {
                Object[] args = {componentName};
                LmdServiceConnectionManager manager = (LmdServiceConnectionManager) owner;
                ((LmdLogger) manager.logger).log("LmdServiceConnectionManager.onServiceDisconnected(%s)", args);
                // Queues a disconnect task on the manager, mirroring the connect path.
                manager.enqueue(new LmdDisconnectedTask(17, this));
                return;
            }
            default: {
                ServiceConnectionHost target = (ServiceConnectionHost) owner;
                target.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                HostDisconnectedTask task = new HostDisconnectedTask(1, this);
                target.getHandler().post(task);
                return;
            }
        }
    }
}
