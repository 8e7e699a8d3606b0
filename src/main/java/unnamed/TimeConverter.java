/*
 * A single-method interface that maps one long value to another long.
 */
package unnamed;

public interface TimeConverter {
    long transform(long value);
}
