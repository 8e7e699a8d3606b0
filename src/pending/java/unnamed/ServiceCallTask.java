/*
 * Runnable that forwards an UploadRequest to the owner's connected EventService: kind 0 calls
 * removeListener, and any other kind calls startCollection. Both branches cast owner.service to
 * MeasurementService to reach its logger and check owner.eventService for null first. When the
 * service is not connected they log an error, make no call and skip notifyDone. A RemoteException
 * is logged and not rethrown. The branches differ on failure: kind 0 calls notifyDone even after a
 * RemoteException, while the other branch calls it only after startCollection returns normally.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceCallTask implements Runnable {
    
    public final int kind;
    public final UploadRequest param;
    
    public final ServiceOwner owner;
    
    public ServiceCallTask(ServiceOwner owner, UploadRequest param, int kind) {
        this.kind = kind;
        this.param = param;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        int i = this.kind;
        UploadRequest param = this.param;
        ServiceOwner owner = this.owner;
        switch (i) {
            case 0: {
                MeasurementService measurementService = (MeasurementService) owner.service;
                EventService eventService = owner.eventService;
                if (eventService == null) {
                    LogHolder logHolder = measurementService.logHolder;
                    // The log holder is initialized before its logger is touched; the same step
                    // precedes every error log in this method.
                    MeasurementService.ensureInitialized(logHolder);
                    logHolder.logger.error("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        eventService.removeListener(param);
                    } catch (RemoteException e) {
                        LogHolder logHolder2 = measurementService.logHolder;
                        MeasurementService.ensureInitialized(logHolder2);
                        logHolder2.logger.error(e, "Failed to reset data on the service: remote exception");
                    }
                    // Runs whether or not removeListener threw, because it sits after the try
                    // block.
                    owner.notifyDone();
                }
                return;
            }
            default: {
                MeasurementService measurementService2 = (MeasurementService) owner.service;
                EventService eventService2 = owner.eventService;
                if (eventService2 == null) {
                    LogHolder logHolder3 = measurementService2.logHolder;
                    MeasurementService.ensureInitialized(logHolder3);
                    logHolder3.logger.error("Failed to send measurementEnabled to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        eventService2.startCollection(param);
                        // Inside the try, so a RemoteException from startCollection skips
                        // notifyDone.
                        owner.notifyDone();
                    } catch (RemoteException e2) {
                        LogHolder logHolder4 = measurementService2.logHolder;
                        MeasurementService.ensureInitialized(logHolder4);
                        logHolder4.logger.error(e2, "Failed to send measurementEnabled to the service");
                    }
                }
                return;
            }
        }
    }
    
}
