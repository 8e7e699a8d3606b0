package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The content of a resource's tile card (ResourceActions.ResourceTile, kind 0), which the first
 * commit constructs but declares nowhere: written from its caller. It shows the tile
 * (StickerTiles.tile: thumbnail, lock badge, download state) and its tap is the first commit's
 * LazyAction over the same states and callbacks (the paywall for a paid resource, the reward ad
 * for an ad-locked one, else the resource's file, downloaded first).
 */
public final class ResourceItemBody implements Function2 {
    private final int kind;
    private final MutableState status;
    private final MutableState downloaded;
    private final MutableState waiting;
    private final MutableState loading;
    private final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    private final Function0 onPay;
    private final Function0 onAd;
    private final Function1 onPending;
    private final Function1 onFile;

    public ResourceItemBody(int kind, MutableState status, MutableState downloaded, MutableState waiting, MutableState loading,
                            GeniusResp.GeniusRespItem.BasicModule.Resource resource, Function0 onPay, Function0 onAd, Function1 onPending, Function1 onFile) {
        this.kind = kind;
        this.status = status;
        this.downloaded = downloaded;
        this.waiting = waiting;
        this.loading = loading;
        this.resource = resource;
        this.onPay = onPay;
        this.onAd = onAd;
        this.onPending = onPending;
        this.onFile = onFile;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            LazyAction onClick = new LazyAction(1, status, downloaded, waiting, loading, resource, onPay, onAd, onPending, onFile);
            StickerTiles.INSTANCE.tile(resource, (ResourceStatus) status.getValue(), (Boolean) downloaded.getValue(), (Boolean) waiting.getValue(),
                    (Boolean) loading.getValue(), onClick, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
