/*
 * Acts as a callback that applies one changed value to the text at index. It copies that text from
 * the current background UI state and passes the copy to the wallpaper view model's updateText.
 * The stored kind decides which property is set and what type the value is cast to.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel

internal class TextStateUpdater(
    private val index: Int,
    private val textScreen: DiyWallPaperViewModel,
    private val context: Context,
    private val stateFlow: MutableState<*>,
    private val kind: Int
) : (Any?) -> Unit {
    // kind selects which property of the text at index receives the new value
    override fun invoke(value: Any?) {
        // The state is read on every call, so each edit starts from the latest text; a state of
        // another type or an out-of-range index throws.
        val backgroundState = stateFlow.value as BackgroundUiState
        when (kind) {
            // Only a font size change makes the preview refresh conditional, refreshing just when
            // the text has no pathData.
            0 -> {
                val textEntityState = backgroundState.textStates[index]
                textScreen.updateText(
                    context = context,
                    index = index,
                    state = textEntityState.copy(fontSize = value as Float),
                    refreshPreview = textEntityState.pathData == null
                )
            }
            // A value of the wrong type for the kind throws a ClassCastException.
            1 -> textScreen.updateText(
                context = context,
                index = index,
                state = backgroundState.textStates[index].copy(letterSpacing = value as Float),
                refreshPreview = true
            )
            2 -> textScreen.updateText(
                context = context,
                index = index,
                state = backgroundState.textStates[index].copy(textAlign = value as Paint.Align),
                refreshPreview = true
            )
            // Any kind other than 0 to 3 falls through to textAlignVertical.
            3 -> textScreen.updateText(
                context = context,
                index = index,
                state = backgroundState.textStates[index].copy(textAlignHorizontal = value as String),
                refreshPreview = true
            )
            else -> textScreen.updateText(
                context = context,
                index = index,
                state = backgroundState.textStates[index].copy(textAlignVertical = value as String),
                refreshPreview = true
            )
        }
    }
}
