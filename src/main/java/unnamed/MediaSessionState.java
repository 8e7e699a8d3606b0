/*
 * Keeps a snapshot of the current media controller's playback in two state flows and keeps them
 * fresh. update reads metadata and playback state from the static controller and works out the
 * position, which it moves forward while playback is active and limits to the duration. It takes
 * title and artist from the metadata, or from fallbackInfo when those are blank, then publishes a
 * raw state and a display form of it. While playback is active it posts progressTicker to run
 * again after one second on a main-looper handler that is created lazily. clear resets every field
 * and both flows, and perform runs a transport-control call only when the playback state
 * advertises the requested action bits.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.text.StringsKt;

public abstract class MediaSessionState {
   public static MediaController controller;
   public static ControlMediaNotificationSession session;
   public static Function0 screenAction;
   /**
    * Holds the raw snapshot that update builds; callers read it through stateFlow, and
    * displayState is always rewritten right after it.
    */
   public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(new ControlMediaState());
   public static final StateFlow stateFlow;
   public static final MutableStateFlow displayState;
   public static final StateFlow displayStateFlow;
   /**
    * Lazy, so no Handler exists until update or getHandler first needs one.
    */
   public static final Lazy handlerLazy;
   public static ControlMediaFallback fallbackInfo;
   public static final MediaControllerCallback callback;
   /**
    * A single Runnable instance, so the removeCallbacks calls in clear and update cancel exactly
    * the tick that update posted.
    */
   public static final Runnable progressTicker;

   static {
      stateFlow = FlowKt.asStateFlow(state);
      displayState = StateFlowKt.MutableStateFlow(new ControlMediaState());
      displayStateFlow = FlowKt.asStateFlow(displayState);
      handlerLazy = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
      fallbackInfo = new ControlMediaFallback();
      callback = new MediaControllerCallback();
      progressTicker = MediaSessionState::update;
   }

   public static void clear() {
      try {
         MediaController current = MediaSessionState.controller;
         if (current != null) {
            current.unregisterCallback(callback);
         }
      } catch (Throwable ignored) {
         // Unregistering is best effort; the state is reset regardless.
      }

      controller = null;
      session = null;
      fallbackInfo = new ControlMediaFallback();
      screenAction = null;
      // Skipping an uninitialized handler avoids creating one just to cancel a tick that can never
      // have been posted.
      if (handlerLazy.isInitialized()) {
         getHandler().removeCallbacks(progressTicker);
      }

      ControlMediaState emptyState = new ControlMediaState();
      state.setValue(emptyState);
      ControlMediaState emptyDisplayState = new ControlMediaState();
      displayState.setValue(emptyDisplayState);
   }

   public static Handler getHandler() {
      return (Handler) handlerLazy.getValue();
   }

   /**
    * Does nothing when there is no controller: the current state stays as it is and no new tick is
    * posted.
    */
   public static void update() {
      MediaController current = MediaSessionState.controller;
      if (current != null) {
         Object metadataResult;
         // Each controller read is wrapped, so a throwing call becomes a Result.Failure marker,
         // then null, and the refresh still goes on.
         try {
            metadataResult = current.getMetadata();
         } catch (Throwable t) {
            metadataResult = new Result.Failure(t);
         }
         MediaMetadata metadata = (MediaMetadata) (metadataResult instanceof Result.Failure ? null : metadataResult);

         Object playbackStateResult;
         try {
            playbackStateResult = current.getPlaybackState();
         } catch (Throwable t) {
            playbackStateResult = new Result.Failure(t);
         }
         PlaybackState playbackState = (PlaybackState) (playbackStateResult instanceof Result.Failure ? null : playbackStateResult);

         long duration;
         // Missing metadata or a negative duration becomes 0, which later means no upper limit for
         // the position and a progress of 0.
         if (metadata == null || (duration = metadata.getLong("android.media.metadata.DURATION")) < 0L) {
            duration = 0L;
         }

         long position = playbackState != null ? playbackState.getPosition() : 0L;
         float speed = playbackState != null ? playbackState.getPlaybackSpeed() : 0.0F;
         long lastPositionUpdateTime = playbackState != null ? playbackState.getLastPositionUpdateTime() : 0L;
         long elapsedRealtime = SystemClock.elapsedRealtime();
         boolean active = MediaStateUtils.isActive(playbackState);
         double estimatedPosition = position < 0L ? 0L : position;
         // Extrapolate the position from its last update while playback runs.
         if (active && lastPositionUpdateTime > 0L && elapsedRealtime > lastPositionUpdateTime) {
            // Example: a position of 10000 ms last updated 2000 ms ago gives 12000 at speed 1.0
            // and 14000 at speed 2.0.
            estimatedPosition += (double) (elapsedRealtime - lastPositionUpdateTime) * speed;
         }

         // Null stands for an unknown duration, so the position is then capped only by
         // Long.MAX_VALUE.
         Long upperBound = duration;
         if (duration <= 0L) {
            upperBound = null;
         }

         // Example: an estimate of 185000 with a duration of 180000 becomes 180000, and a negative
         // estimate becomes 0.
         long clampedPosition = RangesKt.coerceIn((long) estimatedPosition, 0L, upperBound != null ? upperBound.longValue() : Long.MAX_VALUE);
         String title = MediaStateUtils.firstText(metadata, "android.media.metadata.DISPLAY_TITLE", "android.media.metadata.TITLE");
         String shownTitle = StringsKt.isBlank(title) ? fallbackInfo.getTitle() : title;
         String artist = MediaStateUtils.firstText(metadata, "android.media.metadata.DISPLAY_SUBTITLE", "android.media.metadata.ARTIST",
               "android.media.metadata.ALBUM_ARTIST");
         String shownArtist = StringsKt.isBlank(artist) ? fallbackInfo.getArtist() : artist;
         boolean playing = MediaStateUtils.isPlaying(playbackState);
         // Example: 45000 of 180000 gives 0.25; a duration of 0 gives 0 instead of dividing by
         // zero.
         float progress = duration > 0L ? RangesKt.coerceIn((float) clampedPosition / duration, 0.0F, 1.0F) : 0.0F;
         String positionText = MediaStateUtils.formatTime(clampedPosition);
         String durationText = MediaStateUtils.formatTime(duration);
         ControlMediaState newState = new ControlMediaState(active, shownTitle, shownArtist, null, null, playing, progress, positionText, durationText);
         state.setValue(newState);
         ControlMediaState newDisplayState = MediaStateUtils.toDisplayState(newState);
         displayState.setValue(newDisplayState);

         Handler handler = getHandler();
         // Removing the tick before posting leaves at most one tick pending, even when update also
         // runs from elsewhere between ticks.
         handler.removeCallbacks(progressTicker);
         // Once playback is not active the ticking stops, and only another update call starts it
         // again.
         if (MediaStateUtils.isActive(playbackState)) {
            getHandler().postDelayed(progressTicker, 1000L);
         }
      }
   }

   /**
    * action is a bit mask checked against PlaybackState.getActions(). The method returns true only
    * when some bit matches, transport controls exist and the function returns without throwing.
    */
   public static boolean perform(long action, Function1 function) {
      Object playbackStateResult;
      try {
         MediaController current = MediaSessionState.controller;
         if (current != null) {
            playbackStateResult = current.getPlaybackState();
         } else {
            playbackStateResult = null;
         }
      } catch (Throwable t) {
         playbackStateResult = new Result.Failure(t);
      }

      // A missing controller and a failed read both end as null, so perform returns false for
      // either.
      PlaybackState playbackState = (PlaybackState) (!(playbackStateResult instanceof Result.Failure) ? playbackStateResult : null);
      if (playbackState != null && (action & playbackState.getActions()) != 0L) {
         MediaController current = MediaSessionState.controller;
         if (current != null) {
            MediaController.TransportControls transportControls = current.getTransportControls();
            if (transportControls != null) {
               Object outcome;
               try {
                  function.invoke(transportControls);
                  outcome = Boolean.TRUE;
               } catch (Throwable t) {
                  outcome = new Result.Failure(t);
               }
               return (Boolean) (outcome instanceof Result.Failure ? Boolean.FALSE : outcome);
            }
         }
      }

      return false;
   }
}
