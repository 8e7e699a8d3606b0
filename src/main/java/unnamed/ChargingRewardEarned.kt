package unnamed

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting

/**
 * The DIY charging screen's rewarded-ad reward (ChargingRewardCallback case 4 hands it to the ad):
 * bumps the reward counter and marks the selected style unlocked (SUCCESS) in the model's cache, which
 * ChargingRewardCallback's closing case then reports. Case 19 of the first commit's DispatchFunction
 * merged lambda, moved out (its other cases are other screens'); its model is the DIY charging one,
 * the model ChargingRewardCallback hands it.
 */
class ChargingRewardEarned(val caseIndex: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            19 -> {
                val viewModel = target as ChargingSettingsViewModel
                value as Any
                // The counter is bumped before the style's state is marked SUCCESS.
                EventCounter.instance.increment()
                viewModel.resourceCache.put(
                    (viewModel.settingsState.value as ChargingSaveSetting).styleIndex,
                    ResourceItemState.SUCCESS
                )
                Unit
            }
            else -> Unit
        }
    }
}
