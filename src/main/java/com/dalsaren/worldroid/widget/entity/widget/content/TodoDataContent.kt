package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep

@Keep
data class TodoDataContent(
    val category: String? = null,
    val showCount: String? = null,
)
