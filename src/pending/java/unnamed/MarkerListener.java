/*
 * Empty class whose only role is to implement MarkerType.
 */
package unnamed;

public final class MarkerListener implements MarkerType {
}
