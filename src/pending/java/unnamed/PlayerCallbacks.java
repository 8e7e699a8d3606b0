/*
 * Marker interface that adds no methods to PlayerEventListener.
 */
package unnamed;

public interface PlayerCallbacks extends PlayerEventListener {
}
