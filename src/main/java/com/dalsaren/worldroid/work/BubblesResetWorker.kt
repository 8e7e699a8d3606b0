/*
 * Restores every bubble widget from its stored state, then schedules itself to run again shortly
 * after the next local midnight. Each run enqueues the next one under a single unique work name,
 * so the chain keeps going only as long as each run reaches the rescheduling step.
 */
package com.dalsaren.worldroid.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import unnamed.BubblesService
import unnamed.PathResolver

/**
 * 气泡小组件每日重置 Worker
 */
class BubblesResetWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // 取到所有气泡小组件
        val bubbleWidgetIds = PathResolver.getBubbleWidgetIds()
        // Each widget is restored inside its own try, so an exception for one widget does not stop
        // the rest from being restored or skip the rescheduling.
        bubbleWidgetIds.forEach { widgetId ->
            try {
                BubblesService.modeOne.restoreWidgetsFromStore(applicationContext, widgetId)
            } catch (e: Exception) {
                e.message
            }
        }
        // Rescheduling happens after the restore loop and before success is returned; this chain
        // of one-time requests is what makes the reset repeat daily.
        createRepeatOn0Work()
        return Result.success()
    }

    /**
     * 创建重复零点时间的任务
     */
    private fun createRepeatOn0Work() {
        val workRequest = OneTimeWorkRequestBuilder<BubblesResetWorker>()
            .setInitialDelay(getInitialDelay(), TimeUnit.MILLISECONDS)
            .build()
        // REPLACE under the fixed name "BubblesEveryDayReset" keeps at most one pending reset,
        // dropping any earlier request with that name.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork("BubblesEveryDayReset", ExistingWorkPolicy.REPLACE, workRequest)
    }

    /**
     * 获取从当前时间到明天 0 点 5 分的延迟时间
     */
    private fun getInitialDelay(): Long {
        val zone = ZoneId.systemDefault()
        val now = ZonedDateTime.now(zone)
        // Example: at 23:50 the target is 00:05 on the next day, a delay of 15 minutes, or 900000
        // ms.
        var nextRunTime = now.toLocalDate().plusDays(1).atStartOfDay(zone).plusMinutes(5)
        // This keeps the delay positive; if the target is not after now, it moves one more day
        // ahead.
        if (!nextRunTime.isAfter(now)) {
            nextRunTime = nextRunTime.plusDays(1)
        }
        return Duration.between(now, nextRunTime).toMillis()
    }

}
