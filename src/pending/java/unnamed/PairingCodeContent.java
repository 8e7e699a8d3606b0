/*
 * Supplies four composable bodies from one class, chosen by the mode fixed at construction, and
 * all of them use the same pairing code state. Modes 0 and 1 emit a full-size, centred box holding
 * a rounded, half-transparent Surface whose content is a PairingLambda built from that state and
 * the mode number. Mode 2 and every other value emit a full-width box that shows a hint while the
 * code string is empty. That box then runs the content function passed as the receiver.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Compose calls invoke with a receiver, the Composer and the change flags; what the receiver must
 * be depends on mode.
 */
public final class PairingCodeContent implements ContentLambda {
    /**
     * 0 and 1 select the surface bodies and 2 the hint box; any other value falls to the default
     * branch, which behaves like 2.
     */
    public final int mode;
    /**
     * Its value must be a non-null String in mode 2 and above, where length() is called on it.
     */
    public final OnStateValue codeState;

    public PairingCodeContent(OnStateValue onStateValue, int mode) {
        this.mode = mode;
        this.codeState = onStateValue;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int mode = this.mode;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        OnStateValue onStateValue = this.codeState;
        switch (mode) {
            // Mode 0 has no skip check, so the box and surface are emitted on every call.
            case 0: {
                ItemKey itemKey = (ItemKey) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Null check on the receiver: a null ItemKey throws NullPointerException.
                itemKey.getClass();
                // The box fills its parent and centres its single child.
                FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.CENTER, false);
                Composer composerImpl = (Composer) composer;
                int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = Materializer.materialize(composer, fillMaxSize);
                ColorsHolder.companion.getClass();
                NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
                Composer nodeComposer = (Composer) composer;
                // Opens the box node, creating it on first composition and reusing it afterwards,
                // then gives it its policy, locals, key hash and modifier before the Surface is
                // emitted inside it.
                nodeComposer.startReusableNode();
                if (nodeComposer.getInserting()) {
                    nodeComposer.createNode(constructor);
                } else {
                    nodeComposer.useNode();
                }
                ComposeHelpers.set(composer, measurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                ComposeHelpers.set(composer, localMap, ComposeNodeFactory.SET_LOCALS);
                ComposeHelpers.set(composer, Integer.valueOf(hashCode), ComposeNodeFactory.SET_KEY_HASH);
                ComposeHelpers.update(composer, ComposeNodeFactory.UPDATE);
                ComposeHelpers.set(composer, materialized, ComposeNodeFactory.SET_MODIFIER);
                // The surface colour is the base colour at alpha 0.5.
                long scrimColor = ColorUtils.withAlpha(0.5f, ColorUtils.BASE_COLOR);
                // Corners are rounded by 25 on all sides. The content is a PairingLambda carrying
                // codeState and 0, wrapped by composableLambda under a fixed key that differs from
                // mode 1's.
                ColorGroup.Surface(null, RoundedShape.roundedAll(25.0f), scrimColor, 0L, 0.0f, 0.0f, null, ComposeKit.composableLambda(7183507, new PairingLambda(onStateValue, 0), composer), composer, 12583296, 121);
                // Closes the box, so the Surface is its only child.
                nodeComposer.endNode();
                return Unit.INSTANCE;
            }
            // Same layout as mode 0; only the lambda's key and the 1 given to PairingLambda
            // differ.
            case 1: {
                ItemKey itemKey = (ItemKey) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                itemKey.getClass();
                FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.CENTER, false);
                Composer composerImpl = (Composer) composer;
                int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = Materializer.materialize(composer, fillMaxSize);
                ColorsHolder.companion.getClass();
                NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
                Composer nodeComposer = (Composer) composer;
                nodeComposer.startReusableNode();
                if (nodeComposer.getInserting()) {
                    nodeComposer.createNode(constructor);
                } else {
                    nodeComposer.useNode();
                }
                ComposeHelpers.set(composer, measurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                ComposeHelpers.set(composer, localMap, ComposeNodeFactory.SET_LOCALS);
                ComposeHelpers.set(composer, Integer.valueOf(hashCode), ComposeNodeFactory.SET_KEY_HASH);
                ComposeHelpers.update(composer, ComposeNodeFactory.UPDATE);
                ComposeHelpers.set(composer, materialized, ComposeNodeFactory.SET_MODIFIER);
                long scrimColor = ColorUtils.withAlpha(0.5f, ColorUtils.BASE_COLOR);
                ColorGroup.Surface(null, RoundedShape.roundedAll(25.0f), scrimColor, 0L, 0.0f, 0.0f, null, ComposeKit.composableLambda(-578771252, new PairingLambda(onStateValue, 1), composer), composer, 12583296, 121);
                nodeComposer.endNode();
                return Unit.INSTANCE;
            }
            // Mode 2: the receiver is a composable content function, and the body can skip when
            // that function is unchanged.
            case 2: {
                Function2 function2 = (Function2) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                function2.getClass();
                // Bits 1 and 2 (mask 6) describe function2; if they are unset, changedInstance
                // compares it by identity with the last one, adding 4 for a new instance or 2 for
                // the same one.
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changedInstance(function2) ? 4 : 2;
                }
                // With changed = 16 and the same function, changed becomes 18 and 18 & 19 = 18, so
                // dirty is false; a new function gives 20, 20 & 19 = 16, and the body runs.
                boolean dirty = (changed & 19) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(dirty, changed & 1)) {
                    // The box spans the full width and places its children at the start, centred
                    // vertically, so the hint and the content share that position.
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.CENTER_START, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize(composerImpl, fillWidth);
                    ColorsHolder.companion.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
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
                    // Placeholder text is shown only while the code is empty.
                    if (((String) onStateValue.getValue()).length() == 0) {
                        // The two branches use different replace-group keys, so switching between
                        // an empty and a non-empty code replaces the hint's group instead of
                        // updating it in place.
                        composerImpl.startReplaceGroup(931689048);
                        String hint = StringRes.stringResource(R.string.enter_pairing_code_here, composerImpl);
                        // Starts from the hint style and the hint colour read through consume, so
                        // a change in those composition locals recomposes the hint; the font size
                        // is set to 12 sp.
                        TextStyleSpec baseStyle = ((ExtensionDefaults) composerImpl.consume(TextDefaults.local)).hintStyle;
                        long fontSize = FloatPacker.sp(12);
                        TextComposable.Text(hint, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(baseStyle, ((ColorPalette) composerImpl.consume(LocalColors.local)).hint, fontSize, null, null, null, 0L, null, 0L, null, null,
                                16777212), composerImpl, 0, 0, 131070);
                        composerImpl.endReplaceGroup();
                    } else {
                        // The empty group keeps the composer's group structure parallel to the
                        // empty-code branch.
                        composerImpl.startReplaceGroup(932264687);
                        composerImpl.endReplaceGroup();
                    }
                    // Runs the content function after the hint, so it is drawn above the hint;
                    // changed & 14 passes bits 1 to 3, the change bits for that argument.
                    ComposeCalls.invokeAndEnd(changed & 14, function2, composerImpl, true);
                } else {
                    // The inputs are unchanged, so the previous output is kept.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0, 1 and 2, for example 3, runs the mode 2 body with its own
            // group keys.
            default: {
                Function2 function2 = (Function2) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                function2.getClass();
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changedInstance(function2) ? 4 : 2;
                }
                boolean dirty = (changed & 19) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(dirty, changed & 1)) {
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.CENTER_START, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize(composerImpl, fillWidth);
                    ColorsHolder.companion.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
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
                    // A code of length 0, as with "", shows the hint; any other length, even a
                    // single space, shows only the content.
                    if (((String) onStateValue.getValue()).length() == 0) {
                        composerImpl.startReplaceGroup(1791899273);
                        String hint = StringRes.stringResource(R.string.enter_pairing_code_here, composerImpl);
                        TextStyleSpec baseStyle = ((ExtensionDefaults) composerImpl.consume(TextDefaults.local)).hintStyle;
                        long fontSize = FloatPacker.sp(12);
                        TextComposable.Text(hint, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(baseStyle, ((ColorPalette) composerImpl.consume(LocalColors.local)).hint, fontSize, null, null, null, 0L, null, 0L, null, null,
                                16777212), composerImpl, 0, 0, 131070);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1792536416);
                        composerImpl.endReplaceGroup();
                    }
                    // Same call as in mode 2: the receiver's change bits are passed along with it.
                    ComposeCalls.invokeAndEnd(changed & 14, function2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
