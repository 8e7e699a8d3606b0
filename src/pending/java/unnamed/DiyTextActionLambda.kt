/*
 * Acts as one function object whose body is chosen by stateId; its two public constructors fix
 * stateId at 0 or 2. Body 0 fills a lazy list with a header item built from function and
 * selectedIndex, then one item per element of list. Body 2 takes a font value, records an
 * analytics event and writes that font into the text state at index. The captured slots are
 * untyped, so each constructor places its arguments in a fixed slot order that invoke casts back
 * from.
 */
package unnamed

import android.content.Context
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

// stateId picks which of the three lambda bodies runs; the captured slots hold its values.
// Case 1 (a text path's data read) is moved out into the build as TextPathClick.kt.
class DiyTextActionLambda private constructor(
    private val stateId: Int,
    private val index: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?
) : (Any?) -> Any? {

    /**
     * Builds the list body; the slots are filled in the order list, scope, selectedIndex,
     * function, diyState, not in parameter order, and invoke reads them back by slot.
     */
    constructor(
        index: Int,
        scope: CoroutineScope,
        diyState: LazyListState,
        selectedIndex: ParcelableIntState,
        list: List<*>,
        function: (Any?) -> Any?
    ) : this(0, index, list, scope, selectedIndex, function, diyState)

    /**
     * Builds the font body with the slots viewModel, source, analytics, context, uiState.
     */
    constructor(
        index: Int,
        viewModel: DiyEditorViewModel,
        context: Context,
        analytics: Analytics,
        source: String,
        uiState: MutableStateValue
    ) : this(2, index, viewModel, source, analytics, context, uiState)

    /**
     * The argument must be a LazyListContentScope for body 0 and an Int for the font body; a wrong
     * type throws ClassCastException. Both bodies return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        // Any stateId other than 0 falls through to the font body.
        when (stateId) {
            0 -> {
                val list = captured0 as List<*>
                @Suppress("UNCHECKED_CAST")
                val function = captured3 as (Any?) -> Any?
                val selectedIndex = captured2 as ParcelableIntState
                val scope = captured1 as CoroutineScope
                val diyState = captured4 as LazyListState
                val listScope = arg as LazyListContentScope

                listScope.item(
                    content = TrackedComposableLambda(
                        ComposableLambdaWrapper(7, function, selectedIndex),
                        true,
                        2036259807
                    )
                )
                // Emits list.size entries, each given the index, scope, list state, selection and
                // callback; an empty list leaves only the header item.
                listScope.items(
                    list.size,
                    null,
                    ItemKeyFunction(3, list),
                    TrackedComposableLambda(
                        ComposableLambdaWrapper2(index, scope, diyState, selectedIndex, list, function),
                        true,
                        2039820996
                    )
                )
                return Unit
            }

            else -> {
                val viewModel = captured0 as DiyEditorViewModel
                val context = captured3 as Context
                val analytics = captured2 as Analytics
                val source = captured1 as String
                val uiState = captured4 as MutableStateValue
                val fontValue = arg as Int
                // The event is logged before the update, so it is still recorded if the state
                // lookup below throws.
                analytics.trackWallpaperSection(source, "diy_text", "material_select", "text_font")
                // Copies the TextState at index, changing only fontIndex and keeping its other
                // fields; an index outside textStates throws.
                viewModel.updateText(
                    context, index,
                    ((uiState.value as BackgroundUiState).textStates.get(index) as TextState).copy(fontIndex = fontValue),
                    true
                )
                return Unit
            }
        }
    }
}
