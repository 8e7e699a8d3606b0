/*
 * Mutable punch record holding a time and resourceId, with nullable databaseId and randomIndex,
 * starting small-sized with zero clicks.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep
import java.util.Date
import unnamed.WidgetSizeType

@Keep
class WidgetAttendantEntity(punchedTime: Date, resourceId: String) {
    var databaseId: String? = null
    var punchedTime = punchedTime
    var resourceId = resourceId
    var randomIndex: Int? = null
    var widgetSizeType = WidgetSizeType.small
    var clickCount = 0

    /**
     * Uses the current time and an empty resourceId.
     */
    constructor() : this(Date(),"")
}
