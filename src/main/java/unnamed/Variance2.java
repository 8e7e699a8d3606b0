package unnamed;

/**
 * Three variance kinds, with ordinals 0 INVARIANT, 1 IN, 2 OUT.
 */
public enum Variance2 {
    INVARIANT,

    IN,

    OUT;

    Variance2() {
    }
}
