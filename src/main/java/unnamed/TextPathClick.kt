package unnamed

import androidx.compose.runtime.State
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

/**
 * A text path of the DIY text panel's list tapped, once its data is read (moved out of the
 * DiyTextActionLambda grab-bag: its case 1): the item is marked selected, the path config's
 * onPathSelected gets the resource's id and the data, and the list scrolls to it.
 */
class TextPathClick private constructor(
    private val stateId: Int,
    private val index: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?
) : (Any?) -> Any? {

    constructor(
        index: Int,
        pathConfig: DatabaseConfig,
        scope: CoroutineScope,
        selectedIndex: MutableIntState,
        resources: State<*>,
        diyState: LazyListState
    ) : this(1, index, pathConfig, scope, selectedIndex, resources, diyState)

    override fun invoke(arg: Any?): Any? {
        val pathConfig = captured0 as DatabaseConfig
        val scope = captured1 as CoroutineScope
        val selectedIndex = captured2 as MutableIntState
        val resources = captured3 as State<*>
        val diyState = captured4 as LazyListState
        val data = arg as TextPathData
        // The selection is updated before the path callback runs and the coroutine is
        // launched.
        selectedIndex.intValue = index
        @Suppress("UNCHECKED_CAST")
        val id = (resources.value as List<GeniusResp.GeniusRespItem.BasicModule.Resource>).get(index).id
        (pathConfig.onPathSelected as (Any?, Any?) -> Any?)(id, data)
        scope.launch(block = IndexedStateLambda(diyState, index, null, 12))
        return Unit
    }
}
