/*
 * Scanner contract: exposes its config, and start may throw ScanException.
 */
package unnamed;

import android.content.Context;

public interface ScanEngine {
    ScanConfig getConfig();

    void start(boolean enabled, Context context, ScanRequest request) throws ScanException;
}
