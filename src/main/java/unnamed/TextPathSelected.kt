/*
 * Each call casts the five stored fields back to the types the constructor took them in, logs the
 * selection with the path id and source, and only then writes a changed text state through the
 * view model. Logging and writing always run together, in that order, on every pick.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.State
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import kotlin.Unit
import kotlin.jvm.functions.Function2
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel

/**
 * A text path picked in the DIY text panel (moved out of the DiyTextFunction grab-bag: its case 0,
 * the path config's onPathSelected): the text at number takes the path's id and data.
 */
class TextPathSelected : Function2<Any?, Any?, Unit> {
    val lambdaId: Int
    val number: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(number: Int, viewModel: DiyWallPaperViewModel, context: Context, analytics: Analytics, source: String, state: State<*>) {
        this.lambdaId = 0
        this.number = number
        this.first = viewModel
        this.second = context
        this.third = analytics
        this.fourth = source
        this.fifth = state
    }

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val viewModel = this.first as DiyWallPaperViewModel
        val context = this.second as Context
        val analytics = this.third as Analytics
        val source = this.fourth as String
        val state = this.fifth as State<*>
        // p1 must be a Long and p2 a TextPathData; any other type throws ClassCastException before
        // anything is logged or changed.
        val id = p1 as Long
        val data = p2 as TextPathData
        AnalyticsEventLogger.shared
        AnalyticsEventLogger.logEvent("c000_diywallpaper_sec_cli", "diy_text", "material_select", analytics.eventSource, source, "text_path", id, null, null, 384)
        // state.value must be a BackgroundUiState whose textStates has an entry at number. copy
        // keeps every other field of that TextState, so only pathId and pathData differ in the
        // state handed to updateTextState.
        viewModel.updateTextState(context, this.number, ((state.value as BackgroundUiState).textStates[this.number] as TextState).copy(pathId = id, pathData = data), true)
        return Unit
    }
}
