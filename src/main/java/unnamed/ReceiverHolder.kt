package unnamed

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dalsaren.worldroid.widget.appwidget.CommonAppWidget
import com.dalsaren.worldroid.work.WidgetDeleteWorker

/**
 * The receiver of one size of home-screen widget: Glance's receiver for the widget that
 * createAppWidget makes. When the user removes widgets, WidgetDeleteWorker forgets them.
 */
abstract class ReceiverHolder : GlanceAppWidgetReceiver() {
    abstract fun createAppWidget(): CommonAppWidget

    override val glanceAppWidget: GlanceAppWidget
        get() = createAppWidget()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val request = OneTimeWorkRequestBuilder<WidgetDeleteWorker>()
            .setInputData(workDataOf("appWidgetIds" to appWidgetIds))
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}

/** After a widget is pinned from the app: ends the broadcast that goAsync kept open. */
class PinnedWidgetRefreshAction(
    private val databaseId: String,
    private val result: android.content.BroadcastReceiver.PendingResult,
    private val context: Context,
    private val sizeType: WidgetSizeType?,
) {
    suspend fun invoke() {
        result.finish()
    }
}
