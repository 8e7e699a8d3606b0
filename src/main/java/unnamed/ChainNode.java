/*
 * Immutable link holding a timestamp and a label, with a reference to its parent so that following
 * parent walks back along the chain.
 */
package unnamed;

public final class ChainNode {
    public final long timestampMillis;
    public final String label;
    public final ChainNode parent;

    public ChainNode(long timestampMillis, String label, ChainNode parent) {
        this.timestampMillis = timestampMillis;
        this.label = label;
        this.parent = parent;
    }
}
