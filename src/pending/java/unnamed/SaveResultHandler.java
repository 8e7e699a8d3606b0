package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback whose kind picks a save handler. Kind 0 takes two strings and launches a
 * MultiCaseSuspendLambda on the shared dispatcher. Other kinds take a Boolean success flag and a
 * sticker name. On failure they show a toast and stop; on success they launch a
 * WidgetStickerCoroutine. Both paths run in the stored scope and return Unit.
 */
public final class SaveResultHandler implements Function2 {
    public final int kind;
    public final TaskScope scope;
    public final ScreenContext activity;

    public SaveResultHandler(TaskScope scope, ScreenContext activity, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Both arguments are cast to String; other types throw ClassCastException.
                String widgetName = (String) first;
                String detail = (String) second;
                DispatcherBase dispatcher = MainDispatcher.instance;
                CoroutineLauncher.launch(this.scope, DispatcherLoader.dispatcher, null, new MultiCaseSuspendLambda(widgetName, detail, this.activity, null), 2);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException if the flag is null.
                boolean saved = (Boolean) first;
                String stickerName = (String) second;
                // On failure no coroutine is started, so only the toast reports the result.
                if (!saved) {
                    CoroutineUtils.showToast(com.dalsaren.worldroid.R.string.save_failure);
                    return Unit.INSTANCE;
                }
                DispatcherBase dispatcher = MainDispatcher.instance;
                CoroutineLauncher.launch(this.scope, DispatcherLoader.dispatcher, null, new WidgetStickerCoroutine(this.activity, stickerName, null, 4), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
