/*
 * State object for a suspended call to VideoWallpaperManager.requestReload. invokeSuspend stores
 * the resumed result, sets the top bit of label, and calls requestReload again with this
 * continuation so the call can resume.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final VideoWallpaperManager outer;

    public Object result;
    public int label;

    public SuspendContinuation3(VideoWallpaperManager outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.requestReload(null, null, this);
    }
}
