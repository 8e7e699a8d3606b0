/*
 * Subclasses CommonAppWidget and returns WidgetSizeType.small from sizeType; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.dalsaren.worldroid.widget.appwidget

import androidx.annotation.Keep
import unnamed.WidgetSizeType

@Keep
class SmallAppWidget : CommonAppWidget() {
    override fun sizeType(): WidgetSizeType = WidgetSizeType.small
}
