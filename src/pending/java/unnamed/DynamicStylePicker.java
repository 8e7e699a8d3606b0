/*
 * Compose UI for choosing a widget style: a column holds a titled row, a spacer and a content card
 * listing style items. A remembered coroutine scope and scroll state feed an effect that is passed
 * selected and the style list. Changed-bits decide whether the body runs or is skipped, and each
 * remembered slot is rebuilt only when its inputs change. The restart block at the end lets the
 * runtime recompose the call with the same arguments.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;

public abstract class DynamicStylePicker {
    /**
     * Twelve drawable resource ids in fixed order.
     */
    public static final List GRADIENT_DRAWABLES = ListUtils.listOf(new Integer[]{R.drawable.ic_widget_dynamic_style_grdaient1,
            R.drawable.ic_widget_dynamic_style_grdaient2, R.drawable.ic_widget_dynamic_style_grdaient3,
            R.drawable.ic_widget_dynamic_style_grdaient4, R.drawable.ic_widget_dynamic_style_grdaient5,
            R.drawable.ic_widget_dynamic_style_grdaient6, R.drawable.ic_widget_dynamic_style_grdaient7,
            R.drawable.ic_widget_dynamic_style_grdaient8, R.drawable.ic_widget_dynamic_style_grdaient9,
            R.drawable.ic_widget_dynamic_style_grdaient10, R.drawable.ic_widget_dynamic_style_grdaient11,
            R.drawable.ic_widget_dynamic_style_grdaient12});

    public static final void StylePicker(float horizontalPadding, List styles, String selected, Function1 onSelect, Composer composer, int changed) {
        onSelect.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(872747744);
        // Each parameter gets a bit group: 4 or 2 for the title resource, a fixed 0xb0, 2048 or
        // 1024 for selected, and 16384 or 8192 for onSelect, where the larger value marks a
        // change.
        int dirty = changed | (composerImpl.changed(R.string.dynamic_style) ? 4 : 2) | 0xb0 | (composerImpl.changed(selected) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSelect) ? 16384 : 8192);
        List currentStyles;
        // The mask 0x2493 keeps bits 0, 1, 4, 7, 10 and 13. Bits 4 and 7 always come from 0xb0, so
        // the result differs from 0x2492, and the body runs, when bit 0 is set or the title,
        // selected or onSelect group reports a change. Example: a changed selected sets 2048
        // instead of 1024, clearing bit 10.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composerImpl.startDefaults();
            int flags;
            // Only a restart call (bit 0 of changed) with valid defaults keeps the caller's styles
            // and padding; otherwise they become Helper.DEFAULT_STYLES and 15. Clearing 0x380
            // drops the styles group from the flags in both cases.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                flags = dirty & ~0x380;
                currentStyles = styles;
            } else {
                currentStyles = Helper.DEFAULT_STYLES;
                flags = dirty & ~0x380;
                horizontalPadding = 15.0F;
            }
            composerImpl.endDefaults();
            Object scopeValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The EMPTY marker means nothing has been remembered yet, so the scope is created on
            // first composition and reused afterwards.
            if (scopeValue == empty) {
                scopeValue = SharedHelpers.createCoroutineScope(kotlin.coroutines.g.d, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            ScrollState scrollState = ScrollStateKt.rememberScrollState(0, composerImpl, 3);
            boolean stylesChanged = composerImpl.changedInstance(currentStyles);
            int selectedFlags = flags & 0x1c00;
            // The effect is rebuilt if the styles instance, selected (2048 in its group), the
            // scope or the scroll state changed, or if nothing is stored yet.
            boolean effectInvalid = stylesChanged | selectedFlags == 2048 | composerImpl.changedInstance(coroutineScope) | composerImpl.changed(scrollState);
            Object rememberedEffect = composerImpl.rememberedValue();
            Object effect;
            ScrollState listState;
            if (!effectInvalid && rememberedEffect != empty) {
                effect = rememberedEffect;
                listState = scrollState;
            } else {
                effect = new ScrollToSelectedEffect(currentStyles, selected, coroutineScope, listState = scrollState, null, 0);
                composerImpl.updateRememberedValue(effect);
            }
            SharedHelpers.launchedEffect(selected, currentStyles, (Function2) effect, composerImpl);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = PaddingHelpers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 14.0F, 0.0F, 14.0F, 5);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ModifierMaterializer.materialize(composerImpl, columnModifier);
            ComposeUiNode.Companion.getClass();
            MosaicNode mosaicNode = NodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update its policy, locals, key hash and modifier.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(mosaicNode);
            } else {
                composerImpl.useNode();
            }
            ComposeSlot measurePolicySlot = NodeSetters.SET_MEASURE_POLICY;
            KFilterKt.setComposeValue(composerImpl, columnPolicy, measurePolicySlot);
            ComposeSlot localsSlot = NodeSetters.SET_LOCALS;
            KFilterKt.setComposeValue(composerImpl, columnLocals, localsSlot);
            Integer columnHash = columnKeyHash;
            ComposeSlot keyHashSlot = NodeSetters.SET_KEY_HASH;
            KFilterKt.setComposeValue(composerImpl, columnHash, keyHashSlot);
            NodeAction keyHashAction = NodeSetters.KEY_HASH_ACTION;
            KFilterKt.applyAction(composerImpl, keyHashAction);
            ComposeSlot modifierSlot = NodeSetters.SET_MODIFIER;
            KFilterKt.setComposeValue(composerImpl, materializedColumn, modifierSlot);
            // The row applies horizontalPadding through paddingSymmetric and holds only the title
            // text.
            Modifier rowModifier = PaddingHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), horizontalPadding, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignments.top, composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedRow = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(mosaicNode);
            } else {
                composerImpl.useNode();
            }
            KFilterKt.setComposeValue(composerImpl, rowPolicy, measurePolicySlot);
            KFilterKt.setComposeValue(composerImpl, rowLocals, localsSlot);
            CarouselIndexWrapper.setKeyHash(rowKeyHash, composerImpl, keyHashSlot, composerImpl, keyHashAction);
            KFilterKt.setComposeValue(composerImpl, materializedRow, modifierSlot);
            TextComposable.text(MediaComposeUtils.getStringResource(R.string.dynamic_style, composerImpl), null,
                    ((PlaybackController) composerImpl.consume(ColorLocals.LOCAL_COLORS)).textColor, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, ((ExtensionDefaults) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).textStyle, composerImpl, 0, 0, 131066);
            // Closes the row. The spacer and the content card below belong to the column, which
            // the last endNode closes.
            composerImpl.endNode();
            WifiCardComposables.spacer(composerImpl, SizeModifiers.height(modifier, 12.0F));
            Modifier listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // Style items are spaced 8 apart.
            SpacedAligned spacedAligned = new SpacedAligned(8.0F, true, new MediaCard(25));
            PaddingValuesImpl contentPadding = PaddingHelpers.paddingValues(horizontalPadding, 0.0F, 2);
            // onSelect counts as changed when its group holds 16384. Together with a change to
            // selected or to the styles instance, this rebuilds the item content.
            boolean onSelectChanged = (flags & 0xe000) == 16384;
            boolean contentInvalid = composerImpl.changedInstance(currentStyles) | onSelectChanged | selectedFlags == 2048;
            Object content = composerImpl.rememberedValue();
            if (contentInvalid || content == empty) {
                content = new StyleItemsContent(0, selected, currentStyles, onSelect);
                composerImpl.updateRememberedValue(content);
            }
            // The card receives the same scroll state the effect captured, so both work on one
            // list.
            FeaturesScreens.ContentCard(listModifier, listState, contentPadding, spacedAligned, null, null, true, null, (Function1) content, composerImpl, 12607494, 360);
            composerImpl.endNode();
        } else {
            // When skipped, nothing is emitted and the caller's styles are passed on to the
            // restart block.
            composerImpl.skipToGroupEnd();
            currentStyles = styles;
        }
        ScopeUpdateRecord record = composerImpl.endRestartGroup();
        // A non-null record gets a StylePickerRestart holding the padding, styles, selection and
        // handler in use, so the runtime can recompose this call on its own.
        if (record != null) {
            record.block = new StylePickerRestart(horizontalPadding, changed, 0, selected, currentStyles, onSelect);
        }
    }
}
