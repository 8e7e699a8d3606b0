package com.dalsaren.worldroid.activity

import unnamed.WidgetSizeType

/** The configure screen of a new small home-screen widget. */
class SmallAppWidgetConfigureActivity : CommonAppWidgetConfigureActivity() {
    override fun getSizeType(): WidgetSizeType = WidgetSizeType.small
}
