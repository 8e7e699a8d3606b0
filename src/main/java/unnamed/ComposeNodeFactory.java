/*
 * Interface constants map many alias names onto six ComposeUiNodeFunction values (CONSTRUCTOR,
 * NO_OP, SET_KEY_HASH, SET_LOCALS, SET_MEASURE_POLICY, SET_MODIFIER), so compiled UI code that
 * looks up a node constructor, setter or hook by any of these spellings gets one of those shared
 * values. As interface fields, all of them are implicitly public static final. A static helper
 * forwards modifier materialization for a composer.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion's node functions under the names the compiled code reads them by; also their type. */
public interface ComposeNodeFactory extends UiNodeFunction {
    /**
     * APPLIER, CONSTRUCTOR, Constructor, NODE_FACTORY, constructor, createNode, factory,
     * nodeConstructor and nodeFactory all resolve to CONSTRUCTOR, so changing that one constant
     * changes what every one of these names yields.
     */
    ComposeUiNodeFunction APPLIER = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction APPLY_DEFERRED = ComposeUiNodeFunction.NO_OP;
    /**
     * APPLY_HASH, APPLY_KEY_HASH, applyCompositeKeyHash, hashCheck, keyHashAction and keyHashHook
     * map to NO_OP rather than SET_KEY_HASH. Code that picks one of them gets a different function
     * from setKeyHash.
     */
    ComposeUiNodeFunction APPLY_HASH = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction APPLY_KEY_HASH = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction APPLY_NODE = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction ApplyOnReuse = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction CONSTRUCTOR = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction Constructor = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction NODE_ASSERTION = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction NODE_FACTORY = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction ON_ATTACH = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction RECONCILE = ComposeUiNodeFunction.NO_OP;
    /**
     * SET_COMPOSITE_HASH, SET_HASH, SET_KEY_HASH, SetCompositeKeyHash, setCompositeKeyHash,
     * setHash, setHashCode, setItemKey and setKeyHash all resolve to SET_KEY_HASH.
     */
    ComposeUiNodeFunction SET_COMPOSITE_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction SET_COMPOSITION_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    /**
     * SET_COMPOSITOR, SET_DENSITY, SetDensity, setNode, setLocalNode and setScope share SET_LOCALS
     * with the locals setters. setCompositionDensity maps to NO_OP, so the density spellings are
     * not interchangeable.
     */
    ComposeUiNodeFunction SET_COMPOSITOR = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction SET_DENSITY = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction SET_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction SET_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction SET_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction SET_LOCAL_MAP = ComposeUiNodeFunction.SET_LOCALS;
    /**
     * SET_MEASURE_POLICY, SetMeasurePolicy, setMeasurePolicy and setPolicy resolve to
     * SET_MEASURE_POLICY. SET_MODIFIER, SET_MODIFIER_NODE, SetModifier and setModifier resolve to
     * SET_MODIFIER.
     */
    ComposeUiNodeFunction SET_MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    ComposeUiNodeFunction SET_MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;
    ComposeUiNodeFunction SET_MODIFIER_NODE = ComposeUiNodeFunction.SET_MODIFIER;
    /**
     * SET_NODE_FACTORY maps to NO_OP, unlike the constructor names, so it does not reach
     * CONSTRUCTOR.
     */
    ComposeUiNodeFunction SET_NODE_FACTORY = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction SIDE_EFFECT = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction SetCompositeKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction SetDensity = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction SetLocalMap = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction SetMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    ComposeUiNodeFunction SetModifier = ComposeUiNodeFunction.SET_MODIFIER;
    ComposeUiNodeFunction SideEffectSetter = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction UPDATE = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction UPDATE_KEY_HASH = ComposeUiNodeFunction.NO_OP; // the key hash is set by SET_KEY_HASH; the update after it has nothing left to do
    ComposeUiNodeFunction Update = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction afterInsert = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction applyCompositeKeyHash = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction applyOnDeactivated = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction applyUpdate = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction constructor = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction createNode = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction factory = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction hashCheck = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction initNode = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction initializer = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction keyHashAction = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction keyHashHook = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction nodeCheck = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction nodeConstructor = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction nodeFactory = ComposeUiNodeFunction.CONSTRUCTOR;
    ComposeUiNodeFunction onDeactivated = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction onUpdate = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction reuseCheck = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction setCompositeKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction setCompositionDensity = ComposeUiNodeFunction.NO_OP;
    ComposeUiNodeFunction setCompositionLocalMap = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction setCompositionLocals = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction setHash = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction setHashCode = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction setItemKey = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction setKeyHash = ComposeUiNodeFunction.SET_KEY_HASH;
    ComposeUiNodeFunction setLocalMap = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction setLocalNode = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction setLocals = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction setMeasurePolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    ComposeUiNodeFunction setModifier = ComposeUiNodeFunction.SET_MODIFIER;
    ComposeUiNodeFunction setNode = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction setPolicy = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    ComposeUiNodeFunction setResolvedCompositionLocals = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction setScope = ComposeUiNodeFunction.SET_LOCALS;
    ComposeUiNodeFunction sideEffect = ComposeUiNodeFunction.NO_OP;

    /** The composer's materialized modifier (ComposedModifierKt.materializeModifier). */
    static androidx.compose.ui.Modifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // Interface static methods are implicitly public but are not inherited, so callers must
        // name ComposeNodeFactory itself. The composer and modifier pass through unchanged, and
        // the result is whatever ModifierMaterializer returns.
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
