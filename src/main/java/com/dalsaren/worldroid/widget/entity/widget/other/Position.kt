package com.dalsaren.worldroid.widget.entity.widget.other

import androidx.annotation.Keep

/** An (x, y) pair of config.json: a component's offset, or its size as (width, height). */
@Keep
data class Position(val x: Double = 0.0, val y: Double = 0.0)
