/*
 * Bundles one whole control screen: its schema version, name, design size, grid, optional
 * background and status bar, its items, and two path strings.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

/**
 * Items are typed as the base entity, so callers check for subclasses such as camera or
 * connectivity items.
 */
@Keep
data class ControlModel(
    val schemaVersion: Int,

    val name: String,

    val design: ControlDesignEntity,

    val background: String?,

    val statusBar: ControlStatusBarEntity?,

    val grid: ControlGridEntity,

    val items: List<BaseControlItemEntity>,

    val folderPath: String,
    val drawablePath: String
)
