package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/*
 * Java-side names the cutout free-use dialog (CutoutLimitDialog, the first commit's ComposeLambda3 kind 4) calls:
 * the node setters of an inlined layout, the key-hash step, dp from pixels and RowScope's weight.
 */

/** ComposeUiNode's constructor and setters (ComposeNodeFactory's). */
final class NodeFactoryHolder {
    static final ComposeUiNodeFunction factory = ComposeUiNodeFunction.CONSTRUCTOR;
    static final ComposeUiNodeFunction measurePolicySetter = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    static final ComposeUiNodeFunction localsSetter = ComposeUiNodeFunction.SET_LOCALS;
    static final ComposeUiNodeFunction hashSetter = ComposeUiNodeFunction.SET_KEY_HASH;
    static final ComposeUiNodeFunction hashUpdater = ComposeUiNodeFunction.NO_OP;
    static final ComposeUiNodeFunction modifierSetter = ComposeUiNodeFunction.SET_MODIFIER;

    private NodeFactoryHolder() {
    }
}

/** The node's key-hash update (ContentBoxHelper's). */
final class CompositionHelper {
    static void setHashAndUpdate(int keyHash, Composer composer, Object setKeyHash, Composer applier, Object check) {
        ContentBoxHelper.setCompositeKeyHash(keyHash, composer, setKeyHash, applier, check);
    }

    private CompositionHelper() {
    }
}

/** Pixels to dp at the composition's density. */
final class WidgetAssetUtils {
    static float densityScaledPx(int px, Composer composer) {
        return DensityUtils.toDp(px, composer);
    }

    private WidgetAssetUtils() {
    }
}

/** RowScope's weight. */
final class RowWeightModifier {
    static Modifier weight(Modifier modifier, float weight) {
        return WeightModifiers.weight(modifier, weight);
    }

    private RowWeightModifier() {
    }
}
