/*
 * An IllegalArgumentException for an unpaired surrogate, with a message formatted from the index
 * and the total.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int total) {
        super(HashCombiner.format(index, total, "Unpaired surrogate at index ", ""));
    }
}
