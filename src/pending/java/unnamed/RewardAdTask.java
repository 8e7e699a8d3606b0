/*
 * Callback for the DIY editor's rewarded resources, with the action picked by type. Type 0 marks
 * the resource failed, type 1 counts a reward and reports its outcome, type 2 asks the view model
 * for a reward, and any other type reports the outcome held in resourceStates. All branches key
 * the state maps by the resource id as a Long.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RewardAdTask implements Function0 {
    public final int type;
    public final DiyEditorViewModel viewModel;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    public RewardAdTask(DiyEditorViewModel diyEditorViewModel, GeniusResp.GeniusRespItem.BasicModule.Resource resource, int type) {
        this.type = type;
        this.viewModel = diyEditorViewModel;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        int failureMessage = com.dalsaren.worldroid.R.string.ad_reward_failure;
        switch (this.type) {
            case 0:
                this.viewModel.rewardStates.put(Long.valueOf(this.resource.getId()), ResourceItem.FAILED);
                break;
            case 1:
                long id = this.resource.getId();
                MutableStateFlow mutableStateFlow2 = this.viewModel.rewardCount;
                // Adds one to rewardCount before the toast, so 2 becomes 3.
                mutableStateFlow2.updateState(null, ((Number) mutableStateFlow2.getValue()).intValue() + 1);
                // A missing entry compares unequal to SUCCESS, so the failure message is shown.
                ToastUtils.showToast((ResourceItem) this.viewModel.rewardStates.get(Long.valueOf(id)) == ResourceItem.SUCCESS
                        ? com.dalsaren.worldroid.R.string.ad_reward_success : failureMessage);
                break;
            case 2:
                this.viewModel.requestReward(this.resource.getId());
                break;
            default:
                long id2 = this.resource.getId();
                // Reads resourceStates, not rewardStates as type 1 does.
                ToastUtils.showToast((ResourceItem) this.viewModel.resourceStates.get(Long.valueOf(id2)) == ResourceItem.SUCCESS
                        ? com.dalsaren.worldroid.R.string.ad_reward_success : failureMessage);
                break;
        }
        return Unit.INSTANCE;
    }
}
