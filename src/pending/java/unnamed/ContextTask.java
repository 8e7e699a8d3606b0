/*
 * One-method callback taking a Context, a ClearCacheRequest and a CacheTarget, in Kotlin
 * suspend-function calling form.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ContextTask {
    Object run(Context context, ClearCacheRequest clearCacheRequest, CacheTarget target, ContinuationImpl continuation);
}
