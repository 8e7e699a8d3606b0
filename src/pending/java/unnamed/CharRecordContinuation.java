/*
 * Saves the state of a suspended paged record fetch so it can be resumed. The fields hold the
 * fetch's locals across suspension. invokeSuspend stores the resume value, flags the call, and
 * re-enters owner.fetchRecords with this continuation.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.widget.CharRecordResp;

import kotlin.jvm.functions.Function1;

public final class CharRecordContinuation extends ContinuationBase {
    public Function1 callback;
    public int offset;
    public int pageIndex;
    public int stage;
    public CharRecordResp record;
    public int pageCount;
    public int retries;
    public Object result;
    public int state;
    public Long startTime;
    public final CharRecordLoader owner;

    public CharRecordContinuation(CharRecordLoader owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // Setting the sign bit marks this entry as a resumption, so fetchRecords can read its
        // progress from this object's fields.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchRecords(0, 0, null, this);
    }
}
