/*
 * Names three variance kinds, invariant, in and out, with no extra state.
 */
package unnamed;

public enum KVariance {
    INVARIANT,

    IN,

    OUT;

    KVariance() {
    }
}
