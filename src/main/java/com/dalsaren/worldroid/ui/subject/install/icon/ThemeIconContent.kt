/*
 * Wraps a ThemeIconItem as the content case of ThemeIcon, printed as Content(data=...).
 */
package com.dalsaren.worldroid.ui.subject.install.icon

import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIcon
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem

data class ThemeIconContent(val data: ThemeIconItem) : ThemeIcon() {
    override fun toString(): String = "Content(data=$data)"
}
