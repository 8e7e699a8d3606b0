/*
 * Zero-argument task that, depending on kind, either continues an ad flow after a form result or
 * starts a product details query. Kinds 0 and 1 cast payload to FormError, callback to
 * DecoderHolder and context to Activity, then pass counter and those values to
 * AdFlowHelper.proceed. Any other kind reads payload as product id strings, callback as a String
 * and context as a ProductCallbackHolder, and gives them with counter to a ProductDetailsCallback
 * for the billing query. Unit means the work was passed on; null means a check failed after
 * ErrorHelper.fail.
 */
package unnamed

import android.app.Activity
import com.google.android.ump.FormError
import java.io.Serializable

class ProductQueryTask(val payload: Any?, val counter: Long, val callback: Serializable, val context: Any?, val kind: Int)  : () -> Unit? {
            override fun invoke(): Unit? {
                when (kind) {
                    0 -> {
                        val e1 = (payload as FormError)
                        val ya = (callback as DecoderHolder)
                        val activity = (context as Activity)
                        e1.errorCode
                        e1.message
                        AdFlowHelper.proceed(counter, ya, activity)
                        return kotlin.Unit
                    }
                    // This kind differs from kind 0 only in accepting a null payload, which kind
                    // 0's non-null cast rejects; a context or callback of the wrong type still
                    // fails its cast.
                    1 -> {
                        val e1 = payload as FormError?
                        val ya = (callback as DecoderHolder)
                        val activity = (context as Activity)
                        e1?.toString()
                        AdFlowHelper.proceed(counter, ya, activity)
                        return kotlin.Unit
                    }
                    else -> {
                        val list = payload as List<String?>
                        val s = (callback as String)
                        val r = (context as ProductCallbackHolder)
                        val list1: MutableList<ProductItem> = ArrayList(list.size)
                        for (s1 in list) {
                            val o7d1 = ProductBuilder()
                            o7d1.b = s1
                            // One null id ends the whole batch, so no query is sent even for valid
                            // ids that came before it.
                            if (s1 == null) {
                                ErrorHelper.fail("Product id must be provided.")
                                return null
                            }
                            list1.add(ProductItem(o7d1))
                        }
                        val lk = QueryParams(21, false)
                        if (list1.isNotEmpty()) {
                            val set: MutableSet<String> = HashSet()
                            for (w in list1) {
                                set.add("subs")
                            }
                            // Every item adds the same "subs" type, so the set holds exactly one
                            // entry and this check passes for any non-empty list.
                            if (set.size <= 1) {
                                lk.b = ListUtils.copyOf(list1)
                                if (lk.b != null) {
                                    val za1 = ProductDetailsListener(lk)
                                    DispatchersIO.billingClient.queryProductDetails(
                                        za1,
                                        ProductDetailsCallback(counter, s, r)
                                    )
                                    return kotlin.Unit
                                }
                                ErrorHelper.fail("Product list must be set to a non empty list.")
                                return null
                            }
                            ErrorHelper.fail("All products should be of the same product type.")
                            return null
                        }
                        ErrorHelper.fail("Product list cannot be empty.")
                        return null
                    }
                }
            }
        }
