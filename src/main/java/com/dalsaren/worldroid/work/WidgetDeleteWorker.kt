/*
 * Cleans up stored state for app widgets listed in the "appWidgetIds" input. For each id it looks
 * up the stored record, cancels that widget's unique work if it is a chat-picture widget, notes
 * whether it is a bubbles widget, and then deletes the record. After the loop, bubbles are reset
 * once if any bubbles widget was seen. An exception at any id stops the loop and fails the work,
 * and rows already deleted stay deleted.
 */
package com.dalsaren.worldroid.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import unnamed.AppWidgetDao
import unnamed.BubblesService
import unnamed.WidgetType

class WidgetDeleteWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // With no id array there is nothing to clean, so the work succeeds.
        val widgetIds = inputData.getIntArray("appWidgetIds") ?: return Result.success()

        try {
            // A flag is gathered across all ids so the reset runs at most once; for example, ids
            // [3, 5] that are both bubbles widgets give a single reset.
            var deleteTypeOneBubbleFile = false
            widgetIds.forEach { widgetId ->
                val queriedEntity = AppWidgetDao.findWidgetById(widgetId)
                queriedEntity?.run {
                    // Unknown or unparsable type names fall back to WidgetType.unknown
                    when (widgetType?.let { typeName ->
                        try {
                            WidgetType.valueOf(typeName)
                        } catch (e: Exception) {
                            WidgetType.unknown
                        }
                    } ?: WidgetType.unknown) {
                        // Cancels the per-widget work scheduled under the unique name built from the widget
                        // id.
                        WidgetType.chatPicture -> {
                            WorkManager.getInstance(applicationContext)
                                .cancelUniqueWork("ChumWidgetWorker_$widgetId")
                        }

                        WidgetType.bubbles -> {
                            deleteTypeOneBubbleFile = true
                        }

                        else -> {}
                    }
                }
                // This runs for every id, whether or not a record was found and whatever its type.
                AppWidgetDao.getDatabase().deleteByAppWidgetId(widgetId)
            }
            if (deleteTypeOneBubbleFile) {
                // Runs only after all rows are deleted.
                BubblesService.resetBubblesEveryDay(applicationContext)
            }
        } catch (e: Exception) {
            e.message
            return Result.Failure()
        }

        return Result.success()
    }
}
