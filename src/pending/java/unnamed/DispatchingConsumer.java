/*
 * A single EventConsumer whose behavior is chosen by kind, with payload cast to whatever that kind
 * needs. Kind 0 pushes rotation updates to surface edges, kind 1 completes a handle, kind 2
 * forwards to a listener, and any other kind hands off to a static handler on the payload's class.
 * The caller must pair each kind with matching payload and event types, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class DispatchingConsumer implements EventConsumer {
    public final int kind;
    public final Object payload;

    public DispatchingConsumer(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object event) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Map map = (Map) payload;
                RotationEvent event1 = (RotationEvent) event;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // This is the rotation relative to this output, with the sign flipped for a
                    // mirrored output. For example, event 90 and output 270 give -180, or 180 if
                    // mirrored, before normalizing.
                    int j = event1.rotationDegrees - ((OutputConfig) entry.getKey()).rotationDegrees;
                    if (((OutputConfig) entry.getKey()).mirrored) {
                        j = -j;
                    }
                    int h = RotationUtils.normalizeDegrees(j);
                    SurfaceEdge edge = (SurfaceEdge) entry.getValue();
                    edge.getClass();
                    // One update per map entry is posted to the main thread rather than run here.
                    MainThreadExecutor.runOnMain(new RotationUpdateTask(edge, h, -1));
                }
                break;
            }
            case 1: {
                CompletionHandle handle = (CompletionHandle) payload;
                SurfaceResult event1 = (SurfaceResult) event;
                Logging.isLoggable(3, "SurfaceViewImpl");
                // A null handle is allowed and is simply skipped.
                if (handle != null) {
                    handle.complete();
                    break;
                }
                break;
            }
            case 2: {
                ((SurfaceResultListener) payload).onSurfaceResult((SurfaceResult) event);
                break;
            }
            // Every kind other than 0, 1 and 2 ends up here.
            default: {
                com.applovin.impl.sdk.ad.a ad = (com.applovin.impl.sdk.ad.a) payload;
                com.applovin.impl.m5 event1 = (com.applovin.impl.m5) event;
                com.applovin.impl.sdk.ad.a.e1(ad, event1);
                break;
            }
        }
    }
}
