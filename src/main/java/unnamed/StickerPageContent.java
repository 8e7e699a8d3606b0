/*
 * Draws one page of the sticker pager. When the page index falls inside the current module list,
 * it emits a Box node holding a five-column grid of that module's stickers; otherwise it emits a
 * Spacer. The Box is built directly through the Composer: it creates or reuses the node, then sets
 * the measure policy, composition locals, key hash and modifier. The grid's content lambda is
 * remembered and rebuilt only when the module, billing state, model, navigator or page state
 * changes. The two branches use different replaceable group keys, so switching between them
 * replaces the content rather than patching it.
 */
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
    /**
     * Held as Objects and cast on every invoke; modules must hold a List of BasicModule, because
     * the bounds check and the get both read it.
     */
    public final Object modules;
    public final Object second;
    public final Object viewModel;
    public final Object navigator;
    public final Object pageState;
    public final Object sixth;


    public StickerPageContent(MutableState modules, State second, StickerViewModel viewModel, NavHostController navigator, State pageState, MutableState sixthValue) {
        this.modules = modules;
        this.second = second;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.pageState = pageState;
        this.sixth = sixthValue;
    }

    @Override // ComposableFunction4
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        int defaultBit = 16;
        // This is the sentinel that rememberedValue returns when the slot holds nothing yet; it is
        // compared by identity below.
        Object empty = ComposeDefaults.empty;
        boolean trueValue = true;
        Object sixthValue = this.sixth;
        Object pageStateValue = this.pageState;
        Object navigatorValue = this.navigator;
        Object secondValue = this.second;
        Object viewModelValue = this.viewModel;
        Object modulesValue = this.modules;
        MutableState modules = (MutableState) modulesValue;
        State paramsState = (State) secondValue;
        StickerViewModel viewModel = (StickerViewModel) viewModelValue;
        NavHostController navigator = (NavHostController) navigatorValue;
        State pageState = (State) pageStateValue;
        MutableState bottomState = (MutableState) sixthValue;
        PagerScope pagerScope = (PagerScope) scopeArg;
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Fails at once with a NullPointerException if the pager passes a null scope.
        pagerScope.getClass();
        // Guards against a page count larger than the module list: for example, page 3 with two
        // modules takes the Spacer branch instead of throwing in get.
        if (page >= 0 && page < ((List) modules.getValue()).size()) {
            Composer impl = composer;
            // This group key differs from the Spacer branch's, so the composer treats the two
            // outcomes as separate content.
            impl.startReplaceableGroup(1927227497);
            GeniusResp.GeniusRespItem.BasicModule module = (GeniusResp.GeniusRespItem.BasicModule) ((List) modules.getValue()).get(page);
            Modifier boxModifier = ColorTokens3.modifier;
            MeasurePolicy boxPolicy = BoxMeasurePolicy.boxMeasurePolicy(Alignments.topStart, false);
            // The compound key hash marks this position in the composition and is stored on the
            // node below.
            int hashCode = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, boxModifier);
            ComposeApplier constructor = ComposeNodeFactory.nodeConstructor;
            // A new node is created while the composer is inserting; on recomposition the node
            // already in place is reused. Either way, endNode must close it before the group ends.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, boxPolicy, ComposeNodeFactory.setMeasurePolicy);
            NodeUpdater.set(impl, locals, ComposeNodeFactory.setLocalMap);
            NodeUpdater.set(impl, hashCode, ComposeNodeFactory.setKeyHash);
            NodeUpdater.apply(impl, ComposeNodeFactory.keyHashAction);
            NodeUpdater.set(impl, materialized, ComposeNodeFactory.setModifier);
            // Fixed(5) splits the available width into five equal columns whatever the screen
            // size. Content padding is 20 on each side, and the gap is 14 dp both between rows and
            // between columns.
            GridCells columns = new GridCells.Fixed(5);
            PaddingValues contentPadding = PaddingModifiers.sideValues(20.0f, 20.0f, 20.0f, 20.0f, 0);
            Arrangement.HorizontalOrVertical dr1 = SpacedArrangement.spacedBy(14.0f);
            Arrangement.HorizontalOrVertical dr2 = SpacedArrangement.spacedBy(14.0f);
            // The non-short-circuit | runs every changed check on each pass, so each check reads
            // its slot in the same order every time.
            boolean gridChanged = impl.changedInstance(module) | impl.changed(paramsState) | impl.changedInstance(viewModel) | impl.changedInstance(navigator) | impl.changed(pageState);
            Object gridContent = impl.rememberedValue();
            // The content is built on first composition or when any input changed; otherwise the
            // grid gets the same remembered instance.
            if (gridChanged || gridContent == empty) {
                StickerGridContent content = new StickerGridContent(module, viewModel, navigator, paramsState, bottomState, pageState);
                impl.updateRememberedValue(content);
                gridContent = content;
            }
            GridComposables.ItemGrid(columns, boxModifier, null, contentPadding, dr1, dr2, null, false, null, (Function1) gridContent, impl, 1772592, 916);
            // This closes the Box node opened above, before its group ends, to keep the composer's
            // node and group nesting balanced.
            impl.endNode();
            impl.endReplaceableGroup();
        } else {
            Composer impl = composer;
            impl.startReplaceableGroup(1927009226);
            // Pages past the last module still get a child element, which is empty.
            SpacerKt.Spacer(ColorTokens3.modifier, impl, 0);
            impl.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
