/*
 * Holds alternative static names for the node functions in ComposeUiNodeFunction, so reading any
 * of these fields gives the same object as reading the constant it names. Twenty-two names map
 * onto six constants, nothing is computed, and each value is fixed when the class is first
 * initialized.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class NodeSetters {
    /**
     * Eight names, these upper-case ones plus applyKeyHash and refreshNode, all hold NO_OP, so
     * pointing one of them elsewhere changes only that name.
     */
    public static final ComposeUiNodeFunction APPLY = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction APPLY_KEY_HASH = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction APPLY_UPDATE = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction CONSTRUCTOR = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction INIT = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction KEY_HASH_ACTION = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction REAPPLY = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction SET_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SET_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    /**
     * SET_LOCAL_MAP is not a separate constant: it, setLocalMap and setLocals all alias
     * SET_LOCALS.
     */
    public static final ComposeUiNodeFunction SET_LOCAL_MAP = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SET_MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SET_MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;
    public static final ComposeUiNodeFunction applyKeyHash = ComposeUiNodeFunction.NO_OP;
    /**
     * constructor, factory and nodeFactory all alias CONSTRUCTOR as well.
     */
    public static final ComposeUiNodeFunction constructor = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction factory = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction nodeFactory = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction refreshNode = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction setKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction setLocalMap = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction setLocals = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction setMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction setModifier = ComposeUiNodeFunction.SET_MODIFIER;

    /**
     * No instances are made; only the static fields are read.
     */
    private NodeSetters() {
    }
}
