/*
 * Checks that the notification listener service publishes a media card to MediaSessionState. The
 * card comes from an active media session controller or, when there is none, from a
 * transport-category notification's text and action buttons. Each connected test turns the service
 * on through the static enabled flag in connectedService. It then reads stateFlow,
 * displayStateFlow, controller or the session snapshot. reset runs after every test because the
 * enabled flag and MediaSessionState are static and outlive a single test. The disabled case skips
 * the flag and expects the service to unbind.
 */
package com.dalsaren.worldroid.ui.ctm.service

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ControlMediaState
import unnamed.MediaSessionState

@RunWith(RobolectricTestRunner::class)
class ControlMediaNotificationListenerServiceTest {
    /**
     * Sessions, controllers and pending intents are all built against this application, so
     * shadowOf(app) can later see the broadcasts the buttons send.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both fields are process-wide, so leaving them set would carry an enabled service or a
     * published card into the next test.
     */
    @After
    fun reset() {
        ControlMediaNotificationListenerService.enabled = false
        MediaSessionState.clear()
    }

    private fun connectedService(): ControlMediaNotificationListenerService {
        // The flag must be on before onListenerConnected runs, otherwise the service unbinds and
        // publishes only an inactive card, as the disabled test shows.
        ControlMediaNotificationListenerService.enabled = true
        val service = Robolectric.buildService(ControlMediaNotificationListenerService::class.java).create().get()
        // create() only runs onCreate, so the test calls onListenerConnected itself to make the
        // service read sessions and notifications.
        service.onListenerConnected()
        return service
    }

    /**
     * The real MediaSession only supplies a token; the shadow then sets the package, a playback
     * state at position 30_000 ms and speed 1 with only ACTION_PLAY_PAUSE, and metadata with
     * artist "Band" and a duration of 120_000 ms.
     */
    private fun controller(pkg: String, state: Int, title: String): MediaController {
        val session = MediaSession(app, pkg)
        val controller = MediaController(app, session.sessionToken)
        shadowOf(controller).setPackageName(pkg)
        shadowOf(controller).setPlaybackState(
            PlaybackState.Builder().setState(state, 30_000, 1f).setActions(PlaybackState.ACTION_PLAY_PAUSE).build()
        )
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").putLong(MediaMetadata.METADATA_KEY_DURATION, 120_000).build()
        )
        return controller
    }

    @Test
    fun playingSessionBecomesTheMediaCard() {
        val sessions = app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        // The paused controller is registered first, so the card must come from the later playing
        // one and not from list order.
        shadowOf(sessions).addController(controller("com.paused.player", PlaybackState.STATE_PAUSED, "Old song"))
        val playing = controller("com.music.player", PlaybackState.STATE_PLAYING, "Song")
        shadowOf(sessions).addController(playing)

        connectedService()

        assertSame(playing, MediaSessionState.controller)
        val card = MediaSessionState.stateFlow.value as ControlMediaState
        assertEquals("Song", card.title)
        assertEquals("Band", card.artist)
        assertTrue(card.playing)
        assertTrue(card.active)
        // A duration of 120_000 ms is two minutes and is shown as "2:00".
        assertEquals("2:00", card.totalTime)
        // The position of 30_000 ms over the 120_000 ms duration gives 0.25.
        assertEquals(0.25f, card.progress, 0.02f)
        // With a single source, the display flow carries the same card as stateFlow.
        assertEquals(card, MediaSessionState.displayStateFlow.value)
    }

    @Test
    fun playerNotificationWithoutSessionGivesTitleArtistAndButtons() {
        val service = connectedService()
        // Each button gets its own request code n and action "media.n", so the broadcast action
        // shows which button fired.
        val intent = { n: Int -> PendingIntent.getBroadcast(app, n, Intent("media.$n"), PendingIntent.FLAG_IMMUTABLE) }
        val notification = Notification.Builder(app, "music")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("Night drive")
            .setContentText("Synth Band")
            .setCategory(Notification.CATEGORY_TRANSPORT)
            .addAction(Notification.Action.Builder(null, "Previous", intent(1)).build())
            .addAction(Notification.Action.Builder(null, "Pause", intent(2)).build())
            .addAction(Notification.Action.Builder(null, "Next", intent(3)).build())
            .build()
        // The notification sits among the active notifications under package "com.radio" with id
        // 7.
        shadowOf(service).addActiveNotification("com.radio", 7, notification)
        // The argument is null, so the card can only come from the service reading the active
        // notifications itself.
        service.onNotificationPosted(null)

        val card = MediaSessionState.stateFlow.value as ControlMediaState
        assertEquals("Night drive", card.title)
        assertEquals("Synth Band", card.artist)
        assertTrue(card.playing) // the middle button offers "Pause"
        // The snapshot holds the button callbacks; invoking next must send the third action, so
        // the last broadcast is "media.3".
        val snapshot = MediaSessionState.session!!
        assertNotNull(snapshot.previous)
        snapshot.next!!.invoke()
        assertEquals("media.3", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun aPlayerWithOnlyPauseAndSkipHasNoPreviousButton() {
        val service = connectedService()
        val intent = { n: Int -> PendingIntent.getBroadcast(app, n, Intent("media.$n"), PendingIntent.FLAG_IMMUTABLE) }
        val notification = Notification.Builder(app, "music")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("Morning news")
            .setContentText("City Radio")
            .setCategory(Notification.CATEGORY_TRANSPORT)
            .addAction(Notification.Action.Builder(null, "Pause", intent(1)).build())
            .addAction(Notification.Action.Builder(null, "Skip", intent(2)).build())
            .build()
        shadowOf(service).addActiveNotification("com.radio", 7, notification)
        service.onNotificationPosted(null)

        val snapshot = MediaSessionState.session!!
        assertNull(snapshot.previous) // not the pause button again
        snapshot.next!!.invoke()
        // Skip was built with request code 2, so firing next broadcasts "media.2".
        assertEquals("media.2", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun disabledServiceUnbindsAndPublishesNothing() {
        val sessions = app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        shadowOf(sessions).addController(controller("com.music.player", PlaybackState.STATE_PLAYING, "Song"))
        val service = Robolectric.buildService(ControlMediaNotificationListenerService::class.java).create().get()
        service.onListenerConnected()
        assertEquals(1, shadowOf(service).unbindRequestCount)
        assertFalse((MediaSessionState.stateFlow.value as ControlMediaState).active)
    }
}
