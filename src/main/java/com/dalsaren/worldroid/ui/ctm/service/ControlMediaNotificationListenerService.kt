/*
 * Chooses the one media player to show and publishes its state into MediaSessionState. After
 * connecting while enabled, the service listens for active-session changes, and every such change
 * or notification event calls refreshActiveSession. That method tries three sources in order.
 * First, active media sessions, each paired with its app's newest notification. Second, session
 * tokens carried in notification extras. Third, plain notifications that look like players, whose
 * buttons are guessed by keyword. A session result hooks the registry's shared callback onto that
 * controller, while a notification-only result detaches any controller and writes a fixed
 * snapshot. The companion's enabled flag gates all of it.
 */
package com.dalsaren.worldroid.ui.ctm.service

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Icon
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import unnamed.MediaCandidate
import unnamed.MediaSessionState
import unnamed.ControlMediaState
import unnamed.ScoredCandidate
import unnamed.ControlMediaNotificationSession
import unnamed.ControlMediaFallback
import unnamed.requestListenerRebind
import unnamed.widgetStateOf

class ControlMediaNotificationListenerService : NotificationListenerService() {

    /**
     * Lazy because a service has no usable context while its property initializers run, so
     * getSystemService must wait until first use.
     */
    private val sessionManager by lazy {
        getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    }
    /**
     * MediaSessionManager only answers getActiveSessions and registers the listener for an enabled
     * notification-listener component, which is why this component is passed to both.
     */
    private val componentName by lazy {
        ComponentName(this, ControlMediaNotificationListenerService::class.java)
    }
    /**
     * Held in a field so the same object can later be passed to
     * removeOnActiveSessionsChangedListener.
     */
    private val sessionsChangedListener = MediaSessionManager.OnActiveSessionsChangedListener {
        refreshActiveSession()
    }
    /**
     * True only after a successful add, so add and remove each run once per registration.
     */
    private var listenerRegistered = false

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Publishes the connected service so code outside it can reach the live instance.
        instance = this
        // When disabled, the service cleans up and asks to be unbound instead of staying connected
        // idle.
        if (enabled) {
            registerSessionListener()
        } else {
            unbindListener()
        }
    }

    override fun onListenerDisconnected() {
        // Cleared only if it still points at this object, so a newer instance that already
        // connected is not wiped out.
        if (instance === this) {
            instance = null
        }
        unregisterSessionListener()
        // Once disconnected no session can be observed, so stale player state is dropped.
        MediaSessionState.clear()
        if (enabled) {
            // Asks the system to reconnect while the feature is still enabled.
            requestListenerRebind(this)
        }
        super.onListenerDisconnected()
    }

    /**
     * Same cleanup as a disconnect, but with no rebind request.
     */
    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        unregisterSessionListener()
        MediaSessionState.clear()
        super.onDestroy()
    }

    /**
     * The posted notification itself is ignored; the whole notification list is re-read in
     * refreshActiveSession.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (enabled) {
            refreshActiveSession()
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        if (enabled) {
            refreshActiveSession()
        }
    }

    override fun onNotificationRankingUpdate(rankingMap: NotificationListenerService.RankingMap?) {
        if (enabled) {
            refreshActiveSession()
        }
    }

    private fun registerSessionListener() {
        if (!listenerRegistered) {
            // If the add throws, the flag stays false, so the next call tries to register again.
            listenerRegistered = runCatching {
                sessionManager.addOnActiveSessionsChangedListener(
                    sessionsChangedListener,
                    componentName
                )
                true
            }.getOrDefault(false)
        }
        // Runs even when already registered, so each connect republishes current state.
        refreshActiveSession()
    }

    private fun unregisterSessionListener() {
        // Skips removing a listener that was never added.
        if (!listenerRegistered) return
        runCatching {
            sessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener)
        }
        // Reset even if the remove threw, so a later register call adds a fresh listener.
        listenerRegistered = false
    }

    private fun unbindListener() {
        unregisterSessionListener()
        MediaSessionState.clear()
        // A failing unbind request is ignored; the registry is already cleared before it.
        runCatching {
            requestUnbind()
        }
    }

    private fun refreshActiveSession() {
        if (!enabled) return
        val activeSessionCandidates = mutableListOf<MediaCandidate>()
        // A throwing or null activeNotifications becomes an empty array, so later steps see no
        // notifications rather than failing.
        val notifications = runCatching {
            activeNotifications ?: emptyArray()
        }.getOrDefault(emptyArray())
        val sessions = runCatching {
            sessionManager.getActiveSessions(componentName)
        }.getOrDefault(emptyList())

        // The index is the session's position in the manager's list and breaks ties in
        // selectBestCandidate, where the lower index wins.
        sessions.forEachIndexed { index, controller ->
            val packageName = runCatching { controller.packageName }.getOrNull().orEmpty()
            // Metadata comes from the newest notification posted by the same package, or an empty
            // ControlMediaFallback when there is none.
            val matchingNotification = notifications
                .asSequence()
                .filter { it.packageName == packageName }
                .maxByOrNull { it.postTime }
            val metadata = matchingNotification?.let(::extractMetadata) ?: ControlMediaFallback()
            buildCandidate(controller, index, metadata)?.let(activeSessionCandidates::add)
        }

        var selected = selectBestCandidate(activeSessionCandidates)

        if (selected == null) {
            // Second source: notifications sorted newest first, so index 0 is the newest and wins
            // ties at equal priority.
            val mediaStyleCandidates = notifications
                .sortedByDescending { it.postTime }
                .mapIndexedNotNull { index, notification ->
                    val token = notification.notification.extras
                        ?.getParcelable<MediaSession.Token>("android.mediaSession")
                        ?: return@mapIndexedNotNull null

                    // A token whose controller cannot be built is skipped.
                    runCatching {
                        MediaController(this, token)
                    }.getOrNull()?.let { controller ->
                        buildCandidate(controller, index, extractMetadata(notification))
                    }
                }
            selected = selectBestCandidate(mediaStyleCandidates)
        }

        if (selected == null) {
            // Third source: no usable session at all, so players are detected from notification
            // content alone.
            val notificationCandidates = notifications
                .asSequence()
                .mapNotNull { sbn ->
                    val notification = sbn.notification
                    val style = notification.extras?.getString("android.template").orEmpty()
                    val isMediaStyle = style.contains("MediaStyle", ignoreCase = true)
                    val hasTransportCategory = notification.category == "transport"
                    // Three or more actions plus a non-blank title are taken to be transport
                    // buttons.
                    val hasMediaButtons = (notification.actions?.size ?: 0) >= 3 && notification.extras?.getCharSequence(
                        "android.title"
                    )?.isNotBlank() == true
                    val hasMediaSessionToken = notification.extras?.getParcelable<MediaSession.Token>("android.mediaSession") != null
                    // Any one of the four signals is enough to treat the notification as a player.
                    val isMediaCandidate = hasMediaSessionToken || hasTransportCategory || isMediaStyle || hasMediaButtons

                    if (!isMediaCandidate) return@mapNotNull null

                    val metadata = extractMetadata(sbn)
                    // A player with neither title nor artist is dropped.
                    if (metadata.title.isNotBlank() || metadata.artist.isNotBlank()) {
                        val actions = notification.actions ?: emptyArray()
                        // Each action is described by its title and icon resource name, lowercased for keyword matching.
                        val resources = actions.map { action ->
                            val pkg = sbn.packageName
                            // The icon's resource entry name is read from the posting package's
                            // own resources. Non-resource icons and lookup failures give an empty
                            // name.
                            val iconResName = runCatching {
                                val icon = action.getIcon()
                                if (icon != null) {
                                    val resourceIcon = icon.takeIf { it.type == Icon.TYPE_RESOURCE }
                                    if (resourceIcon != null) {
                                        createPackageContext(pkg, 0).resources.getResourceEntryName(resourceIcon.resId)
                                    } else {
                                        ""
                                    }
                                } else {
                                    ""
                                }
                            }.getOrDefault("")
                            val actionTitle = action.title?.toString().orEmpty()
                            (actionTitle + " " + iconResName).lowercase()
                        }
                        // Indices outside the action list are dropped, so later lookups through
                        // them stay in range.
                        val compactActionIndices = (notification.extras?.getIntArray("android.compactActions") ?: intArrayOf())
                            .filter { it in resources.indices }

                        // Returns the first action whose text contains any keyword, or null when
                        // none matches.
                        fun findAction(keywords: List<String>): Int? {
                            return resources.indexOfFirst { resourceName ->
                                keywords.any { keyword -> resourceName.contains(keyword) }
                            }.takeIf { it >= 0 }
                        }

                        // Without keyword matches and with 5 actions and compact indices [1,2,3],
                        // play is compact[3/2] = 2 at compact position 1, prev is compact[0] = 1
                        // and next is compact[2] = 3. With no compact indices, play is 5/2 = 2 and
                        // prev and next are its neighbours, 1 and 3.
                        val playIndex = findAction(PLAY_WORDS)
                            ?: compactActionIndices.getOrNull(compactActionIndices.size / 2)
                            ?: (resources.size / 2).coerceAtLeast(0)
                        val compactPlayPosition = compactActionIndices.indexOf(playIndex)
                        val prevIndex = findAction(PREVIOUS_WORDS)
                            ?: compactActionIndices.getOrNull(compactPlayPosition - 1)
                            ?: (playIndex - 1)
                        val nextIndex = findAction(NEXT_WORDS)
                            ?: compactActionIndices.getOrNull(compactPlayPosition + 1)
                            ?: (playIndex + 1)

                        // Each control is a lambda that sends the action's PendingIntent. It is
                        // null when the index has no action or the action has no intent.
                        val previous = actions.getOrNull(prevIndex)?.actionIntent?.let { intent ->
                            { intent.send() }
                        }
                        val play = actions.getOrNull(playIndex)?.actionIntent?.let { intent ->
                            { intent.send() }
                        }
                        val next = actions.getOrNull(nextIndex)?.actionIntent?.let { intent ->
                            { intent.send() }
                        }
                        // If the play slot's text contains a pause keyword, the button offers
                        // pause, so playback is taken to be running.
                        val isPlaying = resources.getOrNull(playIndex)?.let { name -> PAUSE_WORDS.any { name.contains(it) } } == true

                        // postTime is kept so the newest qualifying notification can be picked
                        // below.
                        ScoredCandidate(
                            ControlMediaNotificationSession(
                                metadata = metadata,
                                previous = previous,
                                play = play,
                                next = next,
                                isPlaying = isPlaying
                            ), sbn.postTime
                        )
                    } else {
                        null
                    }
                }
                .toList()

            val best = notificationCandidates.maxByOrNull { it.postTime }
            if (best == null) {
                // No player was found by any source, so all shared state is cleared.
                MediaSessionState.clear()
                return
            }

            val snapshot = best.snapshot
            // Detaches the previous session's callback so its updates stop reaching the registry.
            runCatching {
                MediaSessionState.controller?.unregisterCallback(MediaSessionState.callback)
            }
            MediaSessionState.controller = null
            MediaSessionState.session = snapshot
            // Reset because the snapshot carries its own metadata.
            MediaSessionState.fallbackInfo = ControlMediaFallback()
            MediaSessionState.screenAction = null
            // The handler is lazily created; it is checked first so that clearing the progress
            // runnable does not create it.
            if (MediaSessionState.handlerLazy.isInitialized()) {
                MediaSessionState.getHandler().removeCallbacks(MediaSessionState.progressTicker)
            }
            // A notification gives no playback position, so progress is 0 and both times keep
            // their defaults.
            val uiState = ControlMediaState(
                active = true,
                title = snapshot.metadata.title,
                artist = snapshot.metadata.artist,
                playing = snapshot.isPlaying,
                progress = 0f,
            )
            // UI state and widget state are written together so both show the same track.
            MediaSessionState.state.value = uiState
            MediaSessionState.displayState.value = widgetStateOf(uiState)
            return
        }

        val controller = selected.controller
        val metadata = selected.metadata
        val callback = MediaSessionState.callback
        // The callback moves only when the session token changes. The same session keeps its
        // single registration and is not registered twice.
        if (MediaSessionState.controller?.sessionToken != controller.sessionToken) {
            runCatching {
                MediaSessionState.controller?.unregisterCallback(callback)
            }
            // Stops progress updates that belong to the old session.
            MediaSessionState.getHandler().removeCallbacks(MediaSessionState.progressTicker)
            MediaSessionState.controller = controller
            runCatching {
                controller.registerCallback(callback, MediaSessionState.getHandler())
            }
        }
        // Clearing the snapshot makes the registry read from the live controller again.
        MediaSessionState.session = null
        MediaSessionState.fallbackInfo = metadata
        // Lets the registry run this selection again on demand.
        MediaSessionState.screenAction = ::refreshActiveSession
        MediaSessionState.update()
    }

    companion object {
        /**
         * Volatile so a write from one thread is seen by others without locking.
         */
        @Volatile
        var instance: ControlMediaNotificationListenerService? = null

        @Volatile
        var enabled: Boolean = false

        /**
         * Matched as substrings of the lowercased action title plus icon name, so a keyword can
         * match either one.
         */
        private val PLAY_WORDS = listOf(
            "play", "pause", "\u64ad\u653e", "\u6682\u505c", "\u518d\u751f",
            "\u4e00\u6642\u505c\u6b62", "\uc7ac\uc0dd", "\uc77c\uc2dc \uc815\uc9c0",
            "reproducir", "pausa", "putar", "jeda", "\u0e40\u0e25\u0e48\u0e19",
            "\u0e2b\u0e22\u0e38\u0e14"
        )
        private val PAUSE_WORDS = listOf(
            "pause", "\u6682\u505c", "\u4e00\u6642\u505c\u6b62", "\uc77c\uc2dc \uc815\uc9c0", "pausa",
            "jeda", "\u0e2b\u0e22\u0e38\u0e14"
        )
        private val PREVIOUS_WORDS = listOf(
            "previous", "prev", "skip_previous", "skip_back", "\u4e0a\u4e00", "\u524d\u3078",
            "\uc774\uc804", "anterior"
        )
        private val NEXT_WORDS = listOf(
            "next", "skip_next", "\u4e0b\u4e00", "\u6b21\u3078", "\ub2e4\uc74c", "siguiente",
            "berikutnya", "\u0e16\u0e31\u0e14\u0e44\u0e1b"
        )

        // Highest priority wins; on equal priority the lower index is kept.
        private fun selectBestCandidate(candidates: List<MediaCandidate>): MediaCandidate? =
            candidates.maxWithOrNull { current, other ->
                val byPriority = compareValues(current.priority, other.priority)
                // Comparing other.index to current.index inverts the order, so for two priority-4
                // candidates with indices 2 and 0, the one at 0 counts as larger.
                if (byPriority != 0) byPriority else compareValues(other.index, current.index)
            }

        // Title and text come from the notification extras, falling back to an "artist - title" ticker.
        private fun extractMetadata(sbn: StatusBarNotification): ControlMediaFallback {
            val extras = sbn.notification.extras
            val ticker = sbn.notification.tickerText?.toString().orEmpty()
            // For the ticker "Artist - Song", the separator is at 6, which gives title "Song" and
            // artist "Artist". The bounds require text on both sides of " - ", or the whole ticker
            // becomes the title.
            val separator = ticker.indexOf(" - ")
            val tickerParts = if (separator > 0 && separator < ticker.length - 3) {
                Pair(ticker.substring(separator + 3).trim(), ticker.substring(0, separator).trim())
            } else {
                Pair(ticker.trim(), "")
            }
            val title = extras?.getCharSequence("android.title")?.toString().orEmpty()
                .ifBlank { tickerParts.first }
            // The text extra is preferred; subText is used only when the text is missing or blank.
            val text = sequenceOf("android.text", "android.subText")
                .firstNotNullOfOrNull { key ->
                    extras?.getCharSequence(key)?.toString()?.takeIf { it.isNotBlank() }
                }
                .orEmpty()
            val artist = text.ifBlank { tickerParts.second }
            return ControlMediaFallback(title, artist)
        }

        // Playing ranks above transitional states, which rank above paused; other states are skipped.
        private fun buildCandidate(controller: MediaController, index: Int, metadata: ControlMediaFallback): MediaCandidate? {
            // A missing playback state or a failing read gives null, which lands in the -1 branch
            // and drops the controller.
            val state = runCatching { controller.playbackState?.state }.getOrNull()
            val priority = when (state) {
                PlaybackState.STATE_PLAYING -> 4
                PlaybackState.STATE_BUFFERING,
                PlaybackState.STATE_CONNECTING,
                PlaybackState.STATE_FAST_FORWARDING,
                PlaybackState.STATE_REWINDING,
                PlaybackState.STATE_SKIPPING_TO_NEXT,
                PlaybackState.STATE_SKIPPING_TO_PREVIOUS,
                PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM -> 3
                PlaybackState.STATE_PAUSED -> 2
                else -> -1
            }
            if (priority < 0) {
                return null
            }
            return MediaCandidate(controller, priority, index, metadata)
        }
    }
}
