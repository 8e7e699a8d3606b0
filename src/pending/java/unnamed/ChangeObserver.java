/*
 * Modifier node that hands each Resource update it receives in onChanged straight to the Kotlin
 * callback given at construction, with no filtering or buffering.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChangeObserver extends ModifierNode implements UpdateReceiver {
    public final Function1 callback;

    public ChangeObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Resource update) {
        callback.invoke(update);
    }
}
