/*
 * Supplies the content of each cell in a grid of one module's photo resources. The cell at an
 * index shows that resource's avatar, marked as matching when its id equals the number held in a
 * shared mutable state, with a remembered click action built from the view model and the resource.
 * PhotoPage picks the module for a pager page, takes its resource list, and hands each index of
 * that list to PhotoResourceItems through a four-column lazy grid.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

/**
 * An uploaded-photo page's grid item of the edit_person screen: the resource's avatar, selected when its id is
 * the selected photo id. Kind 2 of the first commit's ComposeContentLambda3 merged item lambda, moved out.
 */
class PhotoResourceItems(val items: List<*>, val host: Any?, val currentBackStackEntry: Any?, val currentEntry: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val empty = Composer.Empty
        val unchangedFlag = 2
        var matches = true
        run {
                val gridScope = scope as LazyGridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val dga = host as ThemeResourceViewModel
                var dirty: Int
                // When the caller left the scope slot's bits unset, the composer decides: 4 marks
                // the grid scope changed, 2 unchanged. The index slot likewise gets 32 or 16.
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.changed(gridScope)) 4 else unchangedFlag)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // With flags 0 and both arguments unchanged, dirty is 2 | 16 = 18, and 18 and 0x93
                // is 18, not 146, so the body runs. The result equals 146 only when bit 128 is
                // also set and the force bit is clear.
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    val select = items[index] as GeniusResp.GeniusRespItem.BasicModule.Resource
                    fp.startReplaceGroup(1110068832)
                    // matches stays true unless the resource id differs from the selected id. The
                    // state's value must be a Number, read as a Long for the comparison.
                    if (select.id != ((currentBackStackEntry as MutableState<*>).value as Number).toLong()) {
                        matches = false
                    }
                    // The click action is rebuilt when the view model or resource instance
                    // changes, or when its slot is still empty on first composition.
                    val changed = fp.changedInstance(dga) or fp.changedInstance(select)
                    var onClick = fp.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ResourceSelectAction(dga, select)
                        fp.updateRememberedValue(onClick)
                    }
                    ProfileEditComposables.ResourceAvatar(select, matches, onClick as Function0<*>, fp, 0)
                    fp.endReplaceGroup()
                } else {
                    fp.skipToGroupEnd()
                }
                return Unit
        }
    }
}

/** An uploaded-photo page of the edit_person screen: its module's resources in a grid (PhotoResourceItems). */
@androidx.compose.runtime.Composable
fun PhotoPage(modules: List<*>, page: Int, selectedId: Any?, viewModel: Any) {
    // page must be a valid index into modules; a module whose resources are null yields an empty
    // grid.
    val module = modules[page] as GeniusResp.GeniusRespItem.BasicModule
    val resources = module.resources.orEmpty()
    @Suppress("UNCHECKED_CAST")
    val item = PhotoResourceItems(resources, viewModel, selectedId, 2) as @androidx.compose.runtime.Composable LazyGridItemScope.(Int) -> Unit
    androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
        androidx.compose.foundation.lazy.grid.GridCells.Fixed(4),
        androidx.compose.ui.Modifier.heightIn(max = 260.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
    ) {
        // Each index from 0 up to the resource count goes to the item content, which reads the
        // same list at that index.
        items(resources.size, itemContent = item)
    }
}
