/*
 * Immutable holder of one value whose text form wraps it, as in [Result: <Value: 5>].
 */
package unnamed;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        String text = "Value: " + this.value;
        return "[Result: <" + text + ">]";
    }
}
