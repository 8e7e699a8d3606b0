/*
 * Runs one refresh job for a single friend, chosen by the kind code given at construction. invoke
 * maps kind 0 to refreshFriendInfo, kind 1 to refreshWidgetSizes, and every other value to message
 * polling. The widget path reads the stored edit sessions and parses each one's customize JSON. It
 * keeps the ids whose friendId matches, loads those app widgets, and sends one update broadcast
 * per widget that has an id.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.dalsaren.worldroid.receiver.WidgetRefreshReceiver
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import kotlinx.coroutines.CoroutineScope
import com.google.gson.reflect.TypeToken

class FriendWidgetRefresher(
    private val friendId: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves shared state untouched when fetchAvatar yields null; otherwise it copies six profile
     * fields into a FriendInfo.
     */
    private suspend fun refreshFriendInfo() {
        val chum = FriendManager.fetchAvatar(friendId) ?: return
        val info = FriendInfo(
            chum.userId,
            chum.identityCode,
            chum.nickname,
            chum.avatar,
            chum.friendAddTime,
            chum.lastChatTime
        )
        // The expected value is null, so this stores info only while the slot is still empty; a
        // later call with newer data leaves the first stored value in place.
        ThemeStates.nullState.compareAndSet(null, info)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Negative kinds also fall to the else branch and poll messages.
        when (kind) {
            0 -> refreshFriendInfo()
            1 -> refreshWidgetSizes()
            else -> MessageSyncManager.pollNewMessages(friendId)
        }
    }

    private suspend fun refreshWidgetSizes() {
        try {
            val db = PathResolver.getInstance().database
            val editSessions = AppUtils.performInTransactionSuspend(db, true, false, DatabaseQuery(4))
            // Ids of the widgets whose customization belongs to this friend
            val widgetIds = editSessions.mapNotNull { editSession ->
                val json = editSession.customizeJson
                if (json != null) {
                    // Parsed JSON that yields no object gives a null customize, and its null
                    // friendId never equals an Int, so that session is dropped.
                    val customize = Gson().fromJson(json, TypeToken.get(WidgetCustomize::class.java)) as WidgetCustomize?
                    if (customize?.friendId == friendId) {
                        editSession.id
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Skips the DAO query when no session matched.
            val appWidgets = if (widgetIds.isEmpty()) {
                emptyList()
            } else {
                AppWidgetDao.queryWidgetsByIds(widgetIds)
            }
            appWidgets.forEach { widget ->
                val widgetId = widget.appWidgetId
                if (widgetId != null) {
                    // A missing size name falls back to small, while a name with no matching enum
                    // constant makes enumValueOf throw and becomes unknown.
                    val sizeType = widget.sizeType?.let {
                        try {
                            enumValueOf<WidgetSizeType>(it)
                        } catch (e: Exception) {
                            WidgetSizeType.unknown
                        }
                    } ?: WidgetSizeType.small
                    val context = AppContextHolder.getApplication()
                    // Ids of zero or below get no EXTRA_APPWIDGET_IDS extra, so that broadcast
                    // carries only the size type.
                    val ids = if (widgetId > 0) intArrayOf(widgetId) else null
                    val intent = Intent(context, WidgetRefreshReceiver::class.java).apply {
                        action = "com.dalsaren.worldroid.appwidget.ACTION_UPDATE"
                        if (ids != null) {
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                        }
                        putExtra("sizeType", sizeType.name)
                    }
                    context.sendBroadcast(intent)
                }
            }
        } catch (e: Exception) {
            // A failure anywhere in the query, parse or send steps ends the loop, so the remaining
            // widgets get no broadcast.
            e.printStackTrace()
            e.toString()
        }
    }
}
