/*
 * Composable content lambda that opens one of three dialogs, chosen by kind: 0 shows the feedback
 * dialog, 1 the permission dialog, and any other value the help dialog. Each dialog receives the
 * same three callbacks in the same order, plus the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PermissionScreenContent implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onSkip;

    /**
     * The flags argument is accepted but never stored; only kind and the three callbacks are kept.
     */
    public PermissionScreenContent(Function0 function, Function0 function2, Function0 function3, int flags, int kind) {
        this.kind = kind;
        this.onConfirm = function;
        this.onCancel = function2;
        this.onSkip = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits = WidgetRenderUtils.interleaveBits(1);
                MediaComposeUtils.FeedbackDialog(this.onConfirm, this.onCancel, this.onSkip, composer, changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits = WidgetRenderUtils.interleaveBits(1);
                ColorConverter.ShowPermissionDialog(this.onConfirm, this.onCancel, this.onSkip, composer, changedBits);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 ends up here, so an unknown kind shows the help
            // dialog.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits = WidgetRenderUtils.interleaveBits(1);
                HelpScreen.ShowHelpDialog(this.onConfirm, this.onCancel, this.onSkip, composer, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
