/*
 * Three constants naming whether a traversal continues, skips a subtree, or cancels.
 */
package unnamed;

public enum TraversalControl {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
