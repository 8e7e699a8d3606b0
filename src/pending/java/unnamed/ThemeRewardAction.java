/*
 * Zero-argument callback whose branch selects one step of a rewarded-ad flow for a theme, with
 * every step acting on the shared ThemeState. Branch 2 dismisses loading and starts the ad for the
 * current theme, passing a branch 0 instance to report the outcome as a toast. Branch 1 only
 * dismisses loading, and every other branch dismisses loading and shows the failure toast.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeRewardAction implements Function0 {
    public final int branch;
    public final ThemeState viewModel;

    public ThemeRewardAction(ThemeState viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                ThemeState viewModel = this.viewModel;
                // rewardState is read when the callback runs, not when it is created. Any status
                // other than SUCCESS shows the failure toast.
                if (((RewardState) viewModel.rewardState.getValue()).status == ResultStatus.SUCCESS) {
                    CoroutineUtils.showToast(com.dalsaren.worldroid.R.string.ad_reward_success);
                } else {
                    CoroutineUtils.showToast(com.dalsaren.worldroid.R.string.ad_reward_failure);
                }
                return Unit.INSTANCE;
            case 1:
                ThemeState viewModel2 = this.viewModel;
                viewModel2.dismissLoading();
                return Unit.INSTANCE;
            case 2:
                ThemeState viewModel3 = this.viewModel;
                viewModel3.dismissLoading();
                ThemeContent value = (ThemeContent) viewModel3.currentTheme.getValue();
                // With no current theme the ad is still started, with a null theme id.
                String themeId = value != null ? String.valueOf(value.getId()) : null;
                AdManager adManager = AdManager.INSTANCE;
                ThemeRewardAction onRewarded = new ThemeRewardAction(viewModel3, 0);
                CaseDispatcher caseDispatcher = new CaseDispatcher(17, viewModel3);
                AdManager.showRewardedAd("theme_jili", themeId, new Flag(viewModel3), onRewarded, caseDispatcher);
                return Unit.INSTANCE;
            default:
                ThemeState viewModel4 = this.viewModel;
                viewModel4.dismissLoading();
                CoroutineUtils.showToast(com.dalsaren.worldroid.R.string.ad_reward_failure);
                return Unit.INSTANCE;
        }
    }
}
