package unnamed

import com.google.gson.Gson

object JsonUtils {
    /** Gson's fromJson with the type first. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, gson: Gson, json: String): T? = gson.fromJson(json, type)

    /** The JSON read as an instance of the class, or null when it is not one. */
    @JvmStatic
    fun <T> parse(type: Class<T>, gson: Gson, json: String): T? = runCatching { gson.fromJson(json, type) }.getOrNull()
}
