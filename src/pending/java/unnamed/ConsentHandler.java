/*
 * Applies an analytics consent flag with a callback and exposes a consent client.
 */
package unnamed;

import android.content.Context;

public interface ConsentHandler {
   void applyConsent(boolean analyticsConsent, Context context, ConsentCallback callback) throws ConsentException;

   ConsentClient getConsentClient();
}
