/*
 * Checked exception type with no fields or constructors of its own, so callers must declare or
 * catch it.
 */
package unnamed;

public final class ParseFailureException extends Exception {
}
