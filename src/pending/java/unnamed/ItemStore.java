/*
 * Queries items by TreePath: filtered sub-paths, emptiness, and collecting into a caller's list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface ItemStore {
    Collection getSubPaths(TreePath treePath, Function1 filter);

    boolean isEmpty(TreePath treePath);

    void collect(TreePath treePath, ArrayList arrayList);
}
