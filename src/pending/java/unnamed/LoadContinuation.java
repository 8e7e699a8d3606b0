/*
 * Suspension frame for restoreWidgetsFromStore on the owning MultiModeAdapter: the public fields
 * carry that method's state across suspensions.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object lastValue;
    public int suspendFlags;
    public TextValue model;
    public Iterator iterator;
    public String name;
    public Context context;
    public int index;
    public int count;
    public WidgetSizeType state;
    public List items;
    public int depth;
    public ClearCacheRequest cursor;
    public EditSession source;

    public final MultiModeAdapter owner;

    public LoadContinuation(MultiModeAdapter owner, ContinuationImpl delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object arg) {
        this.lastValue = arg;
        // Sets the top bit of suspendFlags, then re-enters with null arguments so the method works
        // from this frame's saved fields and lastValue.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.restoreWidgetsFromStore(null, null, this);
    }
}
