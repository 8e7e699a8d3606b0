/*
 * A List with fast indexed access that can return a copy sized to a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<T> extends List<T>, RandomAccess {
    public RandomAccessList<T> copyWithCapacity(int capacity);
}
