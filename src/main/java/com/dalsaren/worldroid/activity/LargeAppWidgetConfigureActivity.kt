package com.dalsaren.worldroid.activity

import widgettype.SizeType

/** The configure screen of a new large home-screen widget. */
class LargeAppWidgetConfigureActivity : CommonAppWidgetConfigureActivity() {
    override fun getSizeType(): SizeType = SizeType.large
}
