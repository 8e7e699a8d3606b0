/*
 * Function1 bound to an AndroidComposeView, where kind picks the action: kind 0 moves focus in a
 * FocusEvent's direction, kind 1 runs a Function0 on the view's handler thread, and any other kind
 * builds a TextInputSession from the view's text input service and the given coroutine scope. Each
 * kind expects its own argument type.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlinx.coroutines.CoroutineScope;

public final class OwnerLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final AndroidComposeView view;

    public OwnerLambda(AndroidComposeView androidComposeView, int i) {
        super(1);
        this.kind = i;
        this.view = androidComposeView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int direction = ((FocusEvent) obj).value;
                ((FocusManager) this.view.getFocusOwner()).moveFocus(direction, false);
                return Unit.INSTANCE;
            case 1:
                Function0 function = (Function0) obj;
                AndroidComposeView androidComposeView = this.view;
                androidComposeView.getUncaughtExceptionHandler$ui();
                Handler handler = androidComposeView.getHandler();
                // Runs inline on the view's handler thread; it also runs inline when the view has
                // no handler and the caller has no looper, since both sides are then null.
                if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
                    function.invoke();
                } else {
                    Handler handler2 = androidComposeView.getHandler();
                    // Off that thread with no handler, the function is not run at all.
                    if (handler2 != null) {
                        // Otherwise a HandlerTask wrapping the function is posted to the handler's
                        // queue.
                        handler2.post(new HandlerTask(1, function));
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                AndroidComposeView androidComposeView2 = this.view;
                return new TextInputSession(androidComposeView2, androidComposeView2.getTextInputService(), coroutineScope2);
        }
    }
}
