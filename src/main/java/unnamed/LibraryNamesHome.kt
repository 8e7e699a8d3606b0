package unnamed

// Library classes that the home/catalog/search/wallpaper code calls under other (obfuscated) names.
// Each name stands for the real class, matched by the members its callers use.

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

/** Gson's @SerializedName (`@nz7("group_id")`). */
typealias nz7 = com.google.gson.annotations.SerializedName
/** Gson's @JsonAdapter (`@cr4(AndroidLockBooleanAdapter::class)`). */
typealias cr4 = com.google.gson.annotations.JsonAdapter
typealias FieldTypeAdapter = com.google.gson.annotations.JsonAdapter
typealias CustomJsonAdapter = com.google.gson.annotations.JsonAdapter
/** Gson (`u24().b(json, type)` = fromJson). */
typealias u24 = com.google.gson.Gson
typealias JsonSerializer = com.google.gson.Gson
/** Gson's TypeToken (`ad9(MenuMoreDto::class.java)`). */
typealias ad9<T> = TypeToken<T>
/** Gson's JsonElement / JsonObject (`(more as? qr4)?.o()?.w("label")?.q()`). */
typealias lr4 = JsonElement
typealias qr4 = com.google.gson.JsonObject
typealias ThemeExtra = JsonElement

/** `ClassToken(X::class.java)`: Gson's TypeToken of a plain class. */
fun <T> ClassToken(type: Class<T>): TypeToken<T> = TypeToken.get(type)
fun <T> ad9(type: Class<T>): TypeToken<T> = TypeToken.get(type)

/** Obfuscated Gson member names, as the catalog beans call them. */
fun <T> com.google.gson.Gson.b(json: String, type: TypeToken<T>): T? = fromJson(json, type)
fun com.google.gson.Gson.h(value: Any?): String = toJson(value)
fun JsonElement.o(): com.google.gson.JsonObject = asJsonObject
fun com.google.gson.JsonObject.w(name: String): JsonElement? = get(name)
fun JsonElement.q(): String = asString

/** A JSON value as the text the beans keep in their `more` strings: a string stays itself, null stays null. */
fun JsonElement?.toJsonString(): String? = when {
    this == null || this is JsonNull -> null
    this is JsonPrimitive && isString -> asString
    else -> toString()
}

/** Copies a widget theme's `more` JSON into the string form ThemeContent keeps. */
object CustomizeCopier {
    @JvmStatic
    fun copy(more: JsonElement?): String? = more.toJsonString()

    /** A widget's customize, copied so that the copy's edits leave the original alone. */
    @JvmStatic
    fun copy(customize: com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize): com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize = customize.copy()
}

/** Gson's streaming types, as AndroidLockBooleanAdapter imports them. */
typealias JsonReader = com.google.gson.stream.JsonReader
typealias JsonToken = com.google.gson.stream.JsonToken
typealias JsonWriter = com.google.gson.stream.JsonWriter
typealias TypeAdapter<T> = com.google.gson.TypeAdapter<T>

/** Gson's tree and deserializer types, as the recommendation config beans name them. */
typealias JsonNode = JsonElement
typealias JsonNodeArray = com.google.gson.JsonArray
typealias DeserializeContext = com.google.gson.JsonDeserializationContext
typealias DeserializeWith = com.google.gson.annotations.JsonAdapter
fun com.google.gson.JsonArray.asArray(): List<JsonElement> = asList()
fun JsonElement.asText(): String = asString
