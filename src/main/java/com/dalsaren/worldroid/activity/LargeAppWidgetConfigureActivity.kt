package com.dalsaren.worldroid.activity

import unnamed.WidgetSizeType

/** The configure screen of a new large home-screen widget. */
class LargeAppWidgetConfigureActivity : CommonAppWidgetConfigureActivity() {
    override fun getSizeType(): WidgetSizeType = WidgetSizeType.large
}
