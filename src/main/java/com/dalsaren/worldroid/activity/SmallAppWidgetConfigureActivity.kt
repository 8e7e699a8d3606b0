package com.dalsaren.worldroid.activity

import widgettype.SizeType

/** The configure screen of a new small home-screen widget. */
class SmallAppWidgetConfigureActivity : CommonAppWidgetConfigureActivity() {
    override fun getSizeType(): SizeType = SizeType.small
}
