/*
 * TreeNode that stores only a size; every transforming method returns this same node, so
 * operations on a leaf never change or replace it.
 */
package unnamed;

import java.util.Comparator;

public final class Leaf extends TreeNode {
    public final int size;

    public Leaf(int i) {
        this.size = i;
    }

    @Override // unnamed.TreeNode
    public final int getSize() {
        return this.size;
    }

    @Override // unnamed.TreeNode
    public final TreeNode withEntries(Object key, Object value, Comparator comparator) {
        return this;
    }

    @Override // unnamed.TreeNode
    public final TreeNode withFlags(boolean z, boolean z2) {
        return this;
    }

    @Override // unnamed.TreeNode
    public final TreeNode withFlagsAlt(boolean z, boolean z2) {
        return this;
    }

    @Override // unnamed.TreeNode
    public final TreeNode withRange(int i, int i2) {
        return this;
    }
}
