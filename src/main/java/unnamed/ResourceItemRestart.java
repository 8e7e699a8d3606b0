/*
 * Reruns a resource tile when its recompose scope restarts. The eleven-argument constructor
 * captures the tile's arguments, and invoke calls ResourceActions.ResourceTile again with those
 * same values and the composer it is handed.
 */
package unnamed;

import com.dalsaren.worldroid.billing.BillingState;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A resource tile's restart (ResourceActions.ResourceTile's recompose scope, kind 0): runs the tile
 * again with the same arguments. Constructed by the first commit, declared nowhere: written.
 */
public final class ResourceItemRestart implements Function2 {
    /**
     * The tile's arguments are held unchanged, so each restart repeats the original call with the
     * same values.
     */
    private final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    private final BillingState loadState;
    private final Function1 onFile;
    private final Function0 onPay;
    private final Function0 onAd;
    private final ResourceItemState adState;
    private final int index;
    private final long pendingId;
    private final Function1 onPending;
    /**
     * The changed flags of the call being restarted; the rerun passes them on with bit 1 set.
     */
    private final int changed;

    public ResourceItemRestart(GeniusResp.GeniusRespItem.BasicModule.Resource resource, BillingState loadState, Function1 onFile, Function0 onPay, Function0 onAd,
                               ResourceItemState adState, int index, long pendingId, Function1 onPending, int changed, int kind) {
        this.resource = resource;
        this.loadState = loadState;
        this.onFile = onFile;
        this.onPay = onPay;
        this.onAd = onAd;
        this.adState = adState;
        this.index = index;
        this.pendingId = pendingId;
        this.onPending = onPending;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // ORs 1 into the saved flags and runs the result through ChangedFlags.update before the
        // call, so the rerun's flags come from the original call's. For example, saved flags of 4
        // are passed as update(5).
        ResourceActions.ResourceTile(resource, loadState, onFile, onPay, onAd, adState, index, pendingId, onPending, (Composer) composer,
                ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
