/*
 * Exposes fields of a WidgetCustomize as strings chosen by key, through one shared table of
 * lambdas that each run against the calling converter.
 */
package com.dalsaren.worldroid.widget.converts

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize

class CustomizeConverter(private val customize: WidgetCustomize) {

    companion object {
        private val functions: Map<String, CustomizeConverter.() -> String?> by lazy {
            mapOf(
                "pictureFrame" to { customize.pictureFrame },
                "isMute" to { customize.bubblesConfig?.isMute?.toString() }
            )
        }
    }

    @Keep
    fun dynamicCall(function: String): String {
        // Unknown keys and null field values both come back as an empty string.
        return functions[function]?.invoke(this) ?: ""
    }

}
