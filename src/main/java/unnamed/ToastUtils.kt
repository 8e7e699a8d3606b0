package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a short toast of a string resource, from any thread. */
object ToastUtils {
    @JvmStatic
    fun show(resId: Int) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(AppContextHolder.appContext(), resId, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    /** A short toast of a text, from any thread. */
    @JvmStatic
    fun show(message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(AppContextHolder.appContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
