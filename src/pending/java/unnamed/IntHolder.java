/*
 * Int-valued ValueHolder that only passes the value to its superclass.
 */
package unnamed;

public final class IntHolder extends ValueHolder {
    public IntHolder(int value) {
        super(value);
    }
}
