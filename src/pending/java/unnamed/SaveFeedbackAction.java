/*
 * Reports the outcome of a save. Mode 0 picks the success string and any other mode picks the
 * failure string, both read through the application context. The message is handed to a
 * WidgetWorkContinuation launched in the view model's coroutine scope. The two branches differ
 * only in which string they load.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveFeedbackAction implements Function0 {
    public final int mode;

    public final ViewModelOwner viewModel;

    public SaveFeedbackAction(ViewModelOwner viewModelOwner, int mode) {
        this.mode = mode;
        this.viewModel = viewModelOwner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Context context = WidgetUtils3.getApplication();
                String message = context.getString(R.string.save_successfully);
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new WidgetWorkContinuation(viewModel, message, null, 18), 3);
                return Unit.INSTANCE;
            }
            default: {
                Context context2 = WidgetUtils3.getApplication();
                String message = context2.getString(R.string.save_failure);
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new WidgetWorkContinuation(viewModel, message, null, 18), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
