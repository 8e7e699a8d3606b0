/*
 * Four variance kinds, each with a fixed number from 0 to 3 that number() returns.
 */
package unnamed;

public enum Variance implements NumberedValue {
    IN(0),
    OUT(1),
    INV(2),
    STAR(3);

    public final int value;

    Variance(int value) {
        this.value = value;
    }

    @Override
    public final int number() {
        return this.value;
    }
}
