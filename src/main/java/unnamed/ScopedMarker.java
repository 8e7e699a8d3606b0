/*
 * Marker interface that adds no members to RandomAccessList.
 */
package unnamed;

public interface ScopedMarker extends RandomAccessList {
}
