/*
 * Draws one item of a lazy list for several screens and picks the screen by currentEntry. Kinds 0,
 * 2 and 5 pass the same arguments to other item classes. The other kinds draw a theme item, an
 * audio option, a theme-kind tab, a grouped section or a category chip. Each of those branches
 * builds dirty bits from the incoming flags and asks the composer whether to run. It then opens a
 * replace group, remembers a click action keyed on its inputs, emits the composable and closes the
 * group. What host and currentBackStackEntry hold depends on the kind, so each branch casts them
 * differently.
 */
package unnamed

import android.content.Context

import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIcon
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * items is read at the list index, while host and currentBackStackEntry are untyped so one class
 * can serve every kind; a cast that does not fit the chosen kind throws ClassCastException.
 */
class ComposeContentLambda3(val items: List<*>, val host: Any?, val currentBackStackEntry: Any?, val currentEntry: Int) : IndexedItemContent {
    /**
     * The arguments are the item scope, the index, the composer and the caller's change flags; the
     * branches drawn here return Unit whether they draw or skip.
     */
    @Override override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val kind = this.currentEntry
        val defaultDecor = BaseModifier.DEFAULT
        val empty = ComposerMarkers.EMPTY
        val host = this.host
        val items = this.items
        // These are the bit values for the scope slot: 2 means the scope is known to be unchanged
        // and 4 means it changed.
        val unchangedFlag = 2
        val changedFlag = 4
        // Starts true and is cleared only by the theme-kind and category branches; the option
        // branch reads it as a plain true.
        var matches = true
        val currentBackStackEntry = this.currentBackStackEntry
        // Any kind other than 0 to 6 falls through to the category chip branch.
        when (kind) {
            0 -> return HistoryMessageItem(items, host, currentBackStackEntry, kind).invoke(scope, indexArg, composerArg, flagsArg)
            1 -> {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val listener = host as ControlCenterAssetListener
                var dirty: Int
                // Bits 0x6 describe the scope argument; when the caller left them at zero the
                // composer is asked, otherwise the caller's bits are kept.
                if ((flags and 6) == 0) {
                    dirty = flags or (if ((composer as Composer).changed(itemScope)) 4 else unchangedFlag)
                } else {
                    dirty = flags
                }
                // The index uses bits 0x30 in the same way: 32 if it changed, 16 if it did not.
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                // 0x93 keeps bit 0, both unchanged bits (2 and 16) and bit 0x80, and only the
                // exact value 146 = 128+16+2 gives false; for example flags 0 with both unchanged
                // gives dirty 18, and 18 & 0x93 = 18, so needsWork is true, while flags 128 with
                // the same answers gives 146 and false.
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer as Composer
                // When this returns false the group is skipped with skipToGroupEnd and nothing is
                // read from items.
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    val item = items[index] as ControlCenterAssetItem
                    // The key is a constant unique to this branch and is paired with endGroup on
                    // the same path.
                    fp.startReplaceGroup(452081147)
                    // The item counts as selected when its id equals selectedId in the state held
                    // by currentBackStackEntry.
                    val isSelected = item.id == ((currentBackStackEntry as StateHolder).value as ControlCenterAssetsUiState).selectedId
                    // The non-short-circuit or means both changed calls are always made.
                    val changed = fp.changedInstance(listener) or fp.changed(item)
                    var onClick = fp.rememberedValue()
                    // The action is rebuilt when an input changed or when nothing is remembered
                    // yet (the slot holds the EMPTY marker); otherwise the stored action is
                    // reused.
                    if (changed || onClick === empty) {
                        onClick = TaggedAction(6, listener, item, false)
                        fp.updateRememberedValue(onClick)
                    }
                    AppUtils.ThemeItem(item, isSelected, onClick as Function0<*>, fp, 0)
                    fp.endGroup(false)
                } else {
                    fp.skipToGroupEnd()
                }
                return Unit
            }
            2 -> return PhotoResourceItems(items, host, currentBackStackEntry, kind).invoke(scope, indexArg, composerArg, flagsArg)
            3 -> {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val viewModel = host as WidgetEditViewModel
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = flags or (if ((composer as Composer).changed(itemScope)) 4 else unchangedFlag)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer as Composer
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    val option = items[index] as OptionItem
                    fp.startReplaceGroup(1948461463)
                    val label = option.label
                    // The MutableState may hold null, and then no option is selected.
                    val value = (currentBackStackEntry as MutableState).value as Int?
                    val isSelected = value != null && index == value
                    // matches is still true here, so the else arm means changed. Index bits 32
                    // give true. Bits 16 give false without asking the composer, because 0x10 xor
                    // 0x30 = 32 is not above 32. changed(index) is checked only when bit 0x40
                    // pushes the xor above 32 and the index bits are not 32.
                    val changed = fp.changedInstance(viewModel) or
                        (if ((((dirty and 0x70) xor 0x30) <= 32 || !fp.changed(index)) && (dirty and 0x30) != 32) false else matches)
                    var onClick = fp.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = IndexedAction(viewModel, index, 3)
                        fp.updateRememberedValue(onClick)
                    }
                    WidgetRenderUtils.AudioIndexItem(0, fp, null, label, onClick as Function0<*>, isSelected)
                    fp.endGroup(false)
                } else {
                    fp.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // In this branch currentBackStackEntry is the selection callback, and host is read
                // as ThemeState.
                val onThemeKindSelected = currentBackStackEntry as Function1<*, *>
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = flags or (if ((composer as Composer).changed(itemScope)) 4 else unchangedFlag)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer as Composer
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    val themeKind = items[index] as SearchTab
                    fp.startReplaceGroup(-1766724870)
                    // Selection is by identity, so only the exact SearchTab instance held by
                    // ThemeState counts.
                    if ((host as ThemeState).selectedThemeKind !== themeKind) {
                        matches = false
                    }
                    val themeName = TextResources.string(themeKind.nameRes, fp)
                    // matches sets the text colour, the weight and the background together, so a
                    // selected tab differs in all three.
                    val textColor = if (matches) ColorTokens2.selectedText else ColorTokens2.normalText
                    val fontFamily = CommonFontRegistry.DEFAULT
                    val textSize = TextUnits.sp(12)
                    val textWeight = if (matches) TextStyle4.SELECTED_WEIGHT else TextStyle4.NORMAL_WEIGHT
                    val background = BackgroundModifiers.background(
                        defaultDecor,
                        if (matches) ColorTokens2.selectedBackground else ColorTokens2.normalBackground,
                        CornerShapes.rounded(95.0f)
                    )
                    // The remembered action is keyed on the callback and the tab's ordinal, not on
                    // the instance.
                    val changed = fp.changed(onThemeKindSelected) or fp.changed(themeKind.ordinal)
                    var onClick = fp.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = TaggedAction(23, onThemeKindSelected, themeKind, false)
                        fp.updateRememberedValue(onClick)
                    }
                    TextComposables.text(
                        themeName,
                        PaddingModifiers.padding(ClickModifiers.clickable(background, null, false, onClick as Function0<*>, 15), 12.0f, 9.0f),
                        textColor, textSize, textWeight, fontFamily, 0L, null,
                        null, 0L, 0, false, 0, 0, null, fp, 12607488, 0, 261928
                    )
                    fp.endGroup(false)
                } else {
                    fp.skipToGroupEnd()
                }
                return Unit
            }
            5 -> return ThemeIconListContent(items, host, currentBackStackEntry).invoke(scope, indexArg, composerArg, flagsArg)
            6 -> {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    // The test is written the other way round, but the result matches the other
                    // branches: 2 when unchanged and 4 when changed.
                    dirty = flags or (if (!(composer as Composer).changed(itemScope)) 2 else changedFlag)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer as Composer
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    // Each entry of items is itself a list, which GroupRowContent uses to draw the
                    // section's content.
                    val group = items[index] as List<*>
                    fp.startReplaceGroup(843893771)
                    ChannelFactory.Section(
                        PaddingModifiers.paddingDefaults(ColorTokens3.fillWidth(defaultDecor, 1.0f), 13.0f, 0.0f, 2),
                        null,
                        ComposableLambdas.create(1971727835, GroupRowContent(group), fp),
                        fp,
                        3078,
                        6
                    )
                    // host is a list in this branch. Only its last index, with a non-null
                    // AdPlacement, gets a spacer of 10; every other item gets 13. For example,
                    // with 5 entries, index 4 and a placement present, the spacer is 10.
                    Spacers.spacer(
                        fp,
                        ColorTokens3.height(
                            defaultDecor,
                            if (index == ListIndices.lastIndex(host as List<*>) && (currentBackStackEntry as AdPlacement?) != null) 10.0f else 13.0f
                        )
                    )
                    fp.endGroup(false)
                } else {
                    fp.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // currentBackStackEntry is the change callback and host is the selected category
                // id, which may be null.
                val onChange = currentBackStackEntry as Function1<*, *>
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = flags or (if ((composer as Composer).changed(itemScope)) 4 else unchangedFlag)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer as Composer
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    val item = items[index] as ToDoInfo
                    fp.startReplaceGroup(-1210788411)
                    val categoryName = item.categoryName
                    val categoryId = item.category.id
                    // A null selection leaves every chip unselected; otherwise only chips whose
                    // category id equals it are selected.
                    val selectedId = host as Long?
                    if (selectedId == null || categoryId != selectedId) {
                        matches = false
                    }
                    // The action is keyed on the callback and the item instance.
                    val changed = fp.changed(onChange) or fp.changedInstance(item)
                    var onClick = fp.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = TaggedAction(29, onChange, item, false)
                        fp.updateRememberedValue(onClick)
                    }
                    CategoryChips.CategoryChip(categoryName, matches, onClick as Function0<*>, fp, 0)
                    fp.endGroup(false)
                } else {
                    fp.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
