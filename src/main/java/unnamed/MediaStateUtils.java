package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Reads media sessions for the control centre's media card.
 */
public final class MediaStateUtils {
    private MediaStateUtils() {
    }

    /** A session counts as active while it plays, pauses or moves between tracks. */
    public static boolean isActive(PlaybackState state) {
        if (state == null) {
            return false;
        }
        switch (state.getState()) {
            case PlaybackState.STATE_NONE:
            case PlaybackState.STATE_STOPPED:
            case PlaybackState.STATE_ERROR:
                return false;
            default:
                return true;
        }
    }

    /** Playing, fast-forwarding or rewinding. */
    public static boolean isPlaying(PlaybackState state) {
        if (state == null) {
            return false;
        }
        int s = state.getState();
        return s == PlaybackState.STATE_PLAYING || s == PlaybackState.STATE_FAST_FORWARDING || s == PlaybackState.STATE_REWINDING;
    }

    /** The first non-blank text among the keys, or "". */
    public static String firstText(MediaMetadata metadata, String... keys) {
        if (metadata == null) {
            return "";
        }
        for (String key : keys) {
            CharSequence text = metadata.getText(key);
            if (text != null && text.toString().trim().length() > 0) {
                return text.toString();
            }
        }
        return "";
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0L) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, (seconds / 60L) % 60L, seconds % 60L);
        }
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
    }

    /** The card shows the player's text trimmed and a progress within 0..1. */
    public static ControlMediaState toDisplayState(ControlMediaState state) {
        return new ControlMediaState(state.getActive(), state.getTitle().trim(), state.getArtist().trim(), state.getArtworkPath(),
                state.getArtwork(), state.getPlaying(), Math.max(0f, Math.min(1f, state.getProgress())), state.getCurrentTime(),
                state.getTotalTime());
    }

    /** Runs a notification button's action; false when there is none or it fails. */
    public static boolean sendAction(Function0 action) {
        if (action == null) {
            return false;
        }
        try {
            action.invoke();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Sends a media key press (down and up) to the current media app, as the pending
     * WidgetUtils3.kt's Context.dispatchMediaKey does; false when that fails.
     */
    public static boolean dispatchMediaKey(Context context, int keyCode) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            long t = SystemClock.uptimeMillis();
            am.dispatchMediaKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0));
            am.dispatchMediaKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, keyCode, 0));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
