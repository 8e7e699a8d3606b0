package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * One content lambda serves three screens. The constructor sets kind to 0, 1 or 2, and invoke
 * casts the shared fields back to the types that constructor stored, so each field's type depends
 * on kind.
 */
public final class ThemePreviewContent implements ContentLambda {
    public final int kind;
    public final Object payload;
    public final Object value;
    public final ScreenController onNavigate;
    public final Object model;
    public final Object extra;
    public final OnStateValue state;
    public final OnStateValue wrapperState;
    public final OnStateValue loadingState;
    public final OnStateValue themeState;

    /**
     * Kind 0: payload holds the params, value the id, model the name and extra the view model.
     * themeState must hold a List and wrapperState a ThemeUiState.
     */
    public ThemePreviewContent(ControlThemePreviewScreenParams params, Long id, String name, ResourceViewModel resourceViewModel, ScreenController controller, MutableState state, MutableState themeState, MutableState wrapperState, MutableState loadingState) {
        this.kind = 0;
        this.payload = params;
        this.value = id;
        this.model = name;
        this.extra = resourceViewModel;
        this.onNavigate = controller;
        this.state = state;
        this.themeState = themeState;
        this.wrapperState = wrapperState;
        this.loadingState = loadingState;
    }

    /**
     * Kind 1: themeState must hold a Number, which is read as the dialog's count. wrapperState and
     * loadingState are read back as Booleans for progress and dialog visibility.
     */
    public ThemePreviewContent(ScreenController controller, ThemeParams themeParams, ViewState viewState, Context context, TaskScope taskScope, MutableState state, MutableState wrapperState, MutableState loadingState, MutableState themeState) {
        this.kind = 1;
        this.onNavigate = controller;
        this.payload = themeParams;
        this.value = viewState;
        this.model = context;
        this.extra = taskScope;
        this.state = state;
        this.wrapperState = wrapperState;
        this.loadingState = loadingState;
        this.themeState = themeState;
    }


    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        ModifierChain modifierChain = ModifierChain.INSTANCE;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        OnStateValue loading = this.loadingState;
        OnStateValue wrapper = this.wrapperState;
        OnStateValue themes = this.themeState;
        Object extra = this.extra;
        Object model = this.model;
        Object payload = this.payload;
        Object value = this.value;
        switch (kind) {
            case 0: {
                ControlThemePreviewScreenParams params = (ControlThemePreviewScreenParams) payload;
                Long id = (Long) value;
                String name = (String) model;
                ResourceViewModel resourceViewModel = (ResourceViewModel) extra;
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // getClass() throws NullPointerException on a null receiver, so a null padding
                // fails here before any node is emitted.
                paddingValues.getClass();
                // With bits 2 and 4 both clear, the caller gave no change state for the padding.
                // It is compared here and recorded as 4 if changed or 2 if the same.
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                }
                // dirty is false only when bits 16 and 2 are set and bit 1 is clear. For example,
                // 18 & 19 = 18 is not dirty, while 20 & 19 = 16 is dirty.
                boolean dirty = (changed & 19) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Modifier padded = AppContext.padding(modifier, paddingValues);
                    FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Modifier background = WidgetUtils.background(padded.then(fillMaxSize), ((ColorPalette) composerImpl.consume(LocalColors.local)).background, WidgetUiUtils.defaultShape);
                    MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.TOP_START, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize(composerImpl, background);
                    ColorsHolder.companion.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
                    // Every startReusableNode is matched by one end(true), with the setters
                    // between them. inserting decides whether a new node is created or the
                    // existing one is reused.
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
                    // The mask 13 (1 + 4 + 8) leaves only the second value explicit, so only the
                    // top gets 16 of padding.
                    ThemeListKt.ThemeListSection(AppContext.paddingWithDefaults(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13).then(fillMaxSize), (List) themes.getValue(), composerImpl, 6);
                    Modifier aligned = modifierChain.align(modifier, Alignments.BOTTOM_CENTER);
                    ResourceStatus status = ((ThemeUiState) wrapper.getValue()).status;
                    // Each callback is rebuilt only when one of its inputs changed.
                    boolean paramsChanged = composerImpl.changedInstance(params) | composerImpl.changed(id) | composerImpl.changed(name) | composerImpl.changedInstance(resourceViewModel);
                    ScreenController controller = this.onNavigate;
                    boolean controllerChanged = paramsChanged | composerImpl.changedInstance(controller);
                    OnStateValue stateValue = this.state;
                    boolean navigateChanged = composerImpl.changed(stateValue) | controllerChanged;
                    // Remembered values are read by position, so each rememberedValue must stay
                    // paired with its own update and in this order. empty means nothing has been
                    // stored yet.
                    Object navigateAction = composerImpl.rememberedValue();
                    if (navigateChanged || navigateAction == empty) {
                        navigateAction = new OnNavigateAction(params, id, name, resourceViewModel, controller, stateValue, 0);
                        composerImpl.updateRememberedValue(navigateAction);
                    }
                    Function0 function0 = (Function0) navigateAction;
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
                        // This action is bound to loadRewardAd on this view model and is rebuilt
                        // only when the view model instance changes.
                        rewardAction = new ScreenActionLambda(0, resourceViewModel, ResourceViewModel.class, "loadRewardAd", "loadRewardAd()V", 0, 15);
                        composerImpl.updateRememberedValue(rewardAction);
                    }
                    BottomPanelKt.ThemeEditBottomPanel(aligned, status, R.string.try_it, R.string.try_for_zero, function0, function1, (Function0) rewardAction, composerImpl, 0);
                    // This closes the box, so the loading overlay is emitted after it, outside the
                    // box.
                    composerImpl.endNode();
                    CommonWidgetsKt.LoadingOverlay((Boolean) loading.getValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ThemeParams themeParams = (ThemeParams) payload;
                ViewState viewState = (ViewState) value;
                Context context = (Context) model;
                TaskScope taskScope = (TaskScope) extra;
                // In this kind the wrapper and loading states are handed on as MutableState to the
                // actions below.
                MutableState progressState = (MutableState) wrapper;
                MutableState dialogState = (MutableState) loading;
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                paddingValues.getClass();
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                }
                boolean dirty = (changed & 19) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Modifier padded = AppContext.padding(fillMaxSize, paddingValues);
                    CompositionLocal colorsLocal = LocalColors.local;
                    Modifier background = WidgetUtils.background(padded, ((ColorPalette) composerImpl.consume(colorsLocal)).surface, WidgetUiUtils.defaultShape);
                    MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.TOP_START, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize(composerImpl, background);
                    ColorsHolder.companion.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
                    ComposeHelpers.set(composerImpl, measurePolicy, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeFactory.SET_LOCALS;
                    ComposeHelpers.set(composerImpl, localMap, setLocals);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
                    ComposeHelpers.set(composerImpl, keyHash, setKeyHash);
                    NodeCallback update = ComposeNodeFactory.UPDATE;
                    ComposeHelpers.update(composerImpl, update);
                    NodeSetter setModifier = ComposeNodeFactory.SET_MODIFIER;
                    ComposeHelpers.set(composerImpl, materialized, setModifier);
                    // The column and the row below are nested inside the box. They are closed in
                    // reverse order by the two end(true) calls after the buttons and the one at
                    // the end of this branch.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Materializer.materialize(composerImpl, fillMaxSize);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy);
                    ComposeHelpers.set(composerImpl, columnLocalMap, setLocals);
                    NodeHelpers.setKeyHash(columnHashCode, composerImpl, setKeyHash, composerImpl, update);
                    ComposeHelpers.set(composerImpl, columnModifier, setModifier);
                    // A null themeParams gives a null title instead of failing.
                    String title = themeParams != null ? themeParams.name : null;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The title takes weight 1, so it fills the height the column has left after
                    // the 123-high panel.
                    WidgetUtils.TitleText(title, SizeModifiers.fillMaxWidth(modifier, 1.0f).then(new WeightModifier(1.0f, true)), composerImpl, 48, 4088);
                    // The mask 8 leaves the bottom padding at its default, so the panel gets 15 on
                    // each side and 40 on top.
                    Modifier panel = AppContext.paddingWithDefaults(WidgetUtils.background(ComposeHelpers.shadow(SizeModifiers.height(modifier, 123.0f), 4.0f, RoundedShape.partiallyRounded(20.0f, 20.0f, 12)),
                            ((ColorPalette) composerImpl.consume(colorsLocal)).background, RoundedShape.partiallyRounded(20.0f, 20.0f, 12)), 15.0f, 40.0f, 15.0f, 0.0f, 8);
                    RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composerImpl, 0);
                    int rowHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Materializer.materialize(composerImpl, panel);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy);
                    ComposeHelpers.set(composerImpl, rowLocalMap, setLocals);
                    NodeHelpers.setKeyHash(rowHashCode, composerImpl, setKeyHash, composerImpl, update);
                    ComposeHelpers.set(composerImpl, rowModifier, setModifier);
                    Modifier primaryModifier = SizeModifiers.height(RowWeights.weight(modifier, 1.0f), 42.0f);
                    // A radius of 21 is half the 42 height, so both ends of each button are fully
                    // round.
                    CornerShape primaryShape = RoundedShape.roundedAll(21.0f);
                    Stroke border = Borders.stroke(1.0f, ((ColorPalette) composerImpl.consume(colorsLocal)).foreground);
                    PaddingValuesImpl defaultPadding = ButtonStyles.contentPadding;
                    // The primary button uses the background colour as container and the
                    // foreground as content. The secondary button swaps the two and has no border.
                    ButtonColorSet primaryColors = ButtonStyles.colors(((ColorPalette) composerImpl.consume(colorsLocal)).background, ((ColorPalette) composerImpl.consume(colorsLocal)).foreground, 0L, 0L, composerImpl, 12);
                    PaddingValuesImpl primaryPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    OnStateValue stateValue = this.state;
                    boolean inputsChanged = composerImpl.changed(stateValue) | composerImpl.changedInstance(viewState) | composerImpl.changed(themeParams) | composerImpl.changedInstance(context) | composerImpl.changedInstance(taskScope);
                    ScreenController controller = this.onNavigate;
                    boolean applyChanged = inputsChanged | composerImpl.changedInstance(controller);
                    Object applyAction = composerImpl.rememberedValue();
                    if (applyChanged || applyAction == empty) {
                        applyAction = new ApplyThemeAction(viewState, themeParams, stateValue, context, progressState, taskScope, controller, dialogState);
                        composerImpl.updateRememberedValue(applyAction);
                    }
                    CommonWidgetsKt.ActionButton((Function0) applyAction, primaryModifier, false, primaryShape, primaryColors, null, border, primaryPadding, ThemeButtonContent.primary, composerImpl, 817889280, 292);
                    ScreenElementsKt.ShowDividerLine(composerImpl, SizeModifiers.width(modifier, 12.0f));
                    // This state has no key, so it is created once as true and then survives
                    // recomposition. It is handed only to the secondary action.
                    Object enabledValue = composerImpl.rememberedValue();
                    if (enabledValue == empty) {
                        enabledValue = StateFactory.mutableStateOf(Boolean.TRUE);
                        composerImpl.updateRememberedValue(enabledValue);
                    }
                    MutableState enabledState = (MutableState) enabledValue;
                    Modifier secondaryModifier = SizeModifiers.height(RowWeights.weight(modifier, 1.0f), 42.0f);
                    CornerShape secondaryShape = RoundedShape.roundedAll(21.0f);
                    ButtonColorSet secondaryColors = ButtonStyles.colors(((ColorPalette) composerImpl.consume(colorsLocal)).foreground, ((ColorPalette) composerImpl.consume(colorsLocal)).background, 0L, 0L, composerImpl, 12);
                    boolean enabled = (Boolean) enabledState.getValue();
                    PaddingValuesImpl secondaryPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    boolean secondaryChanged = composerImpl.changedInstance(controller) | composerImpl.changed(themeParams) | composerImpl.changedInstance(viewState);
                    Object secondaryAction = composerImpl.rememberedValue();
                    if (secondaryChanged || secondaryAction == empty) {
                        secondaryAction = new SecondaryButtonAction(controller, enabledState, themeParams, viewState, progressState);
                        composerImpl.updateRememberedValue(secondaryAction);
                    }
                    CommonWidgetsKt.ActionButton((Function0) secondaryAction, secondaryModifier, enabled, secondaryShape, secondaryColors, null, null, secondaryPadding, ThemeButtonContent.secondary, composerImpl, 817889280, 352);
                    composerImpl.endNode();
                    composerImpl.endNode();
                    boolean dialogVisible = (Boolean) dialogState.getValue();
                    // The count read here is why themeState must hold a Number in this kind.
                    int count = ((Number) themes.getValue()).intValue();
                    Object dismissAction = composerImpl.rememberedValue();
                    // This action is created once and never rebuilt, since it captures only
                    // dialogState.
                    if (dismissAction == empty) {
                        dismissAction = new ColorGradientAction(14, dialogState);
                        composerImpl.updateRememberedValue(dismissAction);
                    }
                    Function0 function0 = (Function0) dismissAction;
                    boolean toggleChanged = composerImpl.changedInstance(controller) | composerImpl.changed(themeParams);
                    Object toggleAction = composerImpl.rememberedValue();
                    if (toggleChanged || toggleAction == empty) {
                        toggleAction = new ToggleOffAction(controller, themeParams, dialogState, 11);
                        composerImpl.updateRememberedValue(toggleAction);
                    }
                    Function0 function02 = (Function0) toggleAction;
                    boolean confirmChanged = composerImpl.changed(themeParams) | composerImpl.changedInstance(viewState) | composerImpl.changedInstance(context) | composerImpl.changedInstance(taskScope) | composerImpl.changedInstance(controller);
                    Object confirmAction = composerImpl.rememberedValue();
                    if (confirmChanged || confirmAction == empty) {
                        ScreenLambda screenLambda = new ScreenLambda(themeParams, dialogState, viewState, context, progressState, taskScope, controller, 2);
                        composerImpl.updateRememberedValue(screenLambda);
                        confirmAction = screenLambda;
                    }
                    ComposeKit.ConfirmDialog(dialogVisible, count, function0, function02, (Function0) confirmAction, composerImpl, 384);
                    CommonWidgetsKt.LoadingOverlay((Boolean) progressState.getValue(), composerImpl, 0);
                    // This closes the box. Unlike kinds 0 and 2, the dialog and the loading
                    // overlay are emitted inside it.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
