/*
 * Forwards handwriting gesture perform and preview calls to the HandwritingTarget kept by
 * HandwritingBase. With no target, perform does nothing, so the consumer is never called, and
 * preview returns false.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegate extends HandwritingBase
{
    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer)
    {
        // The target is read once into a local so the null check and the call use the same
        // reference.
        HandwritingTarget handwritingTarget = this.target;
        if (handwritingTarget != null)
        {
            handwritingTarget.performHandwritingGesture(gesture, executor, consumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal)
    {
        HandwritingTarget handwritingTarget = this.target;
        if (handwritingTarget != null)
        {
            return handwritingTarget.previewHandwritingGesture(gesture, cancellationSignal);
        }
        return false;
    }

    public HandwritingDelegate(HandwritingTarget handwritingTarget, ChannelListener channelListener)
    {
        super(handwritingTarget, channelListener);
    }
}
