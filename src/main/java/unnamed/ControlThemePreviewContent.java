/*
 * Builds the control theme preview body for the given content padding. It emits a full-size box
 * with the background colour that holds the theme list and, at the bottom centre, a preview panel,
 * then emits a loading indicator after the box. On each run, invoke casts the captured fields back
 * to their concrete types and reads the list, resource and loading states. The panel's three
 * callbacks are remembered in the composition in a fixed order and rebuilt only when the inputs
 * they capture change.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavHostController;
import androidx.compose.ui.ComposedModifierKt;

/**
 * A three-argument function taking the padding, the Composer and the change flags; it keeps only
 * references, so every state value is read at composition time, not at construction.
 */
public final class ControlThemePreviewContent implements Function3 {
    /**
     * Stored as Object but cast back to ControlThemePreviewScreenParams in invoke, so any other
     * type fails there with ClassCastException.
     */
    public final Object params;
    public final Object sourceTabId;
    public final NavHostController navigator;
    public final Object source;
    public final Object viewModel;
    /**
     * Not read here; it is captured by the use and state callbacks together with navigator.
     */
    public final State state;
    /**
     * Its value is cast to ResourceUiState, and only its status reaches the bottom panel.
     */
    public final State wrapperState;
    public final State loadingState;
    public final State themeListState;

    /**
     * The control theme preview's content: kind 0 of ThemePreviewContent, moved out of that
     * three-screen lambda. source is the entry's source label (search, widget_tab or theme_tab).
     * themeListState must hold a List and wrapperState a ResourceUiState.
     */
    public ControlThemePreviewContent(ControlThemePreviewScreenParams params, Long sourceTabId, String source, ThemePreviewViewModel viewModel, NavHostController navigator, MutableState state, MutableState themeListState, MutableState wrapperState, MutableState loadingState) {
        this.params = params;
        this.sourceTabId = sourceTabId;
        this.source = source;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.state = state;
        this.themeListState = themeListState;
        this.wrapperState = wrapperState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        BoxScopeInstance modifierChain = BoxScopeInstance.INSTANCE;
        // Marks a slot that was never written; each remember block below treats it like a change,
        // so the first composition always builds its callback.
        Object empty = ComposerDefaults.EMPTY;
        State loading = this.loadingState;
        State wrapper = this.wrapperState;
        State themes = this.themeListState;
        Object viewModelValue = this.viewModel;
        Object sourceValue = this.source;
        Object paramsValue = this.params;
        Object sourceTabIdValue = this.sourceTabId;
        {
                ControlThemePreviewScreenParams params = (ControlThemePreviewScreenParams) paramsValue;
                Long sourceTabId = (Long) sourceTabIdValue;
                String source = (String) sourceValue;
                ThemePreviewViewModel resourceViewModel = (ThemePreviewViewModel) viewModelValue;
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Throws NullPointerException on a null padding before any node is emitted.
                paddingValues.getClass();
                // Bits 1 and 2 (mask 6) describe the padding argument; when the caller left them
                // zero, the composer is asked, adding 4 if the padding differs from the last
                // composition and 2 if it is equal.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(paddingValues) ? 4 : 2;
                }
                // With changed = 16 and equal padding, changed becomes 18 and 18 & 19 = 18, so
                // dirty is false; with new padding it becomes 20, 20 & 19 = 16, so the body must
                // run.
                boolean dirty = (changed & 19) != 18;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(dirty, changed & 1)) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // Padding comes before size and background, so the background fills only the
                    // area inside the padding.
                    Modifier padded = PaddingModifiers.padding(modifier, paddingValues);
                    Modifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Modifier background = BackgroundModifiers.background(padded.then(fillMaxSize), Palette.BACKGROUND, RectangleShapeKt.getRectangleShape());
                    MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.TOP_START, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, background);
                    ColorsHolder.COMPANION.getClass();
                    ComposeUiNodeFunction constructor = ComposeNodeFactory.CONSTRUCTOR;
                    // Opens the box node, creating it on first composition and reusing it
                    // afterwards, then updates its policy, locals, key hash and modifier;
                    // everything emitted up to endNode is a child of this box.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.set(composerImpl, measurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                    ComposeHelpers.set(composerImpl, localMap, ComposeNodeFactory.SET_LOCALS);
                    ComposeHelpers.set(composerImpl, Integer.valueOf(hashCode), ComposeNodeFactory.SET_KEY_HASH);
                    ComposeHelpers.update(composerImpl, ComposeNodeFactory.UPDATE);
                    ComposeHelpers.set(composerImpl, materialized, ComposeNodeFactory.SET_MODIFIER);
                    // Emitted before the panel, so the panel is drawn over the list where they
                    // overlap.
                    ThemePreviewKt.ThemeListSection(PaddingModifiers.sides(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13).then(fillMaxSize), (List) themes.getValue(), composerImpl, 6);
                    // Box scope alignment puts the panel at the bottom centre instead of the
                    // top-start default given to the measure policy.
                    Modifier aligned = modifierChain.align(modifier, Alignments.BOTTOM_CENTER);
                    ResourceStatus status = ((ResourceUiState) wrapper.getValue()).status;
                    // Each callback is rebuilt only when one of its inputs changed.
                    boolean paramsChanged = composerImpl.changedInstance(params) | composerImpl.changed(sourceTabId) | composerImpl.changed(source) | composerImpl.changedInstance(resourceViewModel);
                    NavHostController controller = this.navigator;
                    // The non-short-circuit | makes every changed call run on each composition,
                    // which keeps the composer's slot reads in order; || would skip reads and
                    // misalign the slots.
                    boolean controllerChanged = paramsChanged | composerImpl.changedInstance(controller);
                    State stateValue = this.state;
                    boolean navigateChanged = composerImpl.changed(stateValue) | controllerChanged;
                    // The three rememberedValue reads take consecutive slots, so their order must
                    // stay as written.
                    Object navigateAction = composerImpl.rememberedValue();
                    if (navigateChanged || navigateAction == empty) {
                        navigateAction = new ControlThemeUseAction(params, sourceTabId, source, resourceViewModel, controller, stateValue, 0);
                        composerImpl.updateRememberedValue(navigateAction);
                    }
                    Function0 function0 = (Function0) navigateAction;
                    // Depends only on navigator and state, so a new view model or new params keep
                    // the old instance.
                    boolean stateChanged = composerImpl.changedInstance(controller) | composerImpl.changed(stateValue);
                    Object stateAction = composerImpl.rememberedValue();
                    if (stateChanged || stateAction == empty) {
                        stateAction = new ThemeStateAction(controller, stateValue);
                        composerImpl.updateRememberedValue(stateAction);
                    }
                    Function1 function1 = (Function1) stateAction;
                    boolean viewModelChanged = composerImpl.changedInstance(resourceViewModel);
                    Object rewardAction = composerImpl.rememberedValue();
                    if (viewModelChanged || rewardAction == empty) {
                        rewardAction = new ViewModelAction(resourceViewModel, 0);
                        composerImpl.updateRememberedValue(rewardAction);
                    }
                    // Gets the status, two string resources and the three remembered callbacks,
                    // which stay the same instances across recompositions until their inputs
                    // change.
                    ThemePreviewPartsKt.ThemePreviewBottomPanel(aligned, status, R.string.try_it, R.string.try_for_zero, function0, function1, (Function0) rewardAction, composerImpl, 0);
                    // Closes the box, so the loading indicator below is a sibling of the box, not
                    // one of its children.
                    composerImpl.endNode();
                    ThemePreviewPartsKt.ThemePreviewLoading((Boolean) loading.getValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
