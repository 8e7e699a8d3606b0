/*
 * Immutable UI state holding a list of BulletinModel items, empty by default.
 */
package com.dalsaren.worldroid.ui.bulletin

import unnamed.BulletinModel

data class BulletinState(
    val items: List<BulletinModel> = listOf(),
)
