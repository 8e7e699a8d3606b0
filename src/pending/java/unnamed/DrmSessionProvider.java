/*
 * Supports only sessions that carry drmInitData: getSupportLevel returns 1 for them and 0
 * otherwise, createSession returns null for the rest, and attachLooper ignores its arguments.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionProvider implements DrmSessionFactory {
    @Override
    public final BillingConfigBuilder createSession(DrmSessionRequest request, DrmSession session) {
        return session.drmInitData == null ? null : new BillingConfigBuilder(12,
                new ErrorInfo(
                        6001,
                        new NoOpFetcher()));
    }

    @Override
    public final void attachLooper(Looper looper, DrmKeys keys) {
    }

    @Override
    public final int getSupportLevel(DrmSession session) {
        return session.drmInitData == null ? 0 : 1;
    }
}
