/*
 * Records the latest video width and height from format events, only while the VIDEO_SIZE_TRACKING
 * remote flag is on.
 */
package unnamed;

public final class SizeTracker2 implements FrameSizeListener {
    public int height;
    public int width;

    @Override
    public final synchronized void updateSize(FormatEvent videoFormat) {
        ConfigFlag flag = RemoteConfigKeys.VIDEO_SIZE_TRACKING;
        if (((Boolean) RemoteConfigHolder.instance.store.get(flag)).booleanValue()) {
            // A format without a videoSize leaves the previous width and height.
            try {
                VideoDimensions dimensions = (VideoDimensions) videoFormat.format.videoSize;
                this.width = dimensions.width;
                this.height = dimensions.height;
            } catch (NullPointerException unused) {
            }
        }
    }

    /**
     * Frames are ignored; size comes only from format updates.
     */
    @Override
    public final void onFrame(FrameSample sample) {
    }
}
