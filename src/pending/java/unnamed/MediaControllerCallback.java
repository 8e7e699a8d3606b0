package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

public final class MediaControllerCallback extends MediaController.Callback {
    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        MediaSessionState.refreshState();
        StateListener function0 = MediaSessionState.sessionTimer;
        if (function0 != null) function0.invoke();
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        MediaSessionState.refreshState();
    }

    @Override
    public final void onSessionDestroyed() {
        StateListener function0 = MediaSessionState.sessionTimer;
        MediaSessionState.reset();
        if (function0 != null) function0.invoke();
    }
}
