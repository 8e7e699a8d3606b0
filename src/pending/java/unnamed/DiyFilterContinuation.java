/*
 * Holds the suspended state of DiyEditorViewModel.buildFilteredBitmap. The fields keep its saved
 * state, two state holders, view state and bitmap across a suspension, and label records where to
 * resume.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState;
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiyFilterContinuation extends ContinuationImpl {
    public DiyFilterSavedState savedState;
    public DiyStateHolder firstHolder;
    public DiyStateHolder secondHolder;
    public DiyViewState viewState;
    public Object result;
    public Bitmap bitmap;
    public int label;
    public final DiyEditorViewModel this$0;

    public DiyFilterContinuation(DiyEditorViewModel diyEditorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = diyEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resuming, so
        // buildFilteredBitmap restores its locals from these fields instead of using its null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildFilteredBitmap(null, null, this);
    }
}
