package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A theme load's end with nothing to apply (ThemeLoadContinuation's onComplete, moved out of the
 * pending SwitchFunction02: its case 7).
 */
public final class DownloadFailedToast implements Function0 {
    @Override
    public final Object invoke() {
                // Shows a download-failed toast and returns Unit.
                Animator2.showToast(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
    }
}
