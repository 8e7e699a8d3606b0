/*
 * A supplier whose classId selects the result. Id 0 returns StateValues.of applied to the node's
 * current state. Any other id casts the node to ConvertibleNode and converts it through
 * NodeStates.fromConvertible, so a node of another type fails that cast.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int classId;
    public final StateNode obj;

    public SwitchSupplier(StateNode v, int classId) {
        this.classId = classId;
        this.obj = v;
    }

    @Override
    public final Object invoke() {
        BaseNode node = this.obj;
        switch (this.classId) {
            case 0:
                return StateValues.of(node.state());
            default:
                return NodeStates.fromConvertible((ConvertibleNode) node);
        }
    }
}
