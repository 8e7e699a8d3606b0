/*
 * Runs a one-shot action, read from its input, that shows or removes the charging overlay through
 * OverlayController. If the worker is run in the foreground, it supplies a minimal-importance,
 * ongoing notification for that.
 */
package com.dalsaren.worldroid.work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.dalsaren.worldroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.OverlayController

class ChargingWindowWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * A missing or unrecognised action does nothing and still returns success. Any exception turns
     * into a failure with the stack trace printed.
     */
    override suspend fun doWork(): Result {
        return try {
            val action = inputData.getString("action")
            when (action) {
                "show" -> {
                    // Show is attempted only while the app may draw overlays; without that
                    // permission the run still counts as a success.
                    if (Settings.canDrawOverlays(applicationContext)) {
                        OverlayController.showIfEnabled(applicationContext)
                    }
                }
                "remove" -> {
                    // 切到主线程去移除，避免跨线程访问 UI
                    withContext(Dispatchers.Main) {
                        OverlayController.hide()
                    }
                }
            }
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }

    /**
     * The channel is created here on every call, before the notification that uses it is built.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = "charging_window_worker"
        // 通知栏不让打扰
        val notificationManager = applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // IMPORTANCE_MIN, together with PRIORITY_MIN below, keeps the required foreground
        // notification as unobtrusive as the system allows.
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, "Charging Window", NotificationManager.IMPORTANCE_MIN)
        )
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(Notification.PRIORITY_MIN)
            .setOngoing(true)
            .build()
        // The notification id is a fixed constant, so every run of this worker posts under the
        // same id.
        return ForegroundInfo(10086, notification)
    }


}
