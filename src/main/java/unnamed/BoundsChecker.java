/*
 * Declares a single predicate over five int values.
 */
package unnamed;

public interface BoundsChecker {
    boolean check(int i, int i1, int i2, int i3, int i4);
}
