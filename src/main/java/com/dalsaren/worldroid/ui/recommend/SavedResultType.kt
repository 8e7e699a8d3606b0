/*
 * The kinds of saved result that SaveCompleteParams.type can hold.
 */
package com.dalsaren.worldroid.ui.recommend

import androidx.annotation.Keep

@Keep
enum class SavedResultType {
    WIDGET,
    DIY,
    THEME,
    CONTROL_THEME
}
