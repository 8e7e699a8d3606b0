/*
 * Static helper that builds a HashSet from varargs, presized from the element count.
 */
package unnamed;

import java.util.HashSet;

public class SetFactory extends SetBase {

    public SetFactory() {
        super(0);
    }

    public static HashSet newHashSet(Object... objects) {
        int length = objects.length;
        HashSet<?> result = new HashSet<>(CapacityCalculator.mapCapacity(length));
        ArrayUtilKt.toCollection(objects, result);
        return result;
    }

    /**
     * Ignores its argument and, like the no-arg constructor, always passes 0 to the superclass.
     */
    public SetFactory(int unused) {
        super(0);
    }
}
