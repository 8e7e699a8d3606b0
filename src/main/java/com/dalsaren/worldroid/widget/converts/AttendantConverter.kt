/*
 * Resolves template functions by name against a widget's customize values, and unknown names yield
 * an empty string.
 */
package com.dalsaren.worldroid.widget.converts

import androidx.annotation.Keep

import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize

class AttendantConverter(
    private val customize: WidgetCustomize
) {
    // 按函数名分发调用
    @Keep
    fun dynamicCall(function: String): String {
        return functionTable[function]?.invoke(this) ?: ""
    }

    companion object {
        /**
         * clickCount shows "0" while no click text is set.
         */
        val functionTable = mapOf<String, AttendantConverter.() -> String>(
            // 点击次数
            "clickCount" to { converter: AttendantConverter ->
                converter.customize.bubblesConfig?.clickCount?.toString() ?: "0"
            }
        )
    }
}
