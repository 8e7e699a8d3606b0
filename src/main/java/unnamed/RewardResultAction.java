/*
 * Zero-argument callback bound to one sticker view model and one resource. The kind fixed at
 * construction chooses between marking that resource's reward as FAILED and finishing a reward
 * attempt. Both paths key resourceStates by the resource id and return Unit.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RewardResultAction implements Function0 {
    final public int kind;
    final public StickerViewModel viewModel;
    final public GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    public RewardResultAction(StickerViewModel viewModel, GeniusResp.GeniusRespItem.BasicModule.Resource resource, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.resource = resource;
    }

    // Kind 0 marks the resource's reward as failed; any other kind counts the attempt and reports the stored result.
    public final Object invoke() {
        GeniusResp.GeniusRespItem.BasicModule.Resource rewardedResource = this.resource;
        StickerViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                long id = rewardedResource.getId();
                viewModel.resourceStates.put(id, ResourceItemState.FAILED);
                return Unit.INSTANCE;
            }
            default: {
                long id = rewardedResource.getId();
                MutableStateFlow counter = viewModel.rewardCounter;
                // Adds one to the rewardCounter flow's current value, so 2 becomes 3.
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                // Only a stored SUCCESS for this id picks the success text; any other stored value
                // picks the failure text.
                Animator2.showMessage((ResourceItemState) viewModel.resourceStates.get(id) == ResourceItemState.SUCCESS
                        ? com.dalsaren.worldroid.R.string.ad_reward_success
                        : com.dalsaren.worldroid.R.string.ad_reward_failure);
                return Unit.INSTANCE;
            }
        }
    }
}
