/*
 * Writes startOffset and endOffset into the state's selection, marks it as set, and passes it to
 * the callback held by callbackHolder when one is present.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdateAction extends LambdaBase implements Function0 {
    public final CallbackHolder callbackHolder;
    public final long endOffset;
    public final SelectionState state;
    public final long startOffset;

    public SelectionUpdateAction(SelectionState selectionState, long j, long j2, CallbackHolder callbackHolder) {
        super(0);
        this.state = selectionState;
        this.startOffset = j;
        this.endOffset = j2;
        this.callbackHolder = callbackHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelectionState selectionState = this.state;
        selectionState.getSelection().wasNull = false;
        selectionState.getSelection().left = this.startOffset;
        selectionState.getSelection().top = this.endOffset;
        // The callback is read when invoke runs, not when this action was built; if the holder is
        // empty, the fields are still written but no callback runs.
        Function1 function1 = this.callbackHolder.holder.get();
        if (function1 != null) {
            function1.invoke(selectionState.getSelection());
        }
        return Unit.INSTANCE;
    }
}
