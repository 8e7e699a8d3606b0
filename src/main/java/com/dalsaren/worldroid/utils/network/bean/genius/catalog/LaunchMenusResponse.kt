/*
 * Holds an optional list of menus, which is null unless one is given.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep

@Keep
data class LaunchMenusResponse(
    val menus: List<MenuDto>? = null,
)
