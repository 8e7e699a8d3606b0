package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor of an API client, chosen by [id] (3: articles, 9: transactions): both servers
 * take and give JSON, so the request says so.
 */
class RequestInterceptor(val id: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
