/*
 * Turns a picked resource into a reward-ad request: it marks the progress state as loading, then
 * asks RewardAdManager to show an ad with a success and a failure callback. The handler is either
 * a sticker or a filter picker, fixed at construction by the kind field.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceSelectHandler implements Function1<GeniusResp.GeniusRespItem.BasicModule.Resource, Unit> {
    
    public final ProgressState progress;
    public final DiyEditState state;
    // 0 selects a sticker, 1 selects a filter
    public final int kind;
    
    
    /**
     * Passing progress before state builds the sticker handler (kind 0); the constructor below
     * takes them in the opposite order and builds the filter handler, so argument order alone
     * picks the mode.
     */
    public ResourceSelectHandler(ProgressState progress, DiyEditState state) {
        this.kind = 0;
        this.progress = progress;
        this.state = state;
    }
    
    public ResourceSelectHandler(DiyEditState state, ProgressState progress) {
        this.kind = 1;
        this.state = state;
        this.progress = progress;
    }
    
    /**
     * Any kind other than 0 takes the filter path.
     */
    @Override public Unit invoke(GeniusResp.GeniusRespItem.BasicModule.Resource resource) {
        switch (kind) {
            case 0:
                DiyEditorScreen.setLoading(progress, true);
                final var downloadingEvent = "diy_sticker_jili";
                // The sticker callbacks are built with codes 2 and 3, and the filter callbacks
                // with 0 and 1.
                final var onSuccess = new ResourceRewardCallback(resource, progress, state, 2);
                final var onFailed = new ResourceRewardCallback(state, resource, progress, 3);
                RewardAdManager.instance.showRewardAd(downloadingEvent, onSuccess, onFailed);
                return Unit.INSTANCE;
            default:
                // The filter id is stored before the ad is requested, so it stays set whether the
                // ad succeeds or fails.
                state.selectedFilterId = resource.getId();
                DiyEditorScreen.setLoading(progress, true);
                final var downloadingEvent1 = "diy_filter_jili";
                final var onSuccess1 = new ResourceRewardCallback(resource, progress, state, 0);
                final var onFailed1 = new ResourceRewardCallback(state, resource, progress, 1);
                RewardAdManager.instance.showRewardAd(downloadingEvent1, onSuccess1, onFailed1);
                return Unit.INSTANCE;
        }
    }
}
