/*
 * Operations for editing a tree of nodes around a current node: push, move, remove, insert, set
 * and clear, with onEnd doing nothing by default. disposeCurrent calls dispose only when the
 * current node is a DisposableNode, and applyTo runs block with the current node first and the
 * given node second.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface NodeApplier {

    default void onEnd() {
    }

    Object current();

    void pushNode(Object node);

    default void disposeCurrent() {
        Object currentNode = this.current();
        DisposableNode disposableNode = (DisposableNode)(currentNode instanceof DisposableNode ? currentNode : null);
        if (disposableNode != null) {
            disposableNode.dispose();
        }
    }

    void move(int from, int to, int count);

    void remove(int index, int count);

    void clear();

    void insertTopDown(int index, Object instance);

    void set(int index, Object instance);

    default void applyTo(Object node, Function2 block) {
        block.invoke(this.current(), node);
    }
}
