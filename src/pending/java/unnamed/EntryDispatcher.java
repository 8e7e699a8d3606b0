/*
 * Feeds the elements of an iterator to a visitor on behalf of an EntryNode, with the behaviour
 * fixed by the mode given at construction. Mode 0 visits nothing, and every other mode requires a
 * repeating node.
 */
package unnamed;

import java.util.Iterator;

public final class EntryDispatcher {
    public final int mode;

    public EntryDispatcher(int mode) {
        this.mode = mode;
    }

    private final void drainIterator(EntryNode node, Iterator iterator, EntryVisitor visitor) {}

    public final void dispatchEntries(EntryNode node, Iterator iterator, EntryVisitor visitor) {
        switch (this.mode) {
            case 0:
                break;
            default:
                if (node.repeating) {
                    // Past a depth of 20 the elements are visited directly under the node's key.
                    if (node.nested && ((DepthCounter) DepthCounter.CURRENT.get()).depth > 20) {
                        while (iterator.hasNext()) {
                            String key = node.key;
                            visitor.visit(iterator.next(), key);
                        }
                        break;
                    }
                    // Non-nested nodes, and nested ones at a depth of 20 or less, let the node
                    // itself drive the iteration through visitAll.
                    node.visitAll(iterator, visitor);
                    break;
                }
                // Reached only for a non-repeating node under a nonzero mode.
                Checks.fail("non repeating key");
                break;
        }
    }
}
