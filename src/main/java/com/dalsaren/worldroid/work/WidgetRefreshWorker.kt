package com.dalsaren.worldroid.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.google.gson.Gson
import unnamed.AppUtils
import unnamed.AppWidgetDao
import unnamed.MessageRepository
import unnamed.FriendManager
import unnamed.FriendQuery
import unnamed.JsonTypeRef
import unnamed.PathResolver
import unnamed.ReceiverRegistry
import unnamed.UserInfoSync
import unnamed.WidgetRefreshCoroutine
import unnamed.WidgetSizeType
import unnamed.updateAppWidget
import unnamed.updaterFor
import unnamed.validateAppWidgetId

class WidgetRefreshWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val sizeTypeStr = inputData.getString("sizeType")
        val widgetIds = inputData.getIntArray("appWidgetIds")
        val fileDatabaseId = inputData.getString("databaseId")
        // Saves only when all three inputs are present, and then only for the first widget id.
        if (fileDatabaseId != null && widgetIds != null && widgetIds.isNotEmpty() && sizeTypeStr != null) {
            val file = PathResolver.loadSession(fileDatabaseId)
            var customizeStr: String? = null
            // Only the album config is kept. If parsing fails or there is no album config,
            // customize is saved as null.
            file?.customizeJson?.let { fileCustomizeStr ->
                runCatching {
                    Gson().fromJson(
                        fileCustomizeStr,
                        JsonTypeRef(WidgetCustomize::class.java)
                    )
                }.getOrNull()?.albumConfig?.let { albumConfigOld ->
                        AlbumConfig(
                            albumSubCategory = albumConfigOld.albumSubCategory,
                            curIndex = if (albumConfigOld.size == 0) -1 else 0,
                            size = albumConfigOld.size
                        ).run {
                            customizeStr = Gson().toJson(this)
                        }
                    }
            }

            val widgetIdValue = widgetIds[0]
            AppWidgetDao.saveWidget(
                widgetId = widgetIdValue,
                databaseId = fileDatabaseId,
                sizeType = sizeTypeStr,
                customize = customizeStr
            )
        }

        // Without a size type, every known size type is refreshed
        val sizeTypes =
            sizeTypeStr?.let { sizeTypeNamed ->
                listOf(
                    try {
                        // An unrecognized name becomes unknown and is refreshed as the only size
                        // type.
                        WidgetSizeType.valueOf(sizeTypeNamed)
                    } catch (e: Exception) {
                        WidgetSizeType.unknown
                    }
                )
            } ?: WidgetSizeType.entries.filter { sizeType -> sizeType != WidgetSizeType.unknown }
        sizeTypes.forEach { sizeType ->
            refreshWidgetsOfType(sizeType, widgetIds)
        }
        return Result.success()
    }

    /** Also the editor's: a picked friend's chum entity for its chat-picture widget (EditWidgetViewModel.selectFriend). */
    companion object {
        /**
         * Returns null when either the cached user info or the friend's avatar data is missing.
         */
        @JvmStatic
        suspend fun loadChumEntity(friendId: Int): ChumEntity? {
            val myInfo = UserInfoSync.loadCachedUserInfo()
            val chumInfo = FriendManager.fetchAvatar(friendId)
            if (myInfo == null || chumInfo == null) {
                return null
            }
            val myUid = myInfo.userId
            val chumUid = chumInfo.userId

            // This query passes chumUid first; the two queries below pass myUid first.
            val queryChumLinkEntity =
                AppUtils.performInTransactionSuspend(
                    MessageRepository.getDatabase().db, true, false, FriendQuery(chumUid, myUid, 8)
                )
            val queryMyLinkEntity =
                AppUtils.performInTransactionSuspend(
                    MessageRepository.getDatabase().db, true, false, FriendQuery(myUid, chumUid, 0)
                )

            val queryChumDetailEntity =
                AppUtils.performInTransactionSuspend(
                    MessageRepository.getDatabase().db, true, false, FriendQuery(myUid, chumUid, 7)
                )

            return ChumEntity(
                friendInfo = chumInfo,
                friendSendMessage = queryChumLinkEntity,
                mineUserInfo = myInfo,
                mineSendMessage = queryMyLinkEntity,
                allSendMessage = queryChumDetailEntity
            )
        }
    }

    /**
     * @param chumId 本次要更新的chumId
     */
    suspend fun fetchSerializedItems(chumId: Long): String? {
        val categories = ResourceDatabase.get().categoryDao.getAll()
        val chumDetailEntity = categories.any { it.id == chumId }
        // Uses chumId when that category exists; otherwise it falls back to the first category.
        val lastRemotePairKey =
            if (chumDetailEntity) chumId else categories.firstOrNull()?.id
        // Null when no id is found or no items are loaded for it.
        return lastRemotePairKey?.let { remoteId ->
            categories.firstOrNull { it.id == remoteId }?.let { ResourceDatabase.get().todoDao.getByCategory(it.categoryKey) }
                ?.let { itemList ->
                    Gson().toJson(itemList)
                }
        }
    }

    suspend fun refreshWidgetsOfType(sizeType: WidgetSizeType, widgetIds: IntArray?) {
        val validatedIds = try {
            // Given ids are validated and the ones that fail are dropped. Only a null array falls
            // back to every receiver of this size type's updater. An empty array refreshes
            // nothing.
            widgetIds?.run {
                toList()
                    .mapNotNull { widgetId -> validateAppWidgetId(context, widgetId) }
            } ?: run {
                ReceiverRegistry(context).findReceivers(updaterFor(sizeType).javaClass)
            }
        } catch (e: Exception) {
            // A lookup failure skips this size type without reporting an error.
            e.message
            return
        }

        if (validatedIds.isEmpty()) {
            return
        }

        // Taken once, so every widget in this pass gets the same timestamp.
        val timestamp = System.currentTimeMillis().toString()

        validatedIds.forEach { widgetId ->
            updateAppWidget(
                context,
                widgetId,
                { prefs -> WidgetRefreshCoroutine(
                    widgetId,
                    this,
                    timestamp,
                    prefs
                ) }
            )

            updaterFor(sizeType).update(context, widgetId)
        }
    }
}
