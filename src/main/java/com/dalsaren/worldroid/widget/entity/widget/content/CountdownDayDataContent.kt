/*
 * Holds countdown events in a required, non-null list without default.
 */
package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep

@Keep
data class CountdownDayDataContent(
    val events: List<Event>
)
