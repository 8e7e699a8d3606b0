/*
 * Turns a country field into a list of trimmed, non-empty strings.
 */
package com.dalsaren.worldroid.utils.config

import androidx.annotation.Keep
import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonArray

@Keep
class RecommendCountriesAdapter : com.google.gson.JsonDeserializer<List<String>> {

    /**
     * An array yields the text of each element; anything else is split on commas, so " US, ,CA"
     * gives [US, CA].
     */
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): List<String> =
        when (json) {
            is JsonArray -> json.asList().map { it.asString }
            else -> json.asString.split(',')
        }.map { it.trim() }.filter { it.isNotEmpty() }
}
