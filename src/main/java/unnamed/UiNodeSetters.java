/*
 * Holds twenty-nine static aliases of six ComposeUiNodeFunction constants, so callers using any of
 * these spellings reach the shared objects: six names for NO_OP, five each for SET_KEY_HASH,
 * SET_LOCALS and SET_MEASURE_POLICY, and four each for CONSTRUCTOR and SET_MODIFIER. Values are
 * copied at class initialisation and never reassigned.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class UiNodeSetters {
    /**
     * APPLY_DEFERRED, like INIT_NODE, NODE_CHECK, UpdateBlock, applyHash and applyKeyHash, holds
     * NO_OP rather than any setter.
     */
    public static final ComposeUiNodeFunction APPLY_DEFERRED = ComposeUiNodeFunction.NO_OP;
    /**
     * COMPOSITE_KEY_HASH, SET_KEY_HASH, SetCompositeKeyHash, setCompoundHash and setKeyHash are
     * all the one SET_KEY_HASH reference.
     */
    public static final ComposeUiNodeFunction COMPOSITE_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction CONSTRUCTOR = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction Constructor = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction FACTORY = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction INIT_NODE = ComposeUiNodeFunction.NO_OP;
    /**
     * LOCAL_MAP and SetResolvedCompositionLocals share SET_LOCALS with the plainer names, so
     * resolved and unresolved locals get the same function.
     */
    public static final ComposeUiNodeFunction LOCAL_MAP = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;
    public static final ComposeUiNodeFunction NODE_CHECK = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction SET_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SET_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SET_MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SET_MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;
    /**
     * SET_POLICY is a fifth name for SET_MEASURE_POLICY.
     */
    public static final ComposeUiNodeFunction SET_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SetCompositeKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SetMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SetModifier = ComposeUiNodeFunction.SET_MODIFIER;
    public static final ComposeUiNodeFunction SetResolvedCompositionLocals = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction UpdateBlock = ComposeUiNodeFunction.NO_OP;
    /**
     * applyHash and applyKeyHash hold NO_OP, not SET_KEY_HASH, despite their names.
     */
    public static final ComposeUiNodeFunction applyHash = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction applyKeyHash = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction nodeFactory = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction setCompoundHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction setKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction setLocalMap = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction setLocals = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction setMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction setModifier = ComposeUiNodeFunction.SET_MODIFIER;

    /**
     * The private constructor leaves the class as a carrier of static fields only.
     */
    private UiNodeSetters() {
    }
}
