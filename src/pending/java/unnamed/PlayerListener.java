/*
 * Callback interface for a media player's state changes. It covers playback state and errors,
 * media items and the timeline, tracks, audio attributes and session, video and surface sizes,
 * device volume, metadata, and repeat, shuffle and skip-silence modes. Each method has an empty
 * default body, so an implementer overrides only the events it needs. Most callbacks get just the
 * new value; some also get a reason code or the old state.
 */
package unnamed;

import java.util.List;

public interface PlayerListener {
   default void onAudioAttributesChanged(ViewModelState attributes) {
   }

   default void onAudioSessionIdChanged(int audioSessionId) {
   }

   default void onAvailableCommandsChanged(MediaFormat2 availableCommands) {
   }

   default void onCuesChanged(List cueGroup) {
   }

   /**
    * Gets the new volume together with the muted flag.
    */
   default void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   default void onEvents(PlaybackErrorInfo info) {
   }

   default void onIsPlayingChanged(boolean playing) {
   }

   default void onLoadingChanged(boolean isLoading) {
   }

   default void onMediaItemChanged(LifecycleEvent status) {
   }

   /**
    * Gets the new media item and a reason code for the change.
    */
   default void onMediaItemTransition(TimelineData mediaItem, int reason) {
   }

   default void onMetadataChanged(MediaMetadataInfo mediaMetadata) {
   }

   /**
    * The state code comes before the playWhenReady flag.
    */
   default void onPlayWhenReadyChanged(int state, boolean playWhenReady) {
   }

   default void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {
   }

   default void onPlaybackStateChanged(int state) {
   }

   default void onPlaybackSpeedChanged(float playbackSpeed) {
   }

   default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
   }

   default void onPlayerError(PlayerError error) {
   }

   default void onPlayerInfoChanged(PlaybackErrorInfo info) {
   }

   default void onPlayerReleased() {
   }

   default void onPlaylistMetadataChanged(PlaylistMetadata mediaMetadata) {
   }

   /**
    * Gets the reason plus the position before and after the jump.
    */
   default void onPositionDiscontinuity(int reason, PlaybackPosition oldInfo, PlaybackPosition newInfo) {
   }

   default void onRepeatModeChanged(int repeatMode) {
   }

   default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
   }

   default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
   }

   default void onSurfaceSizeChanged(SurfaceSize surfaceSize) {
   }

   /**
    * Gets the new timeline and a reason code.
    */
   default void onTimelineChanged(MediaEntry timeline, int reason) {
   }

   default void onTracksChanged(VideoPlayer tracks, TrackSelectionInfo trackSelections) {
   }

   default void onVideoSizeChanged(int width, int height) {
   }
}
