/*
 * Tracks the display's latest frame time and frame interval from vsync callbacks, and after each
 * one schedules a delayed task on its handler. registerListeners must run first.
 * unregisterListeners removes all callbacks and resets both values to the unset marker.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncFrameTimer extends DisplayFrameTimer implements Choreographer.VsyncCallback {
    public final Handler handler;

    public VsyncFrameTimer(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager, 0);
        this.handler = TimeUtil.createHandler(null);
    }

    @Override
    public void registerListeners() {
        // The display listener gets a newly created handler, while the field handler carries the
        // delayed tasks posted in onVsync.
        Handler handler = TimeUtil.createHandler(null);
        this.displayManager.registerDisplayListener(this, handler);
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public void unregisterListeners() {
        this.displayManager.unregisterDisplayListener(this);
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        this.frameTimeNanos = -9223372036854775807L;
        this.frameIntervalNanos = -9223372036854775807L;
    }

    @Override
    public void onDisplayChanged(int p) {
        if (p == 0) {
            this.choreographer.postVsyncCallback(this);
        }
    }

    public void onVsync(Choreographer.FrameData frameData) {
        long l = frameData.getFrameTimeNanos();
        this.frameTimeNanos = l;
        android.view.Choreographer.FrameTimeline[] frameTimelineArray = frameData.getFrameTimelines();
        int n = frameTimelineArray.length;
        if (n >= 2) {
            // The interval is the gap between the first two expected presentation times, for
            // example 16666667 ns at 60 Hz. A zero gap, or fewer than two timelines, stores the
            // unset marker.
            l = frameTimelineArray[1].getExpectedPresentationTimeNanos() - frameTimelineArray[0].getExpectedPresentationTimeNanos();
            if (l == 0L) {
                l = -9223372036854775807L;
            }
            this.frameIntervalNanos = l;
        } else {
            this.frameIntervalNanos = -9223372036854775807L;
        }
        this.handler.postDelayed(new RunnableDispatcher(20, this), 500L);
    }
}
