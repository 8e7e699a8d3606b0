package unnamed

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** How claiming an offer code ended: OfferCodeSuccess with the code, LoadStateInitial when none was given, LoadStateSuccess when the claim could not be made. */
abstract class LoadState

object LoadStateSuccess : LoadState()

object LoadStateInitial : LoadState()

enum class HeaderMode { NONE, HEADERS }

/**
 * Logs each request's method, URL and (in HEADERS mode) headers, with the values of the headers
 * named in `headers` (any case) redacted.
 */
class HeaderConfig : Interceptor {
    var headers: Set<String> = emptySet()
    var mode: HeaderMode = HeaderMode.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (mode == HeaderMode.HEADERS) {
            val lines = request.headers.joinToString("\n") { (name, value) ->
                "$name: " + if (headers.any { it.equals(name, true) }) "██" else value
            }
            Log.d("HTTP", "--> ${request.method} ${request.url}\n$lines")
        }
        return chain.proceed(request)
    }
}
