/*
 * Forwards media session callbacks to the shared MediaSessionState. Playback and metadata changes
 * refresh that state, and a playback change or session teardown also runs the optional
 * screenAction hook.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import kotlin.jvm.functions.Function0;

public final class MediaControllerCallback extends MediaController.Callback {
    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        MediaSessionState.update();
        Function0 function0 = MediaSessionState.screenAction;
        if (function0 != null) function0.invoke();
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        MediaSessionState.update();
    }

    @Override
    public final void onSessionDestroyed() {
        // The hook is read before clear() runs, so the value used is the one set before the state
        // was cleared.
        Function0 function0 = MediaSessionState.screenAction;
        MediaSessionState.clear();
        if (function0 != null) function0.invoke();
    }
}
