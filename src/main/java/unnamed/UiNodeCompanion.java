/*
 * Binds field names to the shared ComposeUiNodeFunction constants and exposes
 * ComposeUiNode.Companion as INSTANCE; nothing here creates a function, so each alias is the same
 * object as the constant it copies.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class UiNodeCompanion {
    /**
     * APPLY_ON_DEACTIVATED and KEY_HASH_CHECK both hold NO_OP, so the two names are one reference.
     */
    public static final ComposeUiNodeFunction APPLY_ON_DEACTIVATED = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction CONSTRUCTOR = ComposeUiNodeFunction.CONSTRUCTOR;
    public static final Object INSTANCE = ComposeUiNode.Companion;
    public static final ComposeUiNodeFunction KEY_HASH_CHECK = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction SET_COMPOSITE_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SET_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SET_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SET_MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SET_MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;
    /**
     * SET_RESOLVED_LOCALS is the same reference as SET_LOCALS.
     */
    public static final ComposeUiNodeFunction SET_RESOLVED_LOCALS = ComposeUiNodeFunction.SET_LOCALS;

    private UiNodeCompanion() {
    }
}
