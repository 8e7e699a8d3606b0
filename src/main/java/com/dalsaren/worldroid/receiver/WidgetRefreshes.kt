package com.dalsaren.worldroid.receiver

import android.content.Context
import widgettype.SizeType
import widgettype.UpdateType

/** Refreshes these widgets of one size (all of that size when appWidgetIds is null) through WidgetRefreshWorker. */
internal suspend fun refreshWidgetsSuspend(appWidgetIds: IntArray?, context: Context, sizeType: SizeType, updateType: UpdateType) {
    WidgetRefreshReceiver.enqueueRefresh(context, sizeType, appWidgetIds, null)
}
