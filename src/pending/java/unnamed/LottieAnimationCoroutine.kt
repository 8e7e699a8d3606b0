/*
 * A suspend block that bundles the screen's captured values into a LottieAnimationCollector and
 * collects the view model's channelCFlow with it. Every emitted value goes to that collector for
 * as long as the launching scope lives.
 */
package unnamed

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import androidx.navigation.NavHostController

class LottieAnimationCoroutine(
    private val `$lottieRoute`: DiyEditorViewModel,
    private val `$currentInfo$delegate`: NavHostController,
    private val `$extractMode$delegate`: DiyScreenRequest,
    private val `$activity`: tb5,
    private val `$filterMode$delegate`: MutableState<Any?>,
    private val `$jumpSource`: CoroutineScope,
    private val `$loadSuccess$delegate`: MutableState<Any?>,
    private val `$saveView$delegate`: ImageRepository,
    private val `$saveInfo`: TextLayerData,
    private val `$isPreviewChoice$delegate`: MutableState<Any?>,
    private val `$isPreview$delegate`: MutableState<Any?>,
    private val `$lottieView`: LottieAnimationView,
    private val `$helpViewModel`: Context
) : suspend (CoroutineScope) -> Unit {

    /**
     * The collector takes the arguments in its own order, which differs from the constructor's:
     * the view model is passed fifth.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val collector: LottieAnimationCollector = LottieAnimationCollector(
            `$currentInfo$delegate`,
            `$extractMode$delegate`,
            `$activity`,
            `$filterMode$delegate`,
            `$lottieRoute`,
            `$jumpSource`,
            `$loadSuccess$delegate`,
            `$saveView$delegate`,
            `$saveInfo`,
            `$isPreviewChoice$delegate`,
            `$isPreview$delegate`,
            `$lottieView`,
            `$helpViewModel`
        )

        // 共享流的收集不会正常结束
        `$lottieRoute`.channelCFlow.collect(collector)
    }
}
