/*
 * Six distinct stateless instances; since equals is not overridden, each compares equal only to
 * itself, so they serve purely as identity markers.
 */
package unnamed;

public final class MarkerConstants {

    public static final MarkerConstants MARKER_A = new MarkerConstants();
    public static final MarkerConstants MARKER_B = new MarkerConstants();
    public static final MarkerConstants MARKER_C = new MarkerConstants();
    public static final MarkerConstants MARKER_D = new MarkerConstants();
    public static final MarkerConstants MARKER_E = new MarkerConstants();
    public static final MarkerConstants MARKER_F = new MarkerConstants();

}
