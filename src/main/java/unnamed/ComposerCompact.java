/*
 * Aliases the same ComposeUiNodeFunction singletons as ComposeNodeKeys, without the constructor,
 * under other field names. INSTANCE holds the Companion object itself.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (and its node functions) under the names the compiled code reads them by. */
public final class ComposerCompact {
    /**
     * Typed as Object, so callers must cast it to reach the Companion's members.
     */
    public static final Object INSTANCE = ComposeUiNode.Companion;
    public static final ComposeUiNodeFunction SetBlock = ComposeUiNodeFunction.NO_OP;
    public static final ComposeUiNodeFunction SetHash = ComposeUiNodeFunction.SET_KEY_HASH;
    public static final ComposeUiNodeFunction SetLocals = ComposeUiNodeFunction.SET_LOCALS;
    public static final ComposeUiNodeFunction SetMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    public static final ComposeUiNodeFunction SetModifier = ComposeUiNodeFunction.SET_MODIFIER;

    private ComposerCompact() {
    }
}
