/*
 * Marker interface extending MarkerBase without adding any members.
 */
package unnamed;

public interface SessionMarker extends MarkerBase {
}
