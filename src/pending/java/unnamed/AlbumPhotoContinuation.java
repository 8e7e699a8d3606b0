/*
 * Suspension frame for WidgetAssetUtils.resolveCustomizeAssets. Its fields keep the iterators,
 * counters, photos, paths and customize objects that must outlive a suspension, and label records
 * the resume point. invokeSuspend stores the resumed value in result, marks the frame as resuming,
 * and re-enters that function.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.AlbumPhoto;
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumPhotoContinuation extends ContinuationImpl {
    public AlbumPhoto resolvedPhoto;
    public Object pendingValue;
    public Collection collection;
    public int index;
    public int count;
    public int total;
    public Object result;
    public int label;
    public Function1 callback;
    public WidgetCustomize targetCustomize;
    public String path;
    public WidgetCustomize widgetCustomize;
    public Map photoMap;
    public WidgetCustomize sourceCustomize;
    public Iterator outerIterator;
    public Object currentItem;
    public Iterator innerIterator;
    public AlbumPhoto photo;

    public AlbumPhotoContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, following the Kotlin coroutine
        // convention. The lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveCustomizeAssets with null for every ordinary argument and this frame as
        // the continuation.
        return WidgetAssetUtils.resolveCustomizeAssets(null, null, null, null, this);
    }
}
