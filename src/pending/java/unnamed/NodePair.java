/*
 * Immutable holder pairing a HeadNode with a TailNode.
 */
package unnamed;

public final class NodePair {
    public final HeadNode head;
    public final TailNode tail;

    public NodePair(HeadNode head, TailNode tail) {
        this.head = head;
        this.tail = tail;
    }
}
