/*
 * Compares Comparable values in natural order when kind is 0 and in reverse order for any other
 * kind. NATURAL and REVERSE are the two shared instances, and toString reports which order
 * applies.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering2 extends OrderingBase implements Serializable {
    public static final NaturalOrdering2 NATURAL = new NaturalOrdering2(0);
    public static final NaturalOrdering2 REVERSE = new NaturalOrdering2(1);
    public final int kind;

    public NaturalOrdering2(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                Comparable comparable = (Comparable) left;
                Comparable comparable2 = (Comparable) right;
                // getClass is called only so that a null argument throws NullPointerException
                // before any comparison.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) left;
                Comparable comparable4 = (Comparable) right;
                comparable3.getClass();
                // Reverse order swaps the arguments to compareTo. Identical references return 0
                // without calling it, but only after left has been null-checked.
                if (comparable3 == comparable4) {
                    return 0;
                }
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
