/*
 * Per-thread cache of an initialized Mac for one algorithm and key. Each thread gets its own
 * instance, because a Mac keeps state between calls.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ThreadLocalHmac extends ThreadLocal {
    public final HmacKeyParams params;

    public ThreadLocalHmac(HmacKeyParams params) {
        super();
        this.params = params;
    }

    /**
     * Runs once per thread, on that thread's first get, and builds and keys that thread's Mac.
     */
    @Override
    public final Object initialValue() {
        try {
            EngineFactory macFactory = EngineFactory.MAC;
            HmacKeyParams params = this.params;
            String algorithm = (String) params.algorithm;
            Mac mac = (Mac) macFactory.engine.getInstance(algorithm);
            mac.init((SecretKeySpec) params.keySpec);
            return mac;
        }
        catch (GeneralSecurityException generalSecurityException) {
            ExceptionHandler.handle(generalSecurityException);
            // On failure, the error goes to ExceptionHandler and null is returned. ThreadLocal
            // stores that null, so later gets on the same thread return null without retrying.
            return null;
        }
    }
}
