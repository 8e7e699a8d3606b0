/*
 * Builds the stroke style panel for one composition pass. It reads the selected style and its
 * slider values from the page state, binds each slider's change and release to the view model
 * through remembered method references, and passes all of them to HelpScreen.StrokeStyleScreen.
 * The view model and the state holder are captured once by the constructor. The composer and its
 * change flags arrive as invoke's arguments on every recomposition. When the flags show no change
 * and the composer allows skipping, the body is skipped and the previous panel stays.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * The diy_stroke page's style panel: the selected style's values, each slider bound to StrokeStyleViewModel's
 * update function (LambdaSwitchFunction case 24, moved out of that grab-bag; only the class head is new).
 */
final class StrokeStyleContent implements Function2 {
    /**
     * Held as Object and cast to StrokeStyleViewModel in invoke. It is the receiver of every bound
     * reference and also the key that decides whether the remembered references are rebuilt.
     */
    public final Object viewModel;
    /**
     * The page's Compose State holding a DiyStrokeUiState. Reading its value inside invoke ties
     * this panel's recomposition to changes of that state.
     */
    public final Object uiState;

    StrokeStyleContent(Object viewModel, Object uiState) {
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Each rememberedValue result below is compared with this value. A slot that was never
        // written returns it, so the first pass always builds the reference.
        Object empty = ComposeDefaults.EMPTY;
        Object uiStateValue = this.uiState;
        Object viewModelValue = this.viewModel;
                StrokeStyleViewModel strokeStyleViewModel = (StrokeStyleViewModel) viewModelValue;
                State uiState = (State) uiStateValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                // The low two bits of the change flags decide this. A value of 2 means the caller
                // saw no change, so skipping is allowed: flags 0, 1 or 3 make shouldRun true,
                // while flags 2 make it false. Bit 0 asks the composer to run the body anyway.
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, changedBit)) {
                    // uiState is read twice here. Style and params therefore come from two
                    // separate getValue() calls.
                    StrokeStyle selectedStyle = ((DiyStrokeUiState) uiState.getValue()).getSelectedStyle();
                    StrokeParams strokeParams = ((DiyStrokeUiState) uiState.getValue()).getParams();
                    // Every reference below is checked against the same view model instance, so a
                    // new instance rebuilds all seven together.
                    boolean widthChanged = composerImpl.changedInstance(strokeStyleViewModel);
                    Object widthValue = composerImpl.rememberedValue();
                    if (widthChanged || widthValue == empty) {
                        // Id 11 makes UnaryFunctionReference.invoke call updateWidth. The id, not
                        // the name string, picks the method, so a slider value such as 42f becomes
                        // updateWidth(42f), a debounced redraw.
                        widthValue = new UnaryFunctionReference(1, strokeStyleViewModel, StrokeStyleViewModel.class, "updateWidth", "updateWidth(F)V", 0, 11);
                        composerImpl.updateRememberedValue(widthValue);
                    }
                    // Cast through KFunction to Function1 so StrokeStyleScreen receives a plain
                    // one-argument callback.
                    Function1 onWidthChange = (Function1) ((KFunction) widthValue);
                    boolean paddingChanged = composerImpl.changedInstance(strokeStyleViewModel);
                    Object paddingValue = composerImpl.rememberedValue();
                    if (paddingChanged || paddingValue == empty) {
                        paddingValue = new UnaryFunctionReference(1, strokeStyleViewModel, StrokeStyleViewModel.class, "updatePadding", "updatePadding(F)V", 0, 12);
                        composerImpl.updateRememberedValue(paddingValue);
                    }
                    Function1 onPaddingChange = (Function1) ((KFunction) paddingValue);
                    boolean opacityChanged = composerImpl.changedInstance(strokeStyleViewModel);
                    Object opacityValue = composerImpl.rememberedValue();
                    if (opacityChanged || opacityValue == empty) {
                        opacityValue = new UnaryFunctionReference(1, strokeStyleViewModel, StrokeStyleViewModel.class, "updateOpacity", "updateOpacity(F)V", 0, 13);
                        composerImpl.updateRememberedValue(opacityValue);
                    }
                    Function1 onOpacityChange = (Function1) ((KFunction) opacityValue);
                    boolean positionChanged = composerImpl.changedInstance(strokeStyleViewModel);
                    // Each rememberedValue call takes the next slot in turn. The seven remember
                    // blocks in this mode must keep their order and count, or each would read
                    // another's stored reference.
                    Object positionValue = composerImpl.rememberedValue();
                    if (positionChanged || positionValue == empty) {
                        positionValue = new UnaryFunctionReference(1, strokeStyleViewModel, StrokeStyleViewModel.class, "updatePosition", "updatePosition(F)V", 0, 14);
                        composerImpl.updateRememberedValue(positionValue);
                    }
                    Function1 onPositionChange = (Function1) ((KFunction) positionValue);
                    boolean offsetChanged = composerImpl.changedInstance(strokeStyleViewModel);
                    Object offsetValue = composerImpl.rememberedValue();
                    if (offsetChanged || offsetValue == empty) {
                        offsetValue = new UnaryFunctionReference(1, strokeStyleViewModel, StrokeStyleViewModel.class, "updateOffset", "updateOffset(F)V", 0, 15);
                        composerImpl.updateRememberedValue(offsetValue);
                    }
                    Function1 onOffsetChange = (Function1) ((KFunction) offsetValue);
                    boolean colorChanged = composerImpl.changedInstance(strokeStyleViewModel);
                    Object colorValue = composerImpl.rememberedValue();
                    if (colorChanged || colorValue == empty) {
                        // Id 16 casts its argument to Color rather than Float, so this reference
                        // fits only the colour picker and not a slider.
                        colorValue = new UnaryFunctionReference(1, strokeStyleViewModel, StrokeStyleViewModel.class, "updateColor", "updateColor-8_81llA(J)V", 0, 16);
                        composerImpl.updateRememberedValue(colorValue);
                    }
                    Function1 onColorChange = (Function1) ((KFunction) colorValue);
                    boolean finishChanged = composerImpl.changedInstance(strokeStyleViewModel);
                    Object finishValue = composerImpl.rememberedValue();
                    if (finishChanged || finishValue == empty) {
                        // Arity 0 with id 17 calls onStrokeParamChangeFinished. That reapplies the
                        // current values with updateStyle's second argument false, where every
                        // change callback above passes true.
                        finishValue = new NullaryFunctionReference(0, strokeStyleViewModel, StrokeStyleViewModel.class, "onStrokeParamChangeFinished",
                                "onStrokeParamChangeFinished()V", 0, 17);
                        composerImpl.updateRememberedValue(finishValue);
                    }
                    // The trailing 0 hands StrokeStyleScreen no change information, so it compares
                    // each of its arguments itself.
                    HelpScreen.StrokeStyleScreen(selectedStyle, strokeParams, onWidthChange, onPaddingChange, onOpacityChange, onPositionChange, onOffsetChange, onColorChange, (Function0) ((KFunction) finishValue), composerImpl, 0);
                } else {
                    // When the body is skipped, the panel emitted on the previous pass is kept
                    // unchanged.
                    composerImpl.skipToGroupEnd();
                }
                // Function2 must return a value, and Unit stands for none.
                return Unit.INSTANCE;
    }
}
