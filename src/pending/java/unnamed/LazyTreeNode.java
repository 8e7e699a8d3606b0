/*
 * Builds tree nodes whose root is produced through a Kotlin lazy value, and copies them into fresh
 * nodes that keep the context and internal key but take a new key repository.
 */
package unnamed;

/**
 * A [TreeNode] implementation that lazily resolves [getRoot] the first time it is accessed.
 */
public final class LazyTreeNode extends TreeNode implements TreeNodeOwner {
  /**
   * In PUBLICATION mode several threads may run the initializer at once, but only the first
   * finished value is stored and returned to all of them.
   */
  public final Lazy lazyRoot = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(12,
          this));

  public LazyTreeNode(TreeContext context, TreeKey internalKey,
                      KCallableOverriddenStorage keyRepository) {
    super(context, internalKey, keyRepository);
  }

  @Override
  public final TreeNodeCopy copyWith1(KCallableOverriddenStorage keyRepository) {
    // A copy gets its own lazy field, so its root is computed again on first access.
    return new LazyTreeNode(context, getInternalKey(), keyRepository);
  }

  @Override
  public final RootNode getRoot() {
    // The initializer must yield a LazyRootNode, or this cast throws ClassCastException.
    return (LazyRootNode) this.lazyRoot.getValue();
  }

  @Override
  public final TreeNode copyAsBase(KCallableOverriddenStorage keyRepository) {
    return new LazyTreeNode(context, getInternalKey(), keyRepository);
  }
}
