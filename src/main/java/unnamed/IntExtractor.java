/*
 * Single-method contract that turns any object into an int.
 */
package unnamed;

public interface IntExtractor {
	int extractInt(Object value);
}
