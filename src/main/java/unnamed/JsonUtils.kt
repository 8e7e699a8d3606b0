package unnamed

import com.google.gson.Gson

object JsonUtils {
    /** Gson's fromJson with the type first. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, gson: Gson, json: String): T? = gson.fromJson(json, type)
}
