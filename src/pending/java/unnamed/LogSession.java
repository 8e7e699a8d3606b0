/*
 * Tagged logging session that, on API level 31 and above, carries a MetricsSession whose id starts
 * as LogSessionId.LOG_SESSION_ID_NONE. On older releases sessionLog is null, since LogSessionId
 * exists only from API 31. The static block builds an untagged instance and the shared PRELOAD
 * one.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSession {

    public static final LogSession PRELOAD;

    public final MetricsSession sessionLog;

    public final String tag;

    static {
        new LogSession("");
        PRELOAD = new LogSession("preload");
    }

    public LogSession(String tag) {
        this.tag = tag;
        MetricsSession session;
        if (Build.VERSION.SDK_INT >= 31) {
            session = new MetricsSession();
            session.sessionId = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            session = null;
        }

        this.sessionLog = session;
    }
}
