/*
 * Writes a fixed set of request parameters into an Android Bundle. Three string values go through
 * ListCopier.putString, the id origin goes under "apm_id_origin", and a long goes under
 * "sai_timeout" only when one was given.
 */
package unnamed;

import android.os.Bundle;

public final class BundleParamsWriter implements BundleWriter {
    public final String sessionId;
    public final String timeoutMs;
    public final String requestId;
    public final String idOrigin;
    public final Long timeoutMs1;

    public BundleParamsWriter(String sessionId, String timeoutMs, String requestId, String idOrigin, Long timeoutMs1) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
        this.requestId = requestId;
        this.idOrigin = idOrigin;
        this.timeoutMs1 = timeoutMs1;
    }

    @Override
    public final void write(Object o) {
        Bundle bundle = (Bundle) o;
        ListCopier.putString("", bundle, sessionId);
        ListCopier.putString("", bundle, timeoutMs);
        ListCopier.putString("", bundle, requestId);
        ListCopier.putString("apm_id_origin", bundle, idOrigin);
        Long timeout = this.timeoutMs1;
        // The long is written only when non-null, so an absent timeout leaves no "sai_timeout"
        // entry rather than writing a zero.
        if (timeout != null) {
            bundle.putLong("sai_timeout", timeout);
        }
    }
}
