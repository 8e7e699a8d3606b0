/*
 * Reads JSON values as nullable booleans, accepting real booleans, the strings or numbers 1 and 0,
 * and case-insensitive "true" or "false". Nulls and any other token read as null, and writing
 * emits either a JSON null or a plain boolean.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep
import unnamed.JsonReader
import unnamed.JsonToken
import unnamed.JsonWriter
import unnamed.TypeAdapter

@Keep
class AndroidLockBooleanAdapter: TypeAdapter<Boolean?>() {

    override fun write(writer: JsonWriter, value: Boolean?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value)
        }
    }

    override fun read(reader: JsonReader): Boolean? {
        val token = reader.peek()

        return when (token) {
            JsonToken.BOOLEAN -> reader.nextBoolean()

            // Numbers are taken as text, so 1 maps to true, but 2 or 1.0 match neither branch of
            // the helper and give null.
            JsonToken.STRING,
            JsonToken.NUMBER -> toAndroidLockBoolean(reader.nextString())

            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            else -> {
                // Skipping consumes a whole array or object, so the reader stays aligned for the
                // next field.
                reader.skipValue()
                null
            }
        }
    }

    private fun toAndroidLockBoolean(value: String): Boolean? {
        return when {
            value == "1" || value.equals("true", ignoreCase = true) -> true
            value == "0" || value.equals("false", ignoreCase = true) -> false
            else -> null
        }
    }
}
