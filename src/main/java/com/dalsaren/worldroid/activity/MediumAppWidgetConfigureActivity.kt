package com.dalsaren.worldroid.activity

import widgettype.SizeType

/** The configure screen of a new medium home-screen widget. */
class MediumAppWidgetConfigureActivity : CommonAppWidgetConfigureActivity() {
    override fun getSizeType(): SizeType = SizeType.medium
}
