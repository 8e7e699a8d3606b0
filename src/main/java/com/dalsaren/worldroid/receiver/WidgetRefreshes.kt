package com.dalsaren.worldroid.receiver

import android.content.Context
import unnamed.WidgetSizeType
import widgettype.UpdateType

/** Refreshes these widgets of one size (all of that size when appWidgetIds is null) through WidgetRefreshWorker. */
internal suspend fun refreshWidgetsSuspend(appWidgetIds: IntArray?, context: Context, sizeType: WidgetSizeType, updateType: UpdateType) {
    WidgetRefreshReceiver.enqueueRefresh(context, sizeType, appWidgetIds, null)
}
