/*
 * Repeats six of NodeSetters' lower-case aliases, each bound to the same ComposeUiNodeFunction
 * constant as its namesake there, so either class yields identical objects; change both classes
 * together when a mapping changes.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class NodeUpdaters {
    public static final ComposeUiNodeFunction applyKeyHash = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction nodeFactory = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction setKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction setLocals = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction setMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction setModifier = ComposeUiNodeFunction.SET_MODIFIER;

    /**
     * No instances are made.
     */
    private NodeUpdaters() {
    }
}
