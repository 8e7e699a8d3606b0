/*
 * Runs one step of the charging screen's rewarded-ad sequence, picked by the index given to the
 * constructor, on the view model it was built with. The steps chain: case 0 hands fresh instances
 * for cases 4 and 5 to AdShowManager.requestShow, and case 4 hands cases 6 and 7, plus a
 * ChargingRewardEarned, to showRewardedAd. Each step reads or writes the view model's adState and
 * settingsState flows, its resourceCache, or calls launchRefresh.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One callback type drives several steps of the rewarded-ad flow, chosen by callbackType. Every
 * step returns Unit. The DIY charging screen's buttons run cases 0-3 (as ViewModelAction): 0 the
 * ad unlock, 1 closes the saved dialog, 2 ends the permission request, 3 turns the preview.
 */
public final class ChargingRewardCallback implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 6 have their own branches, and 7 or any other value falls
     * to the default branch.
     */
    public final int callbackType;
    public final ChargingSettingsViewModel viewModel;

    public ChargingRewardCallback(ChargingSettingsViewModel chargingSettingsViewModel, int i) {
        this.callbackType = i;
        this.viewModel = chargingSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        int i = this.callbackType;
        ChargingSettingsViewModel chargingSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                MutableStateFlow mutableStateFlow = chargingSettingsViewModel.adState;
                // Cases 0, 4 and 5 all pass mask 30 and differ only in the first argument: true
                // here, false in cases 4 and 5.
                mutableStateFlow.setValue(ChargingUiState.copy((ChargingUiState) mutableStateFlow.getValue(), true, false, false, false, false, 30));
                // The same placement name goes to requestShow here and to showRewardedAd in case
                // 4; both new callbacks carry this view model, so whichever of cases 4 or 5 runs
                // acts on the same state.
                AdShowManager.SECONDARY_INSTANCE.requestShow("diycharging_jili", new ChargingRewardCallback(chargingSettingsViewModel, 4), new ChargingRewardCallback(chargingSettingsViewModel, 5));
                break;
            case 1:
                MutableStateFlow mutableStateFlow2 = chargingSettingsViewModel.adState;
                mutableStateFlow2.setValue(ChargingUiState.copy((ChargingUiState) mutableStateFlow2.getValue(), false, false, false, false, false, 27));
                break;
            case 2:
                MutableStateFlow mutableStateFlow3 = chargingSettingsViewModel.adState;
                mutableStateFlow3.setValue(ChargingUiState.copy((ChargingUiState) mutableStateFlow3.getValue(), false, false, false, false, false, 29));
                break;
            case 3:
                MutableStateFlow mutableStateFlow4 = chargingSettingsViewModel.adState;
                // Reads landscape from the current state and passes its negation in the fifth slot
                // with mask 15, so each call passes the opposite of the value stored before it.
                boolean z2 = ((ChargingUiState) mutableStateFlow4.getValue()).landscape;
                mutableStateFlow4.setValue(ChargingUiState.copy((ChargingUiState) mutableStateFlow4.getValue(), false, false, false, false, !z2, 15));
                break;
            case 4:
                MutableStateFlow mutableStateFlow5 = chargingSettingsViewModel.adState;
                mutableStateFlow5.setValue(ChargingUiState.copy((ChargingUiState) mutableStateFlow5.getValue(), false, false, false, false, false, 30));
                // getStyleResourceId may return null; that is passed on as a null string, not
                // "null", because String.valueOf is applied only to a present value.
                Long styleResourceId = ((ChargingSaveSetting) chargingSettingsViewModel.settingsState.getValue()).getStyleResourceId();
                String valueOf = styleResourceId != null ? String.valueOf(styleResourceId.longValue()) : null;
                AdShowManager adShowManager = AdShowManager.SECONDARY_INSTANCE;
                int i2 = 19;
                ChargingRewardEarned dispatchFunction = new ChargingRewardEarned(i2, chargingSettingsViewModel);
                // Cases 6 and 7 read the style index from settingsState when they run, not the one
                // current at this point.
                AdShowManager.showRewardedAd("diycharging_jili", valueOf, new ChargingRewardCallback(chargingSettingsViewModel, 6), new ChargingRewardCallback(chargingSettingsViewModel, 7), dispatchFunction);
                break;
            case 5:
                MutableStateFlow mutableStateFlow6 = chargingSettingsViewModel.adState;
                mutableStateFlow6.setValue(ChargingUiState.copy((ChargingUiState) mutableStateFlow6.getValue(), false, false, false, false, false, 30));
                // Resets the first slot as case 4 does, but shows the failure toast instead of
                // going on to the rewarded ad.
                ToastUtils.showToast(R.string.ad_reward_failure);
                break;
            case 6:
                // Marks the currently selected style index as FAILED in resourceCache; the default
                // branch reads that entry to pick its toast.
                chargingSettingsViewModel.resourceCache.put(((ChargingSaveSetting) chargingSettingsViewModel.settingsState.getValue()).getStyleIndex(), ResourceItemState.FAILED);
                break;
            default:
                // launchRefresh runs first; the toast then depends only on the cache entry for the
                // style index current at this moment.
                chargingSettingsViewModel.launchRefresh();
                int styleIndex = ((ChargingSaveSetting) chargingSettingsViewModel.settingsState.getValue()).getStyleIndex();
                ResourceItemState resourceItem = (ResourceItemState) chargingSettingsViewModel.resourceCache.get(styleIndex);
                // A missing entry (null) or any state other than SUCCESS counts as failure, e.g.
                // FAILED written by case 6 gives the failure toast.
                if (resourceItem == ResourceItemState.SUCCESS) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    ToastUtils.showToast(R.string.ad_reward_success);
                } else {
                    ToastUtils.showToast(R.string.ad_reward_failure);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
