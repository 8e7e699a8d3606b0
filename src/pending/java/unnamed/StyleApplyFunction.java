/*
 * A Function1 that, when invoked, configures the MediaPlayback held in a StateHolder from captured
 * values and registers a PlayerEventListener on it. $alpha becomes the volume, and $state picks
 * repeat mode 2 when true and 0 when false. The returned StyleDisposable holds both the listener
 * and the StateHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StyleApplyFunction implements Function1 {
    public final PlayerEventSink $enabled$delegate;
    public final StateHolder $brush;
    public final float $alpha;
    public final boolean $state;

    public StyleApplyFunction(PlayerEventSink mutableState, StateHolder stateHolder, float f, boolean z) {
        this.$enabled$delegate = mutableState;
        this.$brush = stateHolder;
        this.$alpha = f;
        this.$state = z;
    }

    // Attaches a listener to the current playback, applies the settings and returns the disposal handle.
    @Override
    public final Object invoke(Object obj) {
        PlayerEventListener listener = new PlayerEventListener(1, $enabled$delegate);
        StateHolder stateHolder = this.$brush;
        // The playback is read once per invoke. When it is null, nothing is configured or
        // registered, but a StyleDisposable is still returned.
        MediaPlayback value = (MediaPlayback) stateHolder.getValue();
        if (value != null) {
            MediaPlaybackImpl playback = (MediaPlaybackImpl) value;
            playback.setVolume(this.$alpha);
            boolean z = this.$state;
            playback.setRepeatMode(z ? 2 : 0);
            // With $state true and a playback state of 4, playback is moved back to position 0 and
            // set to play.
            if (z && playback.getPlaybackState() == 4) {
                playback.seekTo(0L);
                playback.setPlayWhenReady(true);
            }
            playback.listeners.add(listener);
        }
        return new StyleDisposable(14, listener, stateHolder);
    }
}
