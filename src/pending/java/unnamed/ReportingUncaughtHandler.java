/*
 * Reports an uncaught throwable through ThemeCatalog.report, then hands it on to the wrapped
 * handler f$0 when one exists. Both switch branches run the same steps, so $r8$classId does not
 * change the outcome. If report throws, AdLog.error records the failure and the original throwable
 * still reaches the wrapped handler. If that logging also throws, the wrapped handler is called
 * first and the logging error is then rethrown.
 */
package unnamed;

public final class ReportingUncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final int $r8$classId;
    public final Thread.UncaughtExceptionHandler f$0;
    public final ThemeCatalog f$1;

    public ReportingUncaughtHandler(ThemeCatalog themeCatalog, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int i) {
        this.$r8$classId = i;
        this.f$0 = uncaughtExceptionHandler;
        this.f$1 = themeCatalog;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = this.$r8$classId;
        ThemeCatalog themeCatalog = this.f$1;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.f$0;
        switch (i) {
            case 0:
                try {
                    themeCatalog.report(th);
                } catch (Throwable th2) {
                    try {
                        AdLog.error("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th3) {
                        // Calling the wrapped handler before rethrowing keeps it from being
                        // skipped when logging fails.
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw th3;
                    }
                }
                if (uncaughtExceptionHandler == null) {
                    return;
                }
                uncaughtExceptionHandler.uncaughtException(thread, th);
                return;
            // Any classId other than 0 takes this branch, which repeats case 0 step for step.
            default:
                try {
                    themeCatalog.report(th);
                } catch (Throwable th2) {
                    try {
                        AdLog.error("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable th3) {
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw th3;
                    }
                }
                if (uncaughtExceptionHandler == null) {
                    return;
                }
                uncaughtExceptionHandler.uncaughtException(thread, th);
                return;
        }
    }
}
