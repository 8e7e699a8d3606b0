/*
 * Exposes ComposeUiNode.Companion and five node-function constants under alias field names, so
 * code that reads any of these names gets the same shared objects, fixed once when the class
 * loads.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class ColorsHolder {
    /**
     * Seven fields (COMPANION, Companion, DEFAULT, Instance, colors, companion, instance) hold the
     * same Companion object, typed as Object, so readers cast before use.
     */
    public static final Object COMPANION = ComposeUiNode.Companion;
    public static final Object Companion = ComposeUiNode.Companion;
    public static final ComposeUiNodeFunction Ctor = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final Object DEFAULT = ComposeUiNode.Companion;
    public static final Object Instance = ComposeUiNode.Companion;
    public static final ComposeUiNodeFunction SetCompositionLocals = ComposeUiNodeFunction.SET_LOCALS;
    /**
     * SetDensity holds the same constant as SetCompositionLocals, so the two names are
     * interchangeable.
     */
    public static final ComposeUiNodeFunction SetDensity = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SetHashKey = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SetMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SetModifier = ComposeUiNodeFunction.SET_MODIFIER;
    public static final Object colors = ComposeUiNode.Companion;
    public static final Object companion = ComposeUiNode.Companion;
    public static final Object instance = ComposeUiNode.Companion;

    /**
     * Holds only static fields, so it is never instantiated.
     */
    private ColorsHolder() {
    }
}
