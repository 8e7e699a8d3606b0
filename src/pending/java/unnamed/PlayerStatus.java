/*
 * Adds playing, live and ended flags and a track info query to PlayerBase.
 */
package unnamed;

public interface PlayerStatus extends PlayerBase {

    boolean isPlaying();

    boolean isLive();

    boolean isEnded();

    TrackInfo getTrackInfo();
}
