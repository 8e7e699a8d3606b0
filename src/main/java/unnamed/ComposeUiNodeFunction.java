package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds one of the real ComposeUiNode.Companion functions and hands each call on to it, so the one
 * object can stand under every type name the compiled code gives it.
 */
public final class ComposeUiNodeFunction implements NodeSetter, ComposeSlot, NodeFactory, NodeConstructor, NodeCallback, NodeAction, ApplyLambda, NodeApply, NodeInitializer, NodeCheck, Functions0, KeyHashApplier, NodeSideEffect, NodeAssertion, KeyHashSetter, ComposeApplier, ComposeNodeFactory, NodeUpdater {
    public static final ComposeUiNodeFunction CONSTRUCTOR = new ComposeUiNodeFunction(ComposeUiNode.Companion.getConstructor());
    public static final ComposeUiNodeFunction SET_MEASURE_POLICY = new ComposeUiNodeFunction(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeUiNodeFunction SET_LOCALS = new ComposeUiNodeFunction(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeUiNodeFunction SET_KEY_HASH = new ComposeUiNodeFunction(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeUiNodeFunction SET_MODIFIER = new ComposeUiNodeFunction(ComposeUiNode.Companion.getSetModifier());
    /** The update block run on each node between the key hash and the modifier; Compose UI 1.8 has none. */
    public static final ComposeUiNodeFunction NO_OP = new ComposeUiNodeFunction((Function1<Object, Unit>) node -> Unit.INSTANCE);

    private final Object function;

    private ComposeUiNodeFunction(Object function) {
        this.function = function;
    }

    @Override
    public Object invoke() {
        return ((Function0) function).invoke();
    }

    @Override
    public Object invoke(Object node) {
        return ((Function1) function).invoke(node);
    }

    @Override
    public Object invoke(Object node, Object value) {
        return ((Function2) function).invoke(node, value);
    }
}
