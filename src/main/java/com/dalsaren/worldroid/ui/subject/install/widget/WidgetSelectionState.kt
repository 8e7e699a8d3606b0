/*
 * Flags whether any widget is selected and whether payment is needed; both default false.
 */
package com.dalsaren.worldroid.ui.subject.install.widget

import androidx.annotation.Keep

@Keep
data class WidgetSelectionState(
    val hasSelected: Boolean = false,
    val needPay: Boolean = false
)
