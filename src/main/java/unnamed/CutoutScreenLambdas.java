/*
 * Supplies three Compose callbacks for one screen: a content lambda that lays out and wires the
 * screen, a top-bar lambda with a back action, and a restart lambda that calls CutoutScreen again
 * with the navigator and params it holds. Each class picks its branch from an int set at
 * construction and throws IllegalStateException for any other value. The content lambda reads the
 * MutableState objects it is given, so when its remembered actions write progress, dialog
 * visibility or button enablement, the screen recomposes. Its rememberedValue calls must come in
 * the same order on every pass, because the composer hands back remembered slots by position.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScopeInstance;

// The cutout_enter screen's lambdas, moved out of the grab-bags that held them with other screens' cases:
// its content (ThemePreviewContent kind 1), its top bar (SwitchLambda4 case 7) and its restart
// (LambdaSwitchFunction case 19). Only the class heads around the moved lines are new.

/** cutout_enter's content: the picture, the cut-out buttons, the free-use dialog and the progress overlay. */
final class CutoutContent implements Function3 {
    /**
     * The constructor always sets this to 1, so invoke always takes its single case.
     */
    public final int kind;
    public final Object payload;
    public final Object value;
    public final NavHostController navigator;
    /**
     * Holds the Android Context, typed Object and cast back in case 1.
     */
    public final Object context;
    /**
     * Coroutine scope handed to the apply and confirm actions, which start the cutout in it.
     */
    public final Object taskScope;
    /**
     * Used only as a remember key and an argument for the apply action, so a new instance rebuilds
     * that action.
     */
    public final MutableState state;
    /**
     * Read as progressState: it drives the loading overlay and is shared with every button action.
     */
    public final MutableState wrapperState;
    /**
     * Read as dialogState: its Boolean decides whether the confirm dialog shows; the apply action
     * sets it true, and the dismiss, subscribe and confirm actions set it false.
     */
    public final MutableState loadingState;
    /**
     * Its value, read as a Number, is the count passed to the confirm dialog.
     */
    public final MutableState themeState;

    /**
     * Parameters land in fields with other names: themeParams in payload and viewState in value.
     */
    public CutoutContent(NavHostController controller, CutoutParams themeParams, CutoutViewModel viewState, Context context, CoroutineScope taskScope, MutableState state, MutableState wrapperState, MutableState loadingState, MutableState themeState) {
        this.kind = 1;
        this.navigator = controller;
        this.payload = themeParams;
        this.value = viewState;
        this.context = context;
        this.taskScope = taskScope;
        this.state = state;
        this.wrapperState = wrapperState;
        this.loadingState = loadingState;
        this.themeState = themeState;
    }


    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object empty = ComposerDefaults.EMPTY;
        MutableState loading = this.loadingState;
        MutableState wrapper = this.wrapperState;
        MutableState themes = this.themeState;
        Object extra = this.taskScope;
        Object model = this.context;
        Object payload = this.payload;
        Object value = this.value;
        switch (kind) {
            case 1: {
                CutoutParams themeParams = (CutoutParams) payload;
                CutoutViewModel viewState = (CutoutViewModel) value;
                Context context = (Context) model;
                CoroutineScope taskScope = (CoroutineScope) extra;
                MutableState progressState = wrapper;
                MutableState dialogState = loading;
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Throws NullPointerException on a null padding argument before any composition
                // work.
                paddingValues.getClass();
                // When neither bit 2 nor bit 4 is set, the composer is asked whether padding
                // changed, and 4 (changed) or 2 (unchanged) is added.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(paddingValues) ? 4 : 2;
                }
                // Masking with 19 keeps the values 1, 2 and 16. Only the result 18 (padding
                // unchanged, 16 set, 1 clear) makes dirty false and lets shouldExecute skip the
                // body.
                boolean dirty = (changed & 19) != 18;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(dirty, changed & 1)) {
                    // The outer box fills the available size, is inset by the given padding and is
                    // painted with the palette's surface colour; the column, the confirm dialog
                    // and the overlay are its children.
                    Modifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Modifier padded = WidgetUtils3.padding(fillMaxSize, paddingValues);
                    CompositionLocal colorsLocal = LocalColors.local;
                    Modifier background = WidgetUtils.background(padded, ((ColorPalette) composerImpl.consume(colorsLocal)).surface, WidgetUiUtils.defaultShape);
                    MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.TOP_START, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize(composerImpl, background);
                    ColorsHolder.companion.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
                    // Every node goes through the same steps: it is created on the first
                    // composition (inserting) or the existing one is reused, then it gets its
                    // measure policy, composition locals, key hash and modifier. Each
                    // startReusableNode needs a matching endNode.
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
                    // A column nested in the box, top- and start-aligned, filling the box.
                    MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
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
                    Modifier modifier = Modifier.Companion;
                    // The title takes weight 1 with fill, so it takes all the column height the
                    // 123-dp panel below leaves.
                    WidgetUtils.TitleText(title, SizeModifiers.fillMaxWidth(modifier, 1.0f).then(new WeightModifier(1.0f, true)), composerImpl, 48, 4088);
                    // The panel is 123 dp tall with a 4-dp shadow, top corners rounded by 20 dp
                    // and square bottom corners, the palette's background colour, and padding
                    // values 15, 40, 15, 0.
                    Modifier panel = WidgetUtils3.paddingWithDefaults(WidgetUtils.background(ComposeHelpers.shadow(SizeModifiers.height(modifier, 123.0f), 4.0f, RoundedShape.partiallyRounded(20.0f, 20.0f, 12)),
                            ((ColorPalette) composerImpl.consume(colorsLocal)).background, RoundedShape.partiallyRounded(20.0f, 20.0f, 12)), 15.0f, 40.0f, 15.0f, 0.0f, 8);
                    MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composerImpl, 0);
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
                    // Both buttons take row weight 1 and a 42-dp height, so they split the width
                    // left after the 12-dp spacer evenly. A 21-dp radius is half of 42, which
                    // gives fully round ends.
                    Modifier primaryModifier = SizeModifiers.height(RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true), 42.0f);
                    RoundedCornerShape primaryShape = RoundedShape.roundedAll(21.0f);
                    // Only the primary button gets a 1-dp border in the foreground colour.
                    BorderStroke border = Borders.stroke(1.0f, ((ColorPalette) composerImpl.consume(colorsLocal)).foreground);
                    PaddingValuesImpl defaultPadding = ButtonStyles.contentPadding;
                    // The primary button has a background-coloured container with foreground
                    // content, and the secondary swaps the two. Zero disabled colours fall back to
                    // the material defaults in ButtonStyles.colors.
                    ButtonColors primaryColors = ButtonStyles.colors(((ColorPalette) composerImpl.consume(colorsLocal)).background, ((ColorPalette) composerImpl.consume(colorsLocal)).foreground, 0L, 0L, composerImpl, 12);
                    PaddingValuesImpl primaryPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    MutableState stateValue = this.state;
                    // The non-short-circuit | makes every changed call run, so each input is
                    // compared and stored on every pass. With ||, a true result would skip the
                    // later comparisons and leave their stored values stale.
                    boolean inputsChanged = composerImpl.changed(stateValue) | composerImpl.changedInstance(viewState) | composerImpl.changed(themeParams) | composerImpl.changedInstance(context) | composerImpl.changedInstance(taskScope);
                    NavHostController controller = this.navigator;
                    boolean applyChanged = inputsChanged | composerImpl.changedInstance(controller);
                    Object applyAction = composerImpl.rememberedValue();
                    // The empty sentinel marks a slot never filled, so the action is built on
                    // first composition and rebuilt whenever any key changed.
                    if (applyChanged || applyAction == empty) {
                        applyAction = new ApplyThemeAction(viewState, themeParams, stateValue, context, progressState, taskScope, controller, dialogState);
                        composerImpl.updateRememberedValue(applyAction);
                    }
                    CommonWidgetsKt.ActionButton((Function0) applyAction, primaryModifier, false, primaryShape, primaryColors, null, border, primaryPadding, ThemeButtonContent.primary, composerImpl, 817889280, 292);
                    SpacerKt.Spacer(SizeModifiers.width(modifier, 12.0f), composerImpl, 0);
                    // This state is remembered with no keys. Once the secondary action sets it
                    // false, the manual button stays disabled for as long as this content stays in
                    // composition.
                    Object enabledValue = composerImpl.rememberedValue();
                    if (enabledValue == empty) {
                        enabledValue = StateFactory.mutableStateOf(Boolean.TRUE);
                        composerImpl.updateRememberedValue(enabledValue);
                    }
                    MutableState enabledState = (MutableState) enabledValue;
                    Modifier secondaryModifier = SizeModifiers.height(RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true), 42.0f);
                    RoundedCornerShape secondaryShape = RoundedShape.roundedAll(21.0f);
                    ButtonColors secondaryColors = ButtonStyles.colors(((ColorPalette) composerImpl.consume(colorsLocal)).foreground, ((ColorPalette) composerImpl.consume(colorsLocal)).background, 0L, 0L, composerImpl, 12);
                    // Reading the state here subscribes this scope, so the button redraws when the
                    // action disables it.
                    boolean enabled = (Boolean) enabledState.getValue();
                    PaddingValuesImpl secondaryPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    boolean secondaryChanged = composerImpl.changedInstance(controller) | composerImpl.changed(themeParams) | composerImpl.changedInstance(viewState);
                    Object secondaryAction = composerImpl.rememberedValue();
                    if (secondaryChanged || secondaryAction == empty) {
                        secondaryAction = new SecondaryButtonAction(controller, enabledState, themeParams, viewState, progressState);
                        composerImpl.updateRememberedValue(secondaryAction);
                    }
                    CommonWidgetsKt.ActionButton((Function0) secondaryAction, secondaryModifier, enabled, secondaryShape, secondaryColors, null, null, secondaryPadding, ThemeButtonContent.secondary, composerImpl, 817889280, 352);
                    // Closes the row, then the column; the box stays open for the dialog and the
                    // overlay.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    boolean dialogVisible = (Boolean) dialogState.getValue();
                    int count = ((Number) themes.getValue()).intValue();
                    // The dismiss action only closes the dialog and captures dialogState, so it is
                    // built once and never rebuilt.
                    Object dismissAction = composerImpl.rememberedValue();
                    if (dismissAction == empty) {
                        dismissAction = new ColorGradientAction(14, dialogState);
                        composerImpl.updateRememberedValue(dismissAction);
                    }
                    Function0 function0 = (Function0) dismissAction;
                    boolean toggleChanged = composerImpl.changedInstance(controller) | composerImpl.changed(themeParams);
                    Object toggleAction = composerImpl.rememberedValue();
                    if (toggleChanged || toggleAction == empty) {
                        // The subscribe choice closes the dialog and navigates to the subscribe
                        // route with the params' element id.
                        toggleAction = new ToggleOffAction(controller, themeParams, dialogState, 11);
                        composerImpl.updateRememberedValue(toggleAction);
                    }
                    Function0 function02 = (Function0) toggleAction;
                    boolean confirmChanged = composerImpl.changed(themeParams) | composerImpl.changedInstance(viewState) | composerImpl.changedInstance(context) | composerImpl.changedInstance(taskScope) | composerImpl.changedInstance(controller);
                    Object confirmAction = composerImpl.rememberedValue();
                    if (confirmChanged || confirmAction == empty) {
                        // The confirm choice closes the dialog and starts the cutout with the same
                        // inputs as the apply button, which is why it is keyed on them.
                        ScreenLambda screenLambda = new ScreenLambda(themeParams, dialogState, viewState, context, progressState, taskScope, controller, 2);
                        composerImpl.updateRememberedValue(screenLambda);
                        confirmAction = screenLambda;
                    }
                    // ConfirmDialog renders nothing while dialogVisible is false.
                    ComposeKit.ConfirmDialog(dialogVisible, count, function0, function02, (Function0) confirmAction, composerImpl, 384);
                    // Placed last inside the box, so it draws above the column; its visibility
                    // follows progressState.
                    CommonWidgetsKt.LoadingOverlay((Boolean) progressState.getValue(), composerImpl, 0);
                    // Ends the outer box opened first.
                    composerImpl.endNode();
                } else {
                    // On a skipped pass the composer keeps this group's previous output.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("kind " + kind);
    }
}

/** cutout_enter's top bar: the "import photo" title with its back action. */
final class CutoutTopBar implements Function2 {
   /**
    * Selects the branch in invoke; only 7 is handled.
    */
   public final int caseId;
   public final Object navigator;
   public final Object viewModel;
   /**
    * A MutableState passed to the back action as its processing flag.
    */
   public final Object processing;

   /**
    * The constructor takes viewModel, navigator and processing in that order, which differs from
    * the field order, so callers must follow it.
    */
   public CutoutTopBar(Object viewModel, Object navigator, Object processing, int caseId) {
      this.caseId = caseId;
      this.viewModel = viewModel;
      this.navigator = navigator;
      this.processing = processing;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      final int caseId = this.caseId;
      Object empty = ComposeDefaults.EMPTY;
      int index = 0;
      Object third = this.processing;
      Object first = this.navigator;
      Object second = this.viewModel;
      switch (caseId) {
         case 7: {
            CutoutViewModel viewModel = (CutoutViewModel) second;
            NavHostController navigator = (NavHostController) first;
            MutableState state = (MutableState) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // shouldRun is 1 unless the low two bits equal 2: changed 2 gives 0, while 0 or 3
            // gives 1.
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int force = changed & 1;
            Composer impl = composer;
            if (impl.shouldExecute(shouldRun != 0, force)) {
               // The title comes from a string resource resolved through the composer.
               String label = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.import_photo, impl);
               // The action is rebuilt only when the view model or navigator instance changes; the
               // state is not a key, so the first state passed stays captured until then.
               boolean changedAny = impl.changedInstance(viewModel) | impl.changedInstance(navigator);
               Object remembered = impl.rememberedValue();
               if (changedAny || remembered == empty) {
                  // The back action calls CutoutScreen.cancelOrResetCutout with these three
                  // objects.
                  remembered = new PhotoImportLambda(viewModel, navigator, state, 1);
                  impl.updateRememberedValue(remembered);
               }
               WidgetUtils.TitledCard(label, 0L, (Function0) remembered, null, impl, 0, 10);
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
      throw new IllegalStateException("case " + caseId);
   }
}

/** Recomposes CutoutScreen with its arguments. */
final class CutoutScreenRestart implements Function2 {
    /**
     * Only 19 is handled; any other value makes invoke throw.
     */
    public final int switching_field;
    public final Object navigator;
    public final Object params;

    /**
     * The third argument is not stored.
     */
    public CutoutScreenRestart(Object navigator, Object params, int unused, int mode) {
        this.switching_field = mode;
        this.navigator = navigator;
        this.params = params;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object secondValue = this.params;
        Object firstValue = this.navigator;
        int mode = this.switching_field;
        switch (mode) {
            case 19: {
                NavHostController navigator = (NavHostController) firstValue;
                CutoutParams cutoutParams = (CutoutParams) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Calls the screen again with the stored navigator and params, and with flags
                // computed from the constant 1 instead of the caller's value.
                CutoutScreen.CutoutScreen(navigator, cutoutParams, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("mode " + mode);
    }
}
