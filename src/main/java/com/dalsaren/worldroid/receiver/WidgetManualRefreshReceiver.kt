/*
 * Reacts to three widget broadcast actions by refreshing widgets in a background coroutine. The
 * two update actions share one path: resolve the size extra, take the optional id array and pass
 * both to refreshWidgets. The pinned action also needs a databaseId and a positive appWidgetId
 * before it calls updateDatabase and then refreshWidgets for that single id.
 */
package com.dalsaren.worldroid.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import screen.ScreenInfo
import widgettype.RefreshType
import unnamed.WidgetSizeType
import widgettype.UpdateType

class WidgetManualRefreshReceiver : BroadcastReceiver(), CoroutineScope {
    /**
     * The getter builds a new SupervisorJob on every access, so each launch gets its own parent
     * job and nothing cancels them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.dalsaren.worldroid.appwidget.ACTION_UPDATE") {
            val sizeName = intent.getStringExtra("sizeType")
            // A missing extra, or a null parse result, falls back to small.
            val sizeType = sizeName?.let { ScreenInfo.parseSizeType(it) } ?: WidgetSizeType.small
            val appWidgetIds = intent.getIntArrayExtra("appWidgetIds")
            refreshWidgets(context, sizeType, appWidgetIds, UpdateType.auto)
        } else if (intent.action == "com.dalsaren.worldroid.appwidget.ACTION_UPDATE_AUTO") {
            val sizeName = intent.getStringExtra("sizeType")
            val sizeType = sizeName?.let { ScreenInfo.parseSizeType(it) } ?: WidgetSizeType.small
            val appWidgetIds = intent.getIntArrayExtra("appWidgetIds")
            refreshWidgets(context, sizeType, appWidgetIds, UpdateType.auto)

        } else if (intent.action == "com.dalsaren.worldroid.appwidget.ACTION_WIDGET_PINNED") {
            val sizeName = intent.getStringExtra("sizeType")
            val sizeType = sizeName?.let { ScreenInfo.parseSizeType(it) } ?: WidgetSizeType.small
            val databaseId = intent.getStringExtra("databaseId")
            val refreshType = intent.getStringExtra("refreshType")
            // valueOf throws for names that are not RefreshType constants, so an unknown string
            // such as "foo" ends up as defaultRefresh, and so does a missing extra.
            val type = refreshType?.let {
                try {
                    RefreshType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: RefreshType.defaultRefresh
            // -1 marks a missing id, and the check below rejects it along with 0.
            val id = intent.getIntExtra("appWidgetId", -1)
            if (databaseId != null && id > 0) {
                updateDatabase(id, databaseId, sizeType)
                refreshWidgets(context, sizeType, intArrayOf(id), UpdateType.auto)
            }
        }
    }

    fun updateDatabase(id: Int, databaseId: String, sizeType: WidgetSizeType) {
        launch(Dispatchers.IO) {

        }
    }

    fun refreshWidgets(
        context: Context,
        sizeType: WidgetSizeType,
        appWidgetIds: IntArray?,
        updateType: UpdateType
    ) {
        // Refreshes are always requested as manual updates.
        launch {
            refreshWidgetsSuspend(appWidgetIds, context, sizeType, UpdateType.manual)
        }
    }
}
