package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion's node functions under the names the compiled code reads them by; also their type. */
public interface ComposeApplier extends UiNodeFunction {
    ComposeUiNodeFunction constructor = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction reconcile = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction setCompositeKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction setMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    ComposeUiNodeFunction setModifier = ComposeUiNodeFunction.SET_MODIFIER;
    ComposeUiNodeFunction setResolvedCompositionLocals = ComposeUiNodeFunction.SET_LOCALS;
}
