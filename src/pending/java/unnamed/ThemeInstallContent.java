package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Composable body shared by two screens and chosen by switchIndex: 0 draws the control-theme
 * install screen; the widget sticker editor (1) is moved out as StickerEditorContent. The fields
 * typed Object hold different types per mode, and invoke casts them to match the constructor that
 * set switchIndex.
 */
public final class ThemeInstallContent implements ComposableFunction3 {
    public final int switchIndex;
    public final Object list;
    public final State widgetState;
    public final State hiddenState;
    public final State sizeState;
    public final State stickerStates;
    public final State selectedIndex;
    public final MutableState modules;
    public final PagerStateHolder pagerState;
    public final ScreenScope scope;
    public final Object params;
    public final ScreenNavigator navigator;
    public final Object context;
    public final MutableState bottomState;
    public final Object callback;

    /**
     * Control-theme install mode (switchIndex 0). The callback field carries the
     * WallpaperViewModel and the context field a Context, so case 0 casts them back to those
     * types.
     */
    public ThemeInstallContent(PagerStateHolder pagerState, List list, ScreenScope scope, ControlThemeInstallScreenParams controlThemeInstallScreenParams, MutableState widgetState, MutableState hiddenState, ScreenNavigator navigator, Context context, MutableState modules, WallpaperViewModel wallpaperViewModel, MutableState bottomState, MutableState sizeState, MutableState stickerStates, MutableState selectedIndex) {
        this.switchIndex = 0;
        this.pagerState = pagerState;
        this.list = list;
        this.scope = scope;
        this.params = controlThemeInstallScreenParams;
        this.widgetState = widgetState;
        this.hiddenState = hiddenState;
        this.navigator = navigator;
        this.context = context;
        this.modules = modules;
        this.callback = wallpaperViewModel;
        this.bottomState = bottomState;
        this.sizeState = sizeState;
        this.stickerStates = stickerStates;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        final int i = this.switchIndex;
        Arrangement arrangement = Arrangements.arrangement;
        Object callbackValue = this.callback;
        Object contextValue = this.context;
        Object paramsValue = this.params;
        State selectedState = this.selectedIndex;
        Object listValue = this.list;
        switch (i) {
            case 0: {
                List list = (List) listValue;
                ControlThemeInstallScreenParams controlThemeInstallScreenParams = (ControlThemeInstallScreenParams) paramsValue;
                Context context = (Context) contextValue;
                WallpaperViewModel wallpaperViewModel = (WallpaperViewModel) callbackValue;
                PaddingValues paddingValues = (PaddingValues) paddingArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Bits 2 and 4 (mask 6) say whether the caller already knows if the padding
                // changed. When neither is set, the composer is asked and the result is recorded:
                // 4 for changed, 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                }
                // Masking with 19 keeps bits 1, 2 and 16. Only the value 18 (2 | 16) passes false
                // to shouldExecute and lets the body be skipped.
                boolean shouldRender = (intValue & 19) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(intValue & 1, shouldRender)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier paddedModifier = PaddingKt.padding(emptyModifier, paddingValues);
                    FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Modifier backgroundModifier = BackgroundModifiers.background(paddedModifier.then(fillMaxSize), ((ColorPalette) composerImpl.consume(LocalColors.Current)).primary, WidgetUiUtils.defaultShape);
                    MeasurePolicy boxPolicy = BoxMeasurePolicy.boxMeasurePolicy(Alignments.topStart, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap currentLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composerImpl, backgroundModifier);
                    ComposeApplier composeApplier = ComposeNodeFactory.nodeConstructor;
                    // Each startReusableNode either creates a node on first composition or reuses
                    // the existing one. Each must be closed by a matching endGroup(true), or the
                    // group structure gets out of step.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, the local map, the key hash and then the modifier are
                    // written into the current node. Every node below repeats this same sequence.
                    ComposeSlot setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
                    ComposeSlot setLocalMap = ComposeNodeFactory.setLocalMap;
                    NodeUpdater.set(composerImpl, currentLocalMap, setLocalMap);
                    Integer keyHash = hashCode;
                    ComposeSlot setKeyHash = ComposeNodeFactory.setKeyHash;
                    NodeUpdater.set(composerImpl, keyHash, setKeyHash);
                    NodeAction keyHashAction = ComposeNodeFactory.keyHashAction;
                    NodeUpdater.apply(composerImpl, keyHashAction);
                    ComposeSlot setModifier = ComposeNodeFactory.setModifier;
                    NodeUpdater.set(composerImpl, materialized, setModifier);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignments.start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, fillMaxSize);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
                    NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap);
                    CompositeKeys.update(columnHashCode, composerImpl, setKeyHash, composerImpl, keyHashAction);
                    NodeUpdater.set(composerImpl, columnModifier, setModifier);
                    // Tab row with 26 horizontal and 18 top padding, stretched to full width.
                    Modifier tabsModifier = PaddingKt.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 26.0f, 18.0f, 26.0f, 0.0f, 8);
                    PagerStateHolder pagerStateHolder = this.pagerState;
                    // The same pager state is handed to the tab row here and to the pager below,
                    // so both follow one current page.
                    ServiceHelper.install(tabsModifier, pagerStateHolder, list, this.scope, composerImpl, 6);
                    CalendarRenderer.Screen(0.0f, 0, 48, 16380, null, null,
                            ComposableLambdas.composableLambda(-459180551,
                            new ControlThemeInstallContent(controlThemeInstallScreenParams, this.widgetState, this.hiddenState, this.navigator, context, this.modules, wallpaperViewModel, this.bottomState, this.sizeState, this.stickerStates), composerImpl),
                            composerImpl, null, null, fillMaxSize, null, null, pagerStateHolder, null, null, false);
                    // Closes the column node. The loading indicator is then emitted inside the
                    // outer box after the column, which draws it over the content.
                    composerImpl.endGroup(true);
                    // In this mode the selectedIndex state is read as a Boolean loading flag.
                    LoadingOverlay.renderLoadingIndicator((Boolean) selectedState.getValue(), composerImpl, 0);
                    // Closes the outer box node opened first in this branch.
                    composerImpl.endGroup(true);
                } else {
                    // Nothing changed, so the previously composed content is kept as is.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
