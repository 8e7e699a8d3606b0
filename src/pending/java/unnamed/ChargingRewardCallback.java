package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One callback type drives several steps of the rewarded-ad flow, chosen by callbackType. Every
 * step returns Unit.
 */
public final class ChargingRewardCallback implements Function0 {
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
                // In the copy$default mask, each set bit keeps the current field. 30 (11110)
                // replaces only the first field, 27 (11011) only the third, 29 (11101) only the
                // second, and 15 (01111) only the fifth.
                mutableStateFlow.compareAndSet(null, AdState.copy$default((AdState) mutableStateFlow.getValue(), true, false, false, false, false, 30));
                // Case 4 continues to showing the ad. Case 5 resets the flag and shows the failure
                // toast.
                AdShowManager.SECONDARY_INSTANCE.requestShow("diycharging_jili", new ChargingRewardCallback(chargingSettingsViewModel, 4), new ChargingRewardCallback(chargingSettingsViewModel, 5));
                break;
            case 1:
                MutableStateFlow mutableStateFlow2 = chargingSettingsViewModel.adState;
                mutableStateFlow2.compareAndSet(null, AdState.copy$default((AdState) mutableStateFlow2.getValue(), false, false, false, false, false, 27));
                break;
            case 2:
                MutableStateFlow mutableStateFlow3 = chargingSettingsViewModel.adState;
                mutableStateFlow3.compareAndSet(null, AdState.copy$default((AdState) mutableStateFlow3.getValue(), false, false, false, false, false, 29));
                break;
            case 3:
                MutableStateFlow mutableStateFlow4 = chargingSettingsViewModel.adState;
                boolean z2 = ((AdState) mutableStateFlow4.getValue()).loading;
                mutableStateFlow4.compareAndSet(null, AdState.copy$default((AdState) mutableStateFlow4.getValue(), false, false, false, false, !z2, 15));
                break;
            case 4:
                MutableStateFlow mutableStateFlow5 = chargingSettingsViewModel.adState;
                mutableStateFlow5.compareAndSet(null, AdState.copy$default((AdState) mutableStateFlow5.getValue(), false, false, false, false, false, 30));
                Long styleResourceId = ((ChargingSaveSetting) chargingSettingsViewModel.settingsState.getValue()).getStyleResourceId();
                // A missing style id passes null on, not the string "null".
                String valueOf = styleResourceId != null ? String.valueOf(styleResourceId.longValue()) : null;
                AdShowManager adShowManager = AdShowManager.SECONDARY_INSTANCE;
                int i2 = 19;
                DispatchFunction dispatchFunction = new DispatchFunction(i2, chargingSettingsViewModel);
                // On the show path, case 6 marks the style as failed and case 7 refreshes and
                // reports the outcome.
                AdShowManager.showRewardedAd("diycharging_jili", valueOf, new ChargingRewardCallback(chargingSettingsViewModel, 6), new ChargingRewardCallback(chargingSettingsViewModel, 7), dispatchFunction);
                break;
            case 5:
                MutableStateFlow mutableStateFlow6 = chargingSettingsViewModel.adState;
                mutableStateFlow6.compareAndSet(null, AdState.copy$default((AdState) mutableStateFlow6.getValue(), false, false, false, false, false, 30));
                Reflection.showToast(R.string.ad_reward_failure);
                break;
            case 6:
                // The cache is keyed by the style index in effect when this callback runs.
                chargingSettingsViewModel.resourceCache.put(((ChargingSaveSetting) chargingSettingsViewModel.settingsState.getValue()).getStyleIndex(), ResourceItem.FAILED);
                break;
            default:
                // Only an entry that is exactly SUCCESS counts as a reward. A missing entry gets
                // the failure toast.
                chargingSettingsViewModel.launchRefresh();
                int styleIndex = ((ChargingSaveSetting) chargingSettingsViewModel.settingsState.getValue()).getStyleIndex();
                ResourceItem resourceItem = (ResourceItem) chargingSettingsViewModel.resourceCache.get(styleIndex);
                if (resourceItem == ResourceItem.SUCCESS) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    Reflection.showToast(R.string.ad_reward_success);
                } else {
                    Reflection.showToast(R.string.ad_reward_failure);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
