/*
 * Composable list item for one wallpaper detail: a full-width column with a fixed aspect ratio
 * that holds a clickable, outlined Material3 Card whose body is built by DetailCardContent. It
 * runs inside a restart group, so it can be skipped when neither detail nor onClick changed and
 * can be re-run on its own through WallpaperDetailItemRestart. The click handler is wrapped once
 * and kept in the composer's remembered slots until onClick changes.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * The card's height is tied to the full width by the factor 0.46222222 passed to
 * Modifier.aspectRatio.
 */
public abstract class WallpaperDetailKt {
    public static final void WallpaperDetailItem(final WallPaperResp.Content.Detail detail, final Function0 onClick, Composer composer, final int changed) {
        detail.getClass();
        onClick.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1346385941);
        // Bit 4 means detail changed and 2 means unchanged; 32 and 16 do the same for onClick. The
        // caller's bits in changed are ORed in.
        int flags = (composerImpl.changed(detail) ? 4 : 2) | changed | (composerImpl.changed(onClick) ? 32 : 16);
        // 19 masks bits 1, 2 and 16; the result equals 18 only when both parameters report
        // unchanged and bit 1 is clear. An unchanged detail and onClick with changed 0 give 2 | 16
        // = 18, so the body can be skipped. A changed detail gives 4 | 16 = 20, which masks to 16,
        // so the body runs.
        if (composerImpl.shouldExecute((flags & 19) != 18, flags & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier sizedModifier = AspectRatioKt.aspectRatio(ColorTokens3.fillMaxWidth(companion, 1.0F), 0.46222222F, false);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.DEFAULT, Alignments.CenterHorizontally, composerImpl, 0);
            // The compound key hash, current locals and modifier are read before the node starts,
            // so the setters below can write them into it.
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier composeModifier = WidgetUtils4.composeModifier(composerImpl, sizedModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier composeApplier = ComposeNodeFactory.Constructor;
            // A new layout node is created on the first composition and the existing one is reused
            // on later passes; the setters that follow must run between this call and endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, measurePolicy, ComposeNodeFactory.SetMeasurePolicy);
            WidgetRenderer.set(composerImpl, currentCompositionLocalMap, ComposeNodeFactory.SetLocalMap);
            WidgetRenderer.set(composerImpl, Integer.valueOf(keyHash), ComposeNodeFactory.SetCompositeKeyHash);
            WidgetRenderer.recordSideEffect(composerImpl, ComposeNodeFactory.SideEffectSetter);
            WidgetRenderer.set(composerImpl, composeModifier, ComposeNodeFactory.SetModifier);
            // 112 masks the three onClick bits (16, 32 and 64). Only the value 32, meaning onClick
            // was reported changed, forces a new wrapper; an empty slot on the first composition
            // does as well.
            boolean onClickChanged = (flags & 112) == 32;
            Object nextSlot = composerImpl.rememberedValue();
            if (onClickChanged || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new FunctionWrapper(3, onClick);
                composerImpl.updateRememberedValue(nextSlot);
            }
            // clickable receives the remembered wrapper, not onClick itself, so it sees the same
            // function object across recompositions until onClick changes.
            Modifier clickableModifier = ClickableModifierKt.clickable(companion, (Function0) nextSlot, 6);
            BorderStroke imageModel = StrokeFactory.create(1.0F, StrokeFactory.outline);
            // The card gets a rounded shape of 12.0F and a 1.0F outline stroke, and the detail is
            // captured in DetailCardContent for the card's body.
            CardKt.Card(clickableModifier, ShapeDefaults.rounded(12.0F), null, null, imageModel, (Function3) ComposableLambdas.rememberLambda(-453581053, new DetailCardContent(0, detail), composerImpl), composerImpl, 221184, 12);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On invalidation the whole item is re-run with the same detail, onClick and changed.
            endRestartGroup.updateScope(new WallpaperDetailItemRestart(detail, onClick, changed));
        }
    }
}
