/*
 * Bridges download callbacks to a suspended coroutine. Success resumes the continuation with the
 * result Uri; failure resumes it with a ResultFailure wrapping an IllegalStateException. type only
 * chooses the default failure message: 0 means a resource download and any other value a theme
 * material download.
 */
package unnamed;

import android.net.Uri;

public final class ResourceCallback implements EventListener2 {
    public final int type;
    public final CancellableContinuation cont;

    public ResourceCallback(CancellableContinuation cancellableContinuation, int i) {
        this.type = i;
        this.cont = cancellableContinuation;
    }

    private final void clearListeners() {
    }

    private final void resetState() {
    }

    @Override
    public final void onDownloadFailed(String errorMessage) {
        switch (this.type) {
            case 0:
                // The continuation is resumed only while it is still suspended. A cancelled or
                // already resumed continuation is left alone, so a second callback does nothing.
                if (this.cont.getState$kotlinx_coroutines_core() instanceof SuspendedMarker) {
                    ResultCompanion resultCompanion = Result2.Companion;
                    // A null message is replaced by this type's default, so the exception always
                    // carries text.
                    if (errorMessage == null) {
                        errorMessage = "resource download failed";
                    }
                    this.cont.resume(new ResultFailure(new IllegalStateException(errorMessage)));
                    break;
                }
                break;
            default:
                if (this.cont.getState$kotlinx_coroutines_core() instanceof SuspendedMarker) {
                    ResultCompanion resultCompanion2 = Result2.Companion;
                    // For example, type 3 with a null message resumes with "theme material
                    // download failed".
                    if (errorMessage == null) {
                        errorMessage = "theme material download failed";
                    }
                    this.cont.resume(new ResultFailure(new IllegalStateException(errorMessage)));
                    break;
                }
                break;
        }
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onDownloadSucceeded(Uri resultUri) {
        switch (this.type) {
            case 0:
                // Success handling is the same for every type: the Uri is passed through
                // unchanged, under the same still-suspended check.
                if (this.cont.getState$kotlinx_coroutines_core() instanceof SuspendedMarker) {
                    ResultCompanion resultCompanion = Result2.Companion;
                    this.cont.resume(resultUri);
                    break;
                }
                break;
            default:
                if (this.cont.getState$kotlinx_coroutines_core() instanceof SuspendedMarker) {
                    ResultCompanion resultCompanion2 = Result2.Companion;
                    this.cont.resume(resultUri);
                    break;
                }
                break;
        }
    }
}
