/*
 * Dispatches a single-argument function on caseId, so one class can stand in for many distinct
 * lambdas. Each case casts its argument to the type it expects and returns Unit, a computed value
 * or null. The cases format bytes as hex, tear down and inflate native ad views, and read friend
 * rows from a database. Others turn "experiment." map entries into key:value strings, fan an item
 * out to registered listeners, prune daily sets in a Store and clear a shared selection. An
 * instance holds only caseId; any state a case touches lives in the argument or in shared holders
 * such as Listeners, Logger and StateHolders.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Process
import android.os.RemoteException
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Collections

/**
 * caseId picks the branch of invoke. Values 0 to 28 select a named case, and any other value,
 * negative ones included, falls through to the two-number list case.
 */
class ActionSwitch(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * The second argument is accepted and discarded, so both constructors behave the same for a
     * given caseId.
     */
    constructor(caseId: Int, ignored: Any?) : this(caseId)

    override fun invoke(item: Any?): Any? {
        return when (caseId) {
            // Like cases 3, 10, 11, 17, 18, 21, 26 and 28, this only checks the argument's type
            // and returns Unit; an argument of another type throws ClassCastException.
            0 -> {
                item as Dispatchable
                Unit
            }
            1 -> {
                // Formats the byte as two lowercase hex digits, treating it as unsigned: 10 gives
                // "0a" and -1 gives "ff".
                val by = item as Byte
                "%02x".format(by)
            }
            // Same two-digit hex formatting as case 1.
            2 -> {
                val le = item as Byte
                "%02x".format(le)
            }
            3 -> {
                item as Long
                Unit
            }
            4 -> {
                val holder = item as AdHolder
                // Only native holders own an ad that gets destroyed; any other AdHolder is left
                // untouched.
                if (holder is NativeAdHolder) {
                    holder.ad.destroy()
                }
                Unit
            }
            5 -> {
                val holder = item as AdHolder
                // Returns a Boolean telling whether the holder wraps a native ad, without touching
                // the ad.
                holder is NativeAdHolder
            }
            6 -> {
                // Unwraps one level: a ContextWrapper yields its base context, and any other
                // Context yields null.
                val context = item as Context
                (context as? ContextWrapper)?.baseContext
            }
            7 -> {
                val context = item as Context
                // Inflated with no parent and attachToRoot false, so the returned view is detached
                // and the caller has to add it to a container.
                val inflate = LayoutInflater.from(context).inflate(
                    com.dalsaren.worldroid.R.layout.view_feed_native_ad, null, false)
                val nativeAdView = inflate as NativeAdView
                // Registering each child with the NativeAdView lets the Google Mobile Ads SDK bind
                // ad assets and clicks to it, so the layout must contain every id looked up here.
                nativeAdView.adChoicesView = nativeAdView.findViewById(
                    com.dalsaren.worldroid.R.id.feed_native_ad_choices)
                nativeAdView.iconView = nativeAdView.findViewById(
                    com.dalsaren.worldroid.R.id.feed_native_icon)
                nativeAdView.headlineView = nativeAdView.findViewById(
                    com.dalsaren.worldroid.R.id.feed_native_headline)
                nativeAdView.bodyView = nativeAdView.findViewById(
                    com.dalsaren.worldroid.R.id.feed_native_body)
                nativeAdView.callToActionView = nativeAdView.findViewById(
                    com.dalsaren.worldroid.R.id.feed_native_cta)
                // The media child scales its image with FIT_CENTER, so the whole image stays
                // visible inside the view bounds.
                nativeAdView.findViewById<MediaView>(
                    com.dalsaren.worldroid.R.id.feed_native_media).setImageScaleType(
                    ImageView.ScaleType.FIT_CENTER)
                nativeAdView
            }
            8 -> {
                val nativeAdView2 = item as NativeAdView
                // The tag is cleared first, so the view no longer holds the object it carried even
                // if the teardown below fails.
                nativeAdView2.tag = null
                val delegate = nativeAdView2.b
                if (delegate != null) {
                    // A RemoteException from destroy is logged through AdsLog and not rethrown, so
                    // the case still returns Unit.
                    try {
                        delegate.destroy()
                    } catch (e: RemoteException) {
                        AdsLog.logError()
                    }
                }
                Unit
            }
            9 -> {
                val frameLayout = item as FrameLayout
                // Detaches every child of the container and returns Unit.
                frameLayout.removeAllViews()
                Unit
            }
            10 -> {
                item as Dispatchable
                Unit
            }
            11 -> {
                item as Dispatchable
                Unit
            }
            12 -> {
                // Returns every friend_info row as a FriendInfoResource, newest friend_add_time first; an
                // empty table yields an empty list.
                val connection = item as FriendDatabase
                val statement = connection.prepare("SELECT * FROM friend_info ORDER BY friend_add_time DESC")
                try {
                    // Column indexes are resolved once by name before stepping, so the loop reads
                    // by index whatever the column order of SELECT * is.
                    val userIdIndex = CursorUtil.columnIndex(statement, "userId")
                    val identityCodeIndex = CursorUtil.columnIndex(statement, "identity_code")
                    val nicknameIndex = CursorUtil.columnIndex(statement, "nickname")
                    val avatarIndex = CursorUtil.columnIndex(statement, "avatar")
                    val friendAddTimeIndex = CursorUtil.columnIndex(statement, "friend_add_time")
                    val lastChatTimeIndex = CursorUtil.columnIndex(statement, "last_chat_time")
                    val avatarLocalPathIndex = CursorUtil.columnIndex(statement, "avatar_local_path")
                    val arrayList = ArrayList<FriendInfoResource>()
                    while (statement.step()) {
                        // userId is read as a 64-bit value and narrowed with toInt, which keeps
                        // only its low 32 bits.
                        val userId = statement.getLong(userIdIndex).toInt()
                        // identity_code is read without a null check, while each nullable column
                        // below maps SQL NULL to Kotlin null.
                        val identityCode = statement.getText(identityCodeIndex)
                        val nickname = if (statement.isNull(nicknameIndex)) {
                            null
                        } else {
                            statement.getText(nicknameIndex)
                        }
                        val avatar = if (statement.isNull(avatarIndex)) {
                            null
                        } else {
                            statement.getText(avatarIndex)
                        }
                        val friendAddTime = if (statement.isNull(friendAddTimeIndex)) {
                            null
                        } else {
                            statement.getLong(friendAddTimeIndex)
                        }
                        arrayList.add(
                            FriendInfoResource(userId, identityCode, nickname, avatar, friendAddTime,
                                if (statement.isNull(lastChatTimeIndex)) {
                                    null
                                } else {
                                    statement.getLong(lastChatTimeIndex)
                                }, if (statement.isNull(avatarLocalPathIndex)) {
                                    null
                                } else {
                                    statement.getText(avatarLocalPathIndex)
                                }))
                    }
                    arrayList
                } finally {
                    // Closing in finally releases the statement even when a read or the FriendInfoResource
                    // constructor throws.
                    statement.close()
                }
            }
            13 -> {
                ((item as Map.Entry<*, *>).key as String).startsWith("experiment.")
            }
            14 -> {
                val entry = item as Map.Entry<*, *>
                // Example: key "experiment.color" with value "blue" gives Pair("color", "blue"). A
                // blank remainder, a non-String value or a blank value gives null.
                val kt = (entry.key as String).removePrefix("experiment.")
                val name = entry.value
                val string = if (name is String) {
                    name
                } else {
                    null
                }
                if (!kt.isBlank() && string != null) {
                    if (!string.isBlank()) {
                        Pair(kt, string)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            15 -> {
                val pair = item as Pair<*, *>
                (pair.first as String) + ":" + (pair.second as String)
            }
            16 -> {
                // Each registered callback receives the item in list order while Listeners.lock is
                // held, so other code synchronizing on that lock waits until every callback
                // returns.
                synchronized(Listeners.lock) {
                    val callbacks = Listeners.callbacks
                    val size = callbacks.size
                    for (i in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (callbacks[i] as (Any?) -> Any?).invoke(item)
                    }
                }
                Unit
            }
            17 -> {
                item as String
                Unit
            }
            18 -> {
                item as String
                Unit
            }
            19 -> {
                val state = item as SubscriptionState
                // InSubscribe maps to true, and every other state maps to false.
                val z = state == SubscriptionState.InSubscribe
                // When no subscriptionSync is set, the state is dropped.
                Logger.subscriptionSync?.let { sync ->
                    synchronized(sync) {
                        // Only the first known subscription state is applied while a listener is attached
                        if (sync.listener != null && !sync.released) {
                            if (sync.subscribed == null) {
                                sync.subscribed = z
                                sync.notifyChanged()
                            }
                        }
                    }
                }
                Unit
            }
            20 -> {
                // Prunes each Set-valued entry of the store to today's day string and stores how
                // many sets survived under ConfigKeys.countKey. Non-set values, the count itself
                // included, are skipped.
                val p = item as Store
                val c = ConfigKeys.countKey
                var i3: Long = 0
                for ((key, value2) in p.asMap().entries) {
                    if (value2 !is Set<*>) {
                        continue
                    } else {
                        val configKey = key as ConfigKey
                        val today = ConfigKeys.formatDay(System.currentTimeMillis())
                        // Keep only today's entry in each set; drop sets that don't contain today
                        if (value2.contains(today)) {
                            // Example: a set holding today and two earlier days becomes an
                            // unmodifiable one-element set holding just today, and the count rises
                            // by one.
                            val set = setOf<String>(today)
                            p.set(configKey, Collections.unmodifiableSet(HashSet(set)))
                            i3++
                        } else {
                            p.remove(configKey)
                        }
                    }
                }
                // With no surviving sets, the count key is removed rather than stored as zero; the
                // case then returns null.
                if (i3 == 0L) {
                    p.remove(c)
                } else {
                    p.set(c, i3)
                }
                null
            }
            21 -> {
                item as Observer
                Unit
            }
            22 -> {
                val w = item as StateItem
                val a = StateHolders.selection
                // Cases 22 to 24 clear the shared selection only when it currently equals the
                // given item; a different selection is left as it is.
                if (a.value == w) {
                    a.update(null)
                }
                Unit
            }
            23 -> {
                val x = item as CatalogItem
                val a3 = StateHolders.selection
                if (a3.value == x) {
                    a3.update(null)
                }
                Unit
            }
            24 -> {
                val y = item as FlagItem
                val a4 = StateHolders.selection
                if (a4.value == y) {
                    a4.update(null)
                }
                Unit
            }
            25 -> {
                val keyframes = item as AnimationKeyframes
                // Builds a 750 ms timeline: value 0 at 0 ms, 1.1 at 500 ms and 1.0 at 750 ms, so
                // the value passes 1.0 and then settles back on it.
                keyframes.durationMillis = 750
                keyframes.keyframe(0.0f, 0)
                keyframes.keyframe(1.1f, 500)
                keyframes.keyframe(1.0f, 750)
                Unit
            }
            26 -> {
                item as Dispatchable
                Unit
            }
            27 -> {
                item as StoreReadError
                // A read error yields a new Store constructed with true.
                ClassResolver.instance.resolve(SettingsStore::class.java).name()
                Process.myPid()
                Store(true)
            }
            28 -> {
                item as Dispatchable
                Unit
            }
            else -> {
                // Expects a list whose first two elements are numbers, truncated to Int: listOf(3,
                // 4.9) gives IntDimensions(3, 4). A shorter list throws IndexOutOfBoundsException.
                val list2 = item as List<*>
                IntDimensions((list2[0] as Number).toInt(), (list2[1] as Number).toInt())
            }
        }
    }
}
