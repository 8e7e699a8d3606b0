/*
 * Kotlin no-argument function that calls refresh on its DownloadProgress and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final DownloadProgress owner;
    public final int kind;

    public CallbackAction(DownloadProgress downloadProgress, int kind) {
        this.kind = kind;

        this.owner = downloadProgress;
    }

    public final Object invoke() {
        int kind = this.kind;
        DownloadProgress downloadProgress = this.owner;
        // Every kind value, 0 or otherwise, ends in refresh, so kind does not change what invoke
        // does.
        switch (kind) {
            case 0:
                downloadProgress.refresh();
                return Unit.INSTANCE;
            default:
                downloadProgress.refresh();
                return Unit.INSTANCE;
        }
    }
}
