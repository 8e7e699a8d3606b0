package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * A page of the sticker panel's pager (StickerEditorContent), moved out of the ContentLambda2
 * grab-bag (its kind 1): page N shows module N's stickers in a five-column grid (ResourceListEffect
 * kind 8), or an empty slot past the modules.
 */
public final class StickerPageContent implements ComposableFunction4 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;


    public StickerPageContent(MutableState first, State second, StickerViewModel third, NavHostController fourth, State fifthValue, MutableState sixthValue) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifthValue;
        this.sixth = sixthValue;
    }

    @Override // ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int defaultBit = 16;
        Object empty = ComposeDefaults.empty;
        boolean trueValue = true;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        MutableState selected = (MutableState) firstValue;
        State second = (State) secondValue;
        StickerViewModel tk = (StickerViewModel) thirdValue;
        NavHostController c = (NavHostController) fourthValue;
        State eight = (State) fifthValue;
        MutableState ey = (MutableState) sixthValue;
        PagerScope ge = (PagerScope) obj;
        int intValue = (Integer) obj2;
        Composer g = (Composer) obj3;
        ((Integer) obj4).getClass();
        ge.getClass();
        if (intValue >= 0 && intValue < ((List) selected.getValue()).size()) {
            Composer fp = g;
            fp.startReplaceableGroup(1927227497);
            GeniusResp.GeniusRespItem.BasicModule module = (GeniusResp.GeniusRespItem.BasicModule) ((List) selected.getValue()).get(intValue);
            Modifier c3 = ColorTokens3.modifier;
            MeasurePolicy qk = BoxMeasurePolicy.boxMeasurePolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(fp.getCompoundKeyHash());
            CompositionLocalMap ni = fp.getCurrentCompositionLocalMap();
            Modifier it = ModifierMaterializer.materialize(fp, c3);
            ComposeApplier b = ComposeNodeFactory.nodeConstructor;
            fp.startReusableNode();
            if (fp.getInserting()) {
                fp.createNode(b);
            } else {
                fp.useNode();
            }
            NodeUpdater.set(fp, qk, ComposeNodeFactory.setMeasurePolicy);
            NodeUpdater.set(fp, ni, ComposeNodeFactory.setLocalMap);
            NodeUpdater.set(fp, hashCode, ComposeNodeFactory.setKeyHash);
            NodeUpdater.apply(fp, ComposeNodeFactory.keyHashAction);
            NodeUpdater.set(fp, it, ComposeNodeFactory.setModifier);
            GridCells ax = new GridCells.Fixed(5);
            PaddingValues rd = PaddingModifiers.sideValues(20.0f, 20.0f, 20.0f, 20.0f, 0);
            Arrangement.HorizontalOrVertical dr1 = SpacedArrangement.spacedBy(14.0f);
            Arrangement.HorizontalOrVertical dr2 = SpacedArrangement.spacedBy(14.0f);
            boolean z1 = fp.changedInstance(module) | fp.changed(second) | fp.changedInstance(tk) | fp.changedInstance(c) | fp.changed(eight);
            Object o2 = fp.rememberedValue();
            if (z1 || o2 == empty) {
                StickerGridContent q = new StickerGridContent(module, tk, c, second, ey, eight);
                fp.updateRememberedValue(q);
                o2 = q;
            }
            GridComposables.ItemGrid(ax, c3, null, rd, dr1, dr2, null, false, null, (Function1) o2, fp, 1772592, 916);
            fp.endNode();
            fp.endReplaceableGroup();
        } else {
            Composer fp = g;
            fp.startReplaceableGroup(1927009226);
            SpacerKt.Spacer(ColorTokens3.modifier, fp, 0);
            fp.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
