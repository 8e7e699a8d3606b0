package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.dalsaren.worldroid.billing.BillingState
import kotlinx.coroutines.flow.StateFlow

// Names the billing connection's readers use (the search page's store toast, CatalogLoadLambda.kt).

/** The billing state as its readers collect it: connectionStateHolder.flow, or the holder itself. */
class BillingStateHolder(@JvmField val flow: StateFlow<BillingState>) : StateFlow<BillingState> by flow

/** A short toast of a text, shown on the main thread. */
object ToastXM {
    @JvmStatic
    fun show(context: Context, text: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}

/** The app's debug log. */
object LogUtils {
    @JvmStatic
    fun logSwitch(message: String) {
        Log.d("Worldroid", message)
    }
}
