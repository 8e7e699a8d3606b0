package unnamed

import android.util.Pair
import java.util.Locale

/** The device's region as the API clients send it. */
object BuildInfo {
    /** (country, language) of the default locale, e.g. ("US", "en"). */
    @JvmStatic
    fun deviceNames(): Pair<String, String> = Locale.getDefault().let { Pair(it.country, it.language) }
}
