/*
 * Forwards each progress callback, with both values, to a static handler on CaptionView, passing
 * the view it was built for.
 */
package unnamed;

/**
 * Listener for parameter changes.
 */
public final class ParameterChangeBridge extends ParameterListener {
    public final CaptionView owner;

    public ParameterChangeBridge(final CaptionView captionView) {
        super(captionView);
        owner = captionView;
    }

    @Override
    public final void onProgress(final int progress, final float progress2) {
        CaptionView.onParameterChange(owner, progress, progress2);
    }
}
