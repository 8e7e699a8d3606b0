/*
 * Describes one selectable widget entry, bundling its size type, detail entity and big-widget
 * entity with payment, superscript and lock data. The lock type has no backing field and is
 * recomputed on every read: a non-null resourceLockType is returned as is, otherwise the resolver
 * is called with pay, androidAdLock and superscript.
 */
package com.dalsaren.worldroid.ui.subject.install.widget

import androidx.annotation.Keep

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity

import unnamed.ResourceLockTypeResolver
import unnamed.WidgetSizeType

@Keep
data class ThemeWidgetItem(
    val isSelected: Boolean = false,
    val sizeType: WidgetSizeType,
    val widgetDetailEntity: WidgetDetailEntity,
    val bigWidget: BigWidget,
    val pay: Boolean,
    val superscript: Int,
    val androidAdLock: Boolean? = null,
    val resourceLockType: ResourceLockType? = null,
) {
    // Without an explicit lock type, derive one from pay, ad lock and superscript.
    val lockType: ResourceLockType
        get() = resourceLockType ?: ResourceLockTypeResolver.resolveLockType(pay, androidAdLock, superscript)
}
