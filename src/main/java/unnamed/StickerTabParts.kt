package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

/*
 * The sticker panel's module tabs: the first commit's tab row content (StickerListContent kind 2:
 * one tab per module name, the pager's page selected) in a tab row, and the pieces that content
 * names but the first commit has no body for (written from its calls).
 */

/** The sticker panel's module tabs (ResourceActions.bind; the row itself has no body in the first commit). */
object StickerModuleTabs {
    @Composable
    fun tabs(scope: CoroutineScope, pagerState: PagerState, modules: List<*>) {
        val names = modules.filterIsInstance<GeniusResp.GeniusRespItem.BasicModule>().map { it.name }
        if (names.isEmpty()) return
        val selection = remember(pagerState) { CustomizeStateBase(pagerState) }
        ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceIn(0, names.lastIndex), edgePadding = 0.dp) {
            StickerListContent(ArrayList(names), selection, scope, 12f).invoke(currentComposer, 0)
        }
    }
}

/** The tab row's selection as StickerListContent reads it: the pager's current page. */
class CustomizeStateBase(@JvmField val pagerState: PagerState) {
    fun selectedIndex(): Int = pagerState.currentPage
}

/** A module tab's tap (StickerListContent builds kind 1 only): the pager turns to that tab's page. */
class ColorEditAnimationSpec(
    private val scope: CoroutineScope,
    private val selection: CustomizeStateBase,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { selection.pagerState.animateScrollToPage(index) }
    }
}

/** A module tab's label (TabLabelContent): its name, bold when selected, with spacing (dp) on either side. */
object StickerTabLabel {
    @JvmStatic
    @Composable
    fun show(label: String, selected: Boolean, spacing: Float) {
        Text(label, Modifier.padding(horizontal = spacing.dp, vertical = 8.dp), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}

/** material3's Tab (selected, onClick, modifier, enabled, its two content colours, content) under the name the tabs call. */
object SelectableTab {
    @JvmStatic
    @Composable
    fun render(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        selectedColor: Long,
        unselectedColor: Long,
        content: ComposableLambda,
    ) {
        Tab(selected, onClick, modifier ?: Modifier, enabled, Color(selectedColor.toULong()), Color(unselectedColor.toULong())) {
            content.invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The two pickers whose restarts are StickerListContent's kinds 0 and 1: the first commit has no
 * body for them and nothing composes them, so they draw nothing.
 */
object StickerPackList {
    @JvmStatic
    @Composable
    fun show(spacing: Float, items: List<*>, path: String?, onSelect: Function1<*, *>) {
    }
}

object StickerPackGrid {
    @JvmStatic
    @Composable
    fun show(spacing: Float, items: List<*>, path: String?, onSelect: Function1<*, *>) {
    }
}
