/*
 * Cancellation exception that never records the live call stack. fillInStackTrace installs one of
 * three shared arrays: one for kind 0, one for kind 1, and one for every other value.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class PrecomputedStackCancellationException extends CancellationException {

    public final int stackTraceKind;

    public PrecomputedStackCancellationException(String message, int stackTraceKind) {
        super(message);
        this.stackTraceKind = stackTraceKind;
        // Throwable's constructor already ran fillInStackTrace while stackTraceKind was still 0;
        // this call applies the chosen kind.
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (stackTraceKind) {
            case 0: {
                setStackTrace(MediaComposeUtils.emptyStackTrace);
                return this;
            }
            case 1: {
                setStackTrace(UiHelper.stackTrace);
                return this;
            }
            default: {
                setStackTrace(StackTraceConstants.stackTrace);
                return this;
            }
        }
    }
}
