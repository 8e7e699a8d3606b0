/*
 * Builds periodic work requests from the base builder's id, work spec and tags. Specs marked
 * expedited are rejected, and self returns this builder for chained calls.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class PeriodicWorkRequestBuilder extends WorkRequestBuilder {
    @Override
    public final WorkRequestBase buildRequest() {
        WorkSpec workSpec = (WorkSpec) this.workSpec;
        // An expedited spec is refused through throwIllegalArgument, and no request is built.
        if (workSpec.expedited) {
            CoroutineLog.throwIllegalArgument("PeriodicWorkRequests cannot be expedited");
            return null;
        }
        return new PeriodicRequest((UUID) this.id, workSpec, (Set) this.tags);
    }

    @Override
    public final WorkRequestBuilder self() {
        return this;
    }

    public PeriodicWorkRequestBuilder(Class cls) {
        super(cls);
    }
}
