package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Written (not first-commit code): the DIY text style panel's path list and the names the first
 * commit's path pieces call that it declares nowhere. The pieces themselves are TextPathClick
 * (DiyTextActionLambda case 1: a path's data read) and TextPathSelected (DiyTextFunction case 0:
 * the path config's onPathSelected, which puts the path on the text).
 */

/** The text path list's config (LambdaSwitchFunction 26 hands it to the path panel): what a picked path goes to. */
class DatabaseConfig(@JvmField val onPathSelected: Any)

/**
 * Suspend blocks TextPathClick launches, by kind (no first-commit body): 12, the path list scrolls
 * to the picked item.
 */
class IndexedStateLambda(
    private val state: Any?,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> (state as LazyListState).scrollToItem(index)
            else -> throw IllegalArgumentException("IndexedStateLambda kind $kind")
        }
    }
}

/** The id the DIY editor's reports carry as their position: the wallpaper's (as Analytics.wallDetail reports it). */
val Analytics.eventSource: Long get() = id

/** The text at [index] replaced by [state] (measured again when [measure]), then drawn. */
fun DiyWallPaperViewModel.updateTextState(context: Context, index: Int, state: TextState, measure: Boolean) {
    updateText(context, index, state, measure)
    session.changed()
}

/**
 * A text path resource's data: its file (the catalog's download, cached) read as TextPathData;
 * null when it cannot be had. The first commit reads it in WidgetSuspendLambda 21, which it lacks.
 */
suspend fun loadTextPath(path: GeniusResp.GeniusRespItem.BasicModule.Resource): TextPathData? {
    val url = path.url ?: return null
    val file = runCatching { WallpaperDownloads.download(url) }.getOrNull()?.path ?: return null
    return withContext(Dispatchers.IO) {
        runCatching { com.google.gson.Gson().fromJson(File(file).readText(), TextPathData::class.java) }.getOrNull()
    }
}

/**
 * The selected text's path tab: the catalog's text paths (GeniusResourceRepo.getDiyTextPathResources);
 * one tapped is read and handed to the first commit's TextPathClick, whose config goes to TextPathSelected.
 */
@Composable
fun TextPathList() {
    val viewModel: DiyWallPaperViewModel = hiltViewModel()
    val context = androidx.compose.ui.platform.LocalContext.current
    val content = viewModel.content.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val resources = produceState(emptyList<GeniusResp.GeniusRespItem.BasicModule.Resource>()) { value = GeniusResourceRepo.getDiyTextPathResources() }
    val scope = rememberCoroutineScope()
    val selected = remember { mutableIntStateOf(-1) }
    val listState = rememberLazyListState()
    val args = viewModel.session.args ?: return
    val index = (uiState.selection as? TextSelection)?.index ?: return
    val source = if (args.isLive) "diy_livewallpaper" else "diy_wallpaper"
    val config = DatabaseConfig(TextPathSelected(index, viewModel, context, args, source, content))
    LazyRow(state = listState) {
        itemsIndexed(resources.value) { i, path ->
            TextButton(onClick = {
                scope.launch { loadTextPath(path)?.let { TextPathClick(i, config, scope, selected, resources, listState)(it) } }
            }) { Text(path.name, color = if (selected.intValue == i) Color.Red else Color.Black) }
        }
    }
}
