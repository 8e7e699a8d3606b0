/*
 * Base for remote clients that report no account and no bind executor and expose the scopes taken
 * from their resource request. The constructor wraps both listeners for the superclass, requires
 * them to be non-null and checks the scopes before storing them.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedApiClient extends RemoteClientBase {
    public final Set scopes;

    @Override
    public final Account getAccount() {
        return null;
    }

    @Override
    public final Executor getBindExecutor() {
        return null;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    public ScopedApiClient(
            Context context,
            Looper looper,
            int requestCode,
            ResourceRequest resourceRequest,
            ConnectionCallbackListener callbacks,
            ConnectionFailedListener failedListener
    ) {
        // The supervisor comes from the context, availability checks use the shared checker
        // instance, and the client name is read from the resource request.
        super(
                context,
                looper,
                ServiceSupervisor.forContext(context),
                AvailabilityChecker.instance,
                requestCode,
                new RealImageRef(23, callbacks),
                new Payload2(failedListener),
                (String) resourceRequest.clientName
        );
        // These checks run only after super, so a null listener has already been wrapped before it
        // is rejected here.
        UiHelper.ensureNotNull(callbacks);
        UiHelper.ensureNotNull(failedListener);
        Set scopes = (Set) resourceRequest.scopes;
        for (Scope scope : (Set<Scope>) scopes) {
            if (!scopes.contains(scope)) {
                Logger2.reportIllegalState("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        // Stores the request's own set, not a copy.
        this.scopes = scopes;
    }
}
