package com.dalsaren.worldroid.utils.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting that points the app's servers elsewhere: the system property "worldroid.server"
 * (for example http://127.0.0.1:8765, the stubs/ server). Unset, every URL stays the code's own.
 * Set, https://host/path becomes <server>/host/path, so one server answers for every host.
 */
object BaseUrls {
    const val PROPERTY = "worldroid.server"

    private fun server(): String? = System.getProperty(PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** The base URL to use in place of [url] (the code's own URL when the setting is unset). */
    @JvmStatic
    fun of(url: String): String {
        val server = server() ?: return url
        val parsed = url.toHttpUrl()
        if (parsed.toString().startsWith(server)) return url
        val path = parsed.encodedPath.let { if (it.endsWith("/")) it else "$it/" }
        return server + "/" + parsed.host + path
    }

    /** Sends requests for the code's own hosts (those of [of]) to the setting's server; for clients that take full URLs. */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val server = server()
        if (server == null || !request.url.host.endsWith(".example")) {
            chain.proceed(request)
        } else {
            val target = (server + "/" + request.url.host + request.url.encodedPath).toHttpUrl().newBuilder()
                .encodedQuery(request.url.encodedQuery).build()
            chain.proceed(request.newBuilder().url(target).build())
        }
    }
}
