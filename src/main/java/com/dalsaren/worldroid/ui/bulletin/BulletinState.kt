package com.dalsaren.worldroid.ui.bulletin

/**
 * Equality and copies are based on the items list.
 */
data class BulletinState(
    val items: List<BulletinItem> = listOf(),
)
