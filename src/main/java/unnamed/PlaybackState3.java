/*
 * Two-state playback flag: paused or playing.
 */
package unnamed;

public enum PlaybackState3 {

    Paused,

    Playing;
}
