/*
 * Draws the theme preview's scaffold body: a box on the background colour that fills the padded
 * area. The box holds the pager and, aligned bottom centre, the bottom panel; the loading overlay
 * follows after the box. Every input comes from values captured at construction. themeListState
 * feeds the pager, wrapperState gives the panel's status and loadingState drives the overlay. The
 * panel's three tap actions are built and remembered here. Each one is rebuilt only when the
 * composer reports a change in the captured values it depends on.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.ComposedModifierKt;

/**
 * The theme preview page's content (ThemePreviewUiKt.ThemePreviewScreen's scaffold body): the
 * preview pager, the bottom panel with the try button and the loading overlay. Kind 2 of the
 * three-screen lambda ThemePreviewContent, moved out so the preview joins without the other two.
 */
public final class ThemePreviewPageContent implements Function3 {
    public final Object viewModel;
    public final Object sourceTabId;
    public final NavHostController navigator;
    public final Object source;
    public final Object scope;
    /**
     * This state is handed to ThemePaywallAction, which reads its value as a ThemeContent, so it
     * must hold a ThemeContent or null.
     */
    public final State state;
    public final State wrapperState;
    public final State loadingState;
    public final State themeListState;

    /**
     * Kind 2 mirrors kind 0, with the view model and a coroutine scope in place of the params. themeListState
     * must hold a List and wrapperState a ResourceUiState.
     */
    public ThemePreviewPageContent(MutableState state, Long sourceTabId, String source, ThemePreviewViewModel viewModel, CoroutineScope scope, NavHostController navigator, MutableState themeListState, MutableState wrapperState, MutableState loadingState) {
        this.state = state;
        this.sourceTabId = sourceTabId;
        this.source = source;
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
        this.themeListState = themeListState;
        this.wrapperState = wrapperState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        BoxScopeInstance modifierChain = BoxScopeInstance.INSTANCE;
        Object empty = ComposerDefaults.EMPTY;
        State loading = this.loadingState;
        State wrapper = this.wrapperState;
        State themes = this.themeListState;
        Object scopeValue = this.scope;
        Object sourceValue = this.source;
        Object viewModelValue = this.viewModel;
        Object sourceTabIdValue = this.sourceTabId;
        {
                Long sourceTabId = (Long) sourceTabIdValue;
                String source = (String) sourceValue;
                ThemePreviewViewModel imageModel = (ThemePreviewViewModel) viewModelValue;
                CoroutineScope taskScope = (CoroutineScope) scopeValue;
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                paddingValues.getClass();
                // When the caller's mask says nothing about the padding (both bits of 6 clear),
                // the composer is asked: 4 records the padding as changed, 2 as unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(paddingValues) ? 4 : 2;
                }
                // Worked trace: a first call with changed 0 and unchanged padding becomes 2, and 2
                // & 19 = 2, so dirty is true. A call with changed 18 skips the query, since 18 & 6
                // is not 0. It keeps 18 & 19 = 18, and only in that case is dirty false.
                boolean dirty = (changed & 19) != 18;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(dirty, changed & 1)) {
                    Modifier modifier = Modifier.Companion;
                    Modifier padded = PaddingModifiers.padding(modifier, paddingValues);
                    Modifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Modifier background = BackgroundModifiers.background(padded.then(fillMaxSize), Palette.BACKGROUND, RectangleShapeKt.getRectangleShape());
                    MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.TOP_START, false);
                    // The compound key hash, the composition locals and the materialized modifier
                    // are read before the node starts. The setters below then write them into the
                    // node.
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, background);
                    ColorsHolder.COMPANION.getClass();
                    ComposeUiNodeFunction constructor = ComposeNodeFactory.CONSTRUCTOR;
                    // On the first composition the node does not exist yet, so it is created from
                    // the constructor. On later compositions the existing node is reused and the
                    // setters update it in place.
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
                    // The pager casts the list state's value to List, so themeListState must hold
                    // one; the pager is the box's first child.
                    ThemePreviewUiKt.ThemePreviewPager(PaddingModifiers.sides(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13).then(fillMaxSize), (List) themes.getValue(), 0.0f, 0.0f, 0.0f, composerImpl, 6, 28);
                    Modifier aligned = modifierChain.align(modifier, Alignments.BOTTOM_CENTER);
                    // The wrapper state's value is cast to ResourceUiState, and only its status is
                    // used. A null value would throw here.
                    ResourceStatus status = ((ResourceUiState) wrapper.getValue()).status;
                    State stateValue = this.state;
                    boolean inputsChanged = composerImpl.changed(stateValue) | composerImpl.changed(sourceTabId) | composerImpl.changed(source) | composerImpl.changedInstance(imageModel) | composerImpl.changedInstance(taskScope);
                    NavHostController controller = this.navigator;
                    boolean navigateChanged = inputsChanged | composerImpl.changedInstance(controller);
                    // Each rememberedValue call reads the composer's next slot, so the three
                    // remembered actions must keep this order between compositions. The EMPTY
                    // sentinel marks a slot that has never been filled.
                    Object navigateAction = composerImpl.rememberedValue();
                    if (navigateChanged || navigateAction == empty) {
                        // This action is rebuilt when any of its six captured inputs changes, so
                        // it always holds the current state, tab id, source, view model, scope and
                        // navigator.
                        navigateAction = new OnNavigateAction(stateValue, sourceTabId, source, imageModel, taskScope, controller);
                        composerImpl.updateRememberedValue(navigateAction);
                    }
                    Function0 function0 = (Function0) navigateAction;
                    boolean stateChanged = composerImpl.changedInstance(controller) | composerImpl.changed(stateValue);
                    Object stateAction = composerImpl.rememberedValue();
                    if (stateChanged || stateAction == empty) {
                        // The paywall action depends only on the navigator and the theme state.
                        // For a RESOURCE_PAY status it navigates to the theme paywall with the
                        // theme's id, or with null when the state holds no theme.
                        stateAction = new ThemePaywallAction(controller, stateValue, 2);
                        composerImpl.updateRememberedValue(stateAction);
                    }
                    Function1 function1 = (Function1) stateAction;
                    boolean modelChanged = composerImpl.changedInstance(imageModel);
                    Object modelAction = composerImpl.rememberedValue();
                    if (modelChanged || modelAction == empty) {
                        // Rebuilt only when the view model instance changes.
                        modelAction = new ViewModelAction(imageModel, 0);
                        composerImpl.updateRememberedValue(modelAction);
                    }
                    // The panel's button calls function0 for every status except two. For
                    // RESOURCE_PAY it calls function1 with the status, and for RESOURCE_AD it
                    // calls the model action. The label becomes try_for_zero only for
                    // RESOURCE_PAY.
                    ThemePreviewPartsKt.ThemePreviewBottomPanel(aligned, status, R.string.try_it, R.string.try_for_zero, function0, function1, (Function0) modelAction, composerImpl, 0);
                    // Closes the box node, so the loading overlay is emitted after the box rather
                    // than as one of its children.
                    composerImpl.endNode();
                    // The loading state must hold a non-null Boolean; while it is false the
                    // overlay draws nothing.
                    ThemePreviewPartsKt.ThemePreviewLoading((Boolean) loading.getValue(), composerImpl, 0);
                } else {
                    // Skipping leaves the previous box, panel actions and overlay as they were.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
