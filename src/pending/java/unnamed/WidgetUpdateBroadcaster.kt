/*
 * Acts on one friend according to kind. Kind 0 loads the friend and publishes a FriendInfo to
 * SyncEntry. Kind 1 finds the stored widgets customized for that friend and broadcasts a refresh
 * for each bound app widget. Any other kind is handed to CharRecordLoader.
 */
package unnamed

import android.content.Intent
import com.dalsaren.worldroid.receiver.WidgetRefreshReceiver
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize

class WidgetUpdateBroadcaster(
    private val friendId: Int,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val userInfo = SyncDispatchers.loadFriend(friendId)
                // If no friend is found, SyncEntry.friendInfo keeps its previous value.
                if (userInfo != null) {
                    SyncEntry.friendInfo.value = FriendInfo(
                        userInfo.id,
                        userInfo.uid,
                        userInfo.space_id,
                        userInfo.userName,
                        userInfo.avatar,
                        userInfo.platform
                    )
                }
            }

            1 -> {
                // Any exception in parsing, the query or a broadcast ends the whole pass, so
                // widgets after the failing one get no refresh.
                try {
                    // ids of stored widgets customized for this friend
                    val widgetIds = WidgetDatabase.widgetDao().getAll().mapNotNull { record ->
                        val widgetCustomize = record.customize?.let { json ->
                            Gson().fromJson(json, TypeToken.get(WidgetCustomize::class.java)) as WidgetCustomize?
                        } ?: return@mapNotNull null

                        // Records with no customize JSON, or whose JSON parses to null, are
                        // already dropped above, and only records that name this friend give their
                        // id.
                        if (widgetCustomize.friendId == friendId) record.id else null
                    }

                    // With no matching ids the repository is not queried at all.
                    val bindings = if (widgetIds.isEmpty()) {
                        emptyList()
                    } else {
                        WidgetBindingRepository.findByIds(widgetIds)
                    }

                    for (binding in bindings) {
                        // Bindings without an appWidgetId are skipped and get no refresh.
                        val appWidgetId = binding.appWidgetId ?: continue
                        sendRefresh(appWidgetId, binding.sizeType)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.toString()
                }
            }

            else -> {
                CharRecordLoader.load(friendId)
            }
        }
    }

    private fun sendRefresh(appWidgetId: Int, sizeName: String?) {
        // A null size name means small, while a name that is not a WidgetSizeType constant means
        // unknown.
        val sizeType = if (sizeName != null) {
            try {
                WidgetSizeType.valueOf(sizeName)
            } catch (e: Exception) {
                WidgetSizeType.unknown
            }
        } else {
            WidgetSizeType.small
        }

        val context = AppContextHolder.application()

        // non-positive ids mean "refresh every widget of this size"
        val appWidgetIds = if (appWidgetId > 0) intArrayOf(appWidgetId) else null

        // The intent names WidgetRefreshReceiver explicitly, so the broadcast goes only to that
        // receiver.
        val intent = Intent(context, WidgetRefreshReceiver::class.java).apply {
            action = "com.dalsaren.worldroid.appwidget.ACTION_UPDATE"
            if (appWidgetIds != null) {
                putExtra("appWidgetIds", appWidgetIds)
            }
            // The size is sent by its enum name in every case, even when no ids are attached.
            putExtra(
                "sizeType",
                sizeType.name
            )
        }
        context.sendBroadcast(intent)
    }
}
