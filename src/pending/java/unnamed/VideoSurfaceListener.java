/*
 * Reacts to session lifecycle callbacks for a VideoRenderer. Start announces its surface and marks
 * it ready, stop requests a render while a surface exists, and destroy notifies the renderer's end
 * listener.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoSurfaceListener implements SessionCallbacks {
    public final VideoRenderer videoRenderer;

    public VideoSurfaceListener(VideoRenderer videoRenderer) {
        this.videoRenderer = videoRenderer;
    }

    @Override
    public final void onEvent(LifecycleEvent event) {
    }

    @Override
    public final void onStart() {
        VideoRenderer videoRenderer = this.videoRenderer;
        Surface surface = videoRenderer.surface;
        // Nothing happens without a surface, so surfaceReady is left unchanged.
        if (surface != null) {
            VideoEventDispatcher eventHandler = videoRenderer.eventHandler;
            Handler handler = (Handler) eventHandler.primary;
            if (handler != null) {
                // The timestamp is taken before posting, so it records when start ran, not when
                // the handler runs the task.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new SurfaceEventTask(eventHandler, surface, elapsedRealtime));
            }
            // surfaceReady is set even when no handler is available to receive the event.
            videoRenderer.surfaceReady = true;
        }
    }

    @Override
    public final void onStop() {
        VideoRenderer videoRenderer = this.videoRenderer;
        if (videoRenderer.surface != null) {
            videoRenderer.requestRender(0, 1);
        }
    }

    @Override
    public final void onDestroy() {
        VideoEndListener videoEndListener = this.videoRenderer.endListener;
        if (videoEndListener != null) {
            videoEndListener.onVideoEnd();
        }
    }
}
