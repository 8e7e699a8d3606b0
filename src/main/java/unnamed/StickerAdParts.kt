package unnamed

import androidx.compose.runtime.MutableState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

/**
 * The sticker reward ad's two callbacks (StickerJiliAction, placement widget_sticker_jili). Built
 * (resource, state, viewModel) it is the reward: the sticker's ad lock is open (its tile then takes
 * it, as the sticker the user tapped) and the waiting flag cleared; built (viewModel, resource,
 * state) it is the close: the flag cleared and the first commit's RewardResultAction (kind 1)
 * counts the ad and tells whether the sticker is unlocked.
 */
class StickerAdCallback private constructor(
    private val rewarded: Boolean,
    private val resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val state: MutableState<Boolean>,
    private val viewModel: StickerViewModel,
) : () -> Unit {
    constructor(resource: GeniusResp.GeniusRespItem.BasicModule.Resource, state: MutableState<Boolean>, viewModel: StickerViewModel) :
        this(true, resource, state, viewModel)

    constructor(viewModel: StickerViewModel, resource: GeniusResp.GeniusRespItem.BasicModule.Resource, state: MutableState<Boolean>) :
        this(false, resource, state, viewModel)

    override fun invoke() {
        if (rewarded) viewModel.progressStates[resource.id] = ResourceItemState.SUCCESS
        state.value = false
        if (!rewarded) RewardResultAction(viewModel, resource, 1).invoke()
    }
}
