/*
 * Builds one entry of a lazy list at the given index, with the composer and change flags the list
 * passes in. A ThemeIconContent becomes an icon row with a remembered select listener and click
 * action, and an AdThemeIcon becomes a padded, centred column holding an ad banner whose finish
 * removes its slot. Any other item throws. Dirty bits for the scope and index decide whether the
 * entry recomposes or is skipped. Remembered lambdas are rebuilt only when their inputs change,
 * and groups and nodes must be ended in the reverse order they were opened.
 */
package unnamed

import androidx.navigation.NavHostController
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIcon
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The theme install page's icon list item (case 5 of the seven-list item lambda
 * ComposeContentLambda3, moved out so the install page joins without the other lists): an icon row
 * with its tick and its app choice, or an ad slot. host is the page's ShortcutPinViewModel,
 * currentBackStackEntry the navigator the app choice opens theme_app_select with.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class ThemeIconListContent(val items: List<*>, val host: Any?, val currentBackStackEntry: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val defaultDecor = BaseModifier.DEFAULT
        val empty = ComposerMarkers.EMPTY
        val host = this.host
        val items = this.items
        val unchangedFlag = 2
        var matches = true
        val currentBackStackEntry = this.currentBackStackEntry
        run {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val pinViewModel = currentBackStackEntry as NavHostController
                val viewModel = host as ShortcutPinViewModel
                var dirty: Int
                // Mask 6 holds the scope's change state. When the caller gave none, the composer
                // checks the scope itself and records 4 for changed or 2 for unchanged.
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.changed(itemScope)) 4 else unchangedFlag)
                } else {
                    dirty = flags
                }
                // Mask 0x30 does the same for index, with 32 for changed and 16 for unchanged.
                // Example: flags 0 with both unchanged gives dirty 2 or 16 = 18.
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Example: dirty 18 and 0x93 is 18, not 146, so work runs. Skipping needs bit 128
                // from the caller's flags together with both inputs reading unchanged.
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    // index must lie within items and the entry must be a ThemeIcon, or the lookup
                    // or cast throws.
                    val item = items[index] as ThemeIcon
                    fp.startReplaceGroup(-2065169201)
                    if (item is ThemeIconContent) {
                        fp.startReplaceGroup(-2065129956)
                        val themeIcon: ThemeIconItem = item.data
                        val viewModelChanged = fp.changedInstance(viewModel)
                        // The index is re-asked of the composer only when indexBits exceeds 32.
                        // Example: dirty 18 gives (18 and 0x70) xor 0x30 = 32, and 18 and 0x30 is
                        // 16, so only a changed view model instance rebuilds onSelect.
                        val indexBits = (dirty and 0x70) xor 0x30
                        val selectChanged = viewModelChanged or ((indexBits > 32 && fp.changed(index)) || (dirty and 0x30) == 32)
                        var onSelect = fp.rememberedValue()
                        if (selectChanged || onSelect === empty) {
                            onSelect = WidgetSelectionUpdater(viewModel, index, 0)
                            fp.updateRememberedValue(onSelect)
                        }
                        val clickListener = onSelect as Function1<*, *>
                        // matches is never reassigned and stays true, so the index part is the
                        // same test as for onSelect. onClick also rebuilds when the navigator or
                        // the icon instance changes.
                        val clickChanged = fp.changedInstance(viewModel) or
                            (if ((indexBits <= 32 || !fp.changed(index)) && (dirty and 0x30) != 32) false else matches) or
                            fp.changedInstance(pinViewModel) or fp.changedInstance(themeIcon)
                        var onClick = fp.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            onClick = IconClickAction(viewModel, pinViewModel, index, themeIcon, 2)
                            fp.updateRememberedValue(onClick)
                        }
                        // Passes 0 as changed, so the row compares its own arguments.
                        WidgetRenderer.ThemeIconItemRow(themeIcon, clickListener, onClick as Function0<*>, fp, 0)
                        fp.endGroup(false)
                    } else {
                        // Only ThemeIconContent and AdThemeIcon are handled; anything else throws
                        // the error built by ComposeErrors.
                        if (item !is AdThemeIcon) {
                            throw ComposeErrors.unexpectedBranch(fp, 1457402292, false)
                        }
                        fp.startReplaceGroup(-2064336573)
                        // Column layout node, emitted inline
                        val columnModifier = PaddingModifiers.padding(defaultDecor, 20.0f, 5.0f)
                        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Defaults3.centerHorizontally, fp, 0)
                        val keyHash = fp.compoundKeyHash.hashCode()
                        val locals = fp.currentCompositionLocalMap
                        val materialized = ModifierMaterializer.materialize(fp, columnModifier)
                        val factory = NodeSetters.factory
                        // Opens the column's layout node, created while inserting and reused
                        // otherwise. The measure policy, locals, key hash, key-hash step and
                        // modifier are then set in that order.
                        fp.startReusableNode()
                        if (fp.inserting) {
                            fp.createNode(factory)
                        } else {
                            fp.useNode()
                        }
                        WidgetRenderer.updateNode(fp, measurePolicy, NodeSetters.setMeasurePolicy)
                        WidgetRenderer.updateNode(fp, locals, NodeSetters.setLocals)
                        WidgetRenderer.updateNode(fp, keyHash, NodeSetters.setKeyHash)
                        WidgetRenderer.updateKeyHash(fp, NodeSetters.applyKeyHash)
                        WidgetRenderer.updateNode(fp, materialized, NodeSetters.setModifier)
                        val adIcon = item
                        val slot = adIcon.slot
                        val jobHolder = viewModel.jobHolder
                        val changed = fp.changedInstance(viewModel) or fp.changed(item)
                        var onFinish = fp.rememberedValue()
                        // The finish action is TaggedAction kind 26, which removes this ad's slot
                        // from the view model. It is rebuilt when the view model or the item
                        // changes, or when nothing is remembered yet.
                        if (changed || onFinish === empty) {
                            onFinish = TaggedAction(26, viewModel, adIcon, false)
                            fp.updateRememberedValue(onFinish)
                        }
                        HelpScreen.AdBanner(slot, jobHolder, 20, null, null, onFinish as Function0<*>, null, fp, 384, 88)
                        // Closes the column node first and then the ad's replace group. The outer
                        // group below closes last, so the ends mirror the opens.
                        fp.endGroup(true)
                        fp.endGroup(false)
                    }
                    fp.endGroup(false)
                } else {
                    // Nothing changed, so the entry's previous output is kept as it is.
                    fp.skipToGroupEnd()
                }
                return Unit
        }
    }
}
