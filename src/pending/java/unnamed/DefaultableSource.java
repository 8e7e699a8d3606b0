/*
 * Gives ValueSource implementers SourceValue.DEFAULT as their default value unless they override
 * it.
 */
package unnamed;

public interface DefaultableSource extends ValueSource {
    default SourceValue defaultValue() {
        return SourceValue.DEFAULT;
    }
}
