/*
 * Reads a friend id, widget id and size-type name from its input and hands them to
 * MessageSyncManager to sync that conversation. It uses the cached user's id, with a
 * WidgetUpdateCoroutine2 built from this worker as the target for the update.
 */
package com.dalsaren.worldroid.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.MessageSyncManager
import unnamed.UserInfoSync
import unnamed.WidgetSizeType
import unnamed.WidgetUpdateCoroutine2

class ChumWidgetUpdateWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    
    override suspend fun doWork(): Result {
        // -1 marks a missing id for both integer inputs, so an id of -1 cannot be told apart from
        // an absent one.
        val friendId = inputData.getInt("friendId", -1)
        val appWidgetId = inputData.getInt("appWidgetId", -1)
        val sizeType = inputData.getString("sizeType")
        // An unknown size name maps to WidgetSizeType.unknown and is still processed. Only a
        // missing name leaves this null and fails the run.
        val widgetSizeType = sizeType?.let { type ->
            try {
                WidgetSizeType.valueOf(type)
            } catch (e: Exception) {
                WidgetSizeType.unknown
            }
        }

        if (friendId == -1 || appWidgetId == -1 || widgetSizeType == null) {
            return Result.failure()
        }
        
        // 获取用户信息
        val userInfo = UserInfoSync.loadCachedUserInfo() ?: return Result.failure()

        // 调用数据同步的方法
        MessageSyncManager.syncConversation(
            userInfo.userId,
            friendId,
            WidgetUpdateCoroutine2(appWidgetId, this@ChumWidgetUpdateWorker, widgetSizeType)
        )
        // Success is reported once syncConversation returns; its own outcome does not change the
        // result.
        return Result.success()
    }
}
