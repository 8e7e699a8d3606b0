/*
 * Gives sixteen names to ComposeUiNodeFunction constants: CONSTRUCTOR, SET_KEY_HASH, SET_LOCALS,
 * SET_MEASURE_POLICY and SET_MODIFIER each appear in upper-case, capitalised and camel-case
 * spellings, plus one name for NO_OP, so a caller written against any spelling reads the same
 * object. Fields are set once at class initialisation from ComposeUiNodeFunction's statics and
 * never change.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class UiNodeOps {
    /**
     * CONSTRUCTOR, Constructor and nodeFactory are one reference, so comparing them with == is
     * true.
     */
    public static final ComposeUiNodeFunction CONSTRUCTOR = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction Constructor = ComposeUiNodeFunction.CONSTRUCTOR;
    /**
     * NODE_CHECK is the only alias here of NO_OP.
     */
    public static final ComposeUiNodeFunction NODE_CHECK = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction SET_COMPOSITE_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    /**
     * The composition-locals names point at SET_LOCALS, the same constant UiNodeCompanion exposes
     * as SET_LOCALS.
     */
    public static final ComposeUiNodeFunction SET_COMPOSITION_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SET_MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SET_MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;
    public static final ComposeUiNodeFunction SetCompositeKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SetCompositionLocals = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SetMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SetModifier = ComposeUiNodeFunction.SET_MODIFIER;
    public static final ComposeUiNodeFunction nodeFactory = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final ComposeUiNodeFunction setCompositeKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction setLocals = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction setMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction setModifier = ComposeUiNodeFunction.SET_MODIFIER;

    private UiNodeOps() {
    }
}
