/*
 * Click action for a resource that chooses what to do from the ordinal of its ResourceStatus.
 * Ordinal 1 passes the resource id to onDownload and then the resource to onOpen. Ordinal 2 passes
 * the id to onDelete and then the resource to onShare. Every other ordinal hands the resource,
 * onRefresh and the three states to FilterPanelKt.handleResourceClick.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ResourceActionTask implements Function0 {

    public final /* synthetic */ ResourceStatus type;
    public final /* synthetic */ Function1 onDownload;
    public final /* synthetic */ Function1 onOpen;
    public final /* synthetic */ Function1 onDelete;
    public final /* synthetic */ Function1 onShare;
    public final /* synthetic */ MutableState pendingState2;
    public final /* synthetic */ Function1 onRefresh;
    public final /* synthetic */ MutableState loadingState;
    public final /* synthetic */ MutableState pendingState;
    public final /* synthetic */ GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    public ResourceActionTask(ResourceStatus resourceStatus, Function1 onDownload, GeniusResp.GeniusRespItem.BasicModule.Resource resource, Function1 onOpen, Function1 onDelete, Function1 onShare, MutableState pendingState2, Function1 onRefresh, MutableState loadingState, MutableState pendingState) {
        this.type = resourceStatus;
        this.onDownload = onDownload;
        this.resource = resource;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.pendingState2 = pendingState2;
        this.onRefresh = onRefresh;
        this.loadingState = loadingState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {

        // The branches depend on the declaration order of ResourceStatus, so reordering its
        // constants changes which branch runs.
        switch (this.type.ordinal()) {

            case 1: {
                Function1 id;
                // In both explicit branches the id callback runs before the callback that takes
                // the whole resource.
                Long id2 = this.resource.getId();
                id = this.onDownload;
                id.invoke(id2);
                this.onOpen.invoke(this.resource);
                return Unit.INSTANCE;
            }

            case 2: {
                Function1 onDelete = this.onDelete;
                Long id = this.resource.getId();
                onDelete.invoke(id);
                this.onShare.invoke(this.resource);
                return Unit.INSTANCE;
            }

            default: {

                // Covers ordinal 0 and any ordinal above 2; onDownload, onOpen, onDelete and
                // onShare are not used here.
                FilterPanelKt.handleResourceClick(this.resource, this.pendingState2,
                        this.onRefresh, this.loadingState, this.pendingState);

                return Unit.INSTANCE;
            }
        }

    }
}
