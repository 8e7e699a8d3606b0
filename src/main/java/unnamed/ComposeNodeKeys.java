/*
 * Gives fixed field names to the shared ComposeUiNodeFunction instances. Each field reuses an
 * existing singleton, so identity comparisons against ComposeUiNodeFunction's constants hold.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class ComposeNodeKeys {
    /**
     * Points at NO_OP, whose one-argument invoke returns Unit without touching the node, so
     * applying it changes nothing.
     */
    public static final ComposeUiNodeFunction APPLY_BLOCK = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction CONSTRUCTOR = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction SET_COMPOSITION_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SET_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SET_MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SET_MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;

    private ComposeNodeKeys() {
    }
}
