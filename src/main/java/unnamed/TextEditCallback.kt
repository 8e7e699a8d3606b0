/*
 * Handles the text coming back from a text editor on the wallpaper screen. It first logs the
 * "done" event and clears the editing flag, then branches on whether the text is empty and whether
 * index is -1. With new text, initialState is added to the front of the view model's text list.
 * With an existing entry, the entry is replaced through the editor. Empty text only restores
 * selection and leaves edit mode.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel

class TextEditCallback(
    val index: Int,
    val editor: DiyWallPaperViewModel,
    val initialState: TextState,
    val context: Context,
    val logger: Analytics,
    val originalText: String,
    val isEditing: MutableState<Float>,
    val editingState: MutableState<TextState?>,
    val selectedState: State<BackgroundUiState>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        Analytics.wallDetail(logger, originalText, "diy_text", "done")
        isEditing.setValue(0.0f)
        // Only a zero-length string counts as blank, so whitespace-only text still takes the
        // non-blank path.
        val isBlank = text.length == 0

        when {
            !isBlank -> {
                when {
                    // Index -1 means no existing entry is edited: initialState goes to the front
                    // of the list, becoming position 0, which is why style index 0 is chosen next.
                    index == -1 -> {
                        val currentState = editor.uiStateFlow
                        var value: Any?
                        var state: BackgroundUiState
                        // Compare-and-set loop that rereads the state and retries until no other
                        // writer changed it between the read and the write, so no concurrent
                        // update is lost.
                        do {
                            value = currentState.getValue()
                            state = value as BackgroundUiState
                        } while (!currentState.compareAndSet(
                                value,
                                state.copy(texts = ListUtils.singletonList(initialState) + state.textStates)
                            ))
                        editor.textChanged = true
                        editor.setTextStyleIndex(0)
                    }
                    else -> {
                        val currentState = (selectedState.getValue() as BackgroundUiState).textStates[index] as TextState
                        val newState = currentState.copy(text)
                        // A text state with no pathData yet is passed to updateText flagged as a
                        // new append.
                        val isNewAppend = currentState.pathData == null
                        editor.updateText(context, index, newState, isNewAppend)
                        editor.setTextStyleIndex(index)
                    }
                }
            }
            else -> {
                // Blank text leaves the list as it is; an existing entry is reselected as a
                // sticker before edit mode is left and the editing state is cleared.
                if (index != -1) {
                    editor.selectSticker(index)
                }
                editor.exitStickerEdit()
                editingState.setValue(null)
            }
        }
    }
}
