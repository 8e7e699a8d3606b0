package com.dalsaren.worldroid.activity

import unnamed.WidgetSizeType

/** The configure screen of a new medium home-screen widget. */
class MediumAppWidgetConfigureActivity : CommonAppWidgetConfigureActivity() {
    override fun getSizeType(): WidgetSizeType = WidgetSizeType.medium
}
