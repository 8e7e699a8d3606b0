/*
 * Tests the feedback action with a Launcher that records intents or throws on demand. One run
 * succeeds, and the test checks the mail intent's action, address, subject and body. The other run
 * makes the launch throw and checks the failure callback and the toast. The callbacks count their
 * calls, and the one a test doesn't expect calls error() so it fails the test if reached.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import com.dalsaren.worldroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SendFeedbackActionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Keeps what it is asked to launch; fails like a device with no mail app when told to. */
    private class Launcher(val fail: Boolean) : ActivityResultLauncher<Intent>() {
        // Every intent that launched without throwing, in order.
        val launched = mutableListOf<Intent>()
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            // The throw comes before recording, so a failing Launcher records nothing.
            if (fail) throw ActivityNotFoundException()
            launched += input
        }
        override fun unregister() {}
        // The abstract class requires a contract, but these tests never use it.
        override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
    }

    @Before
    fun setUp() {
        AppContextHolder.application = app
    }

    /**
     * The six flags and the message "Widgets vanish" are passed positionally in the order the
     * action takes them. The body assertion below depends on both.
     */
    private fun action(launcher: Launcher, sent: () -> Unit, failed: () -> Unit, logger: AnalyticsLogger) =
        SendFeedbackAction(app, null, launcher, sent, failed,
            mutableStateOf(true), mutableStateOf(false), mutableStateOf(true), mutableStateOf(false),
            mutableStateOf(false), mutableStateOf(true), mutableStateOf("Widgets vanish"), logger)

    @Test
    fun feedbackStartsTheMailIntentWithTheChosenTopics() {
        val launcher = Launcher(fail = false)
        var sent = 0
        val logger = AnalyticsLogger(0L)
        action(launcher, { sent++ }, { error("failed") }, logger).invoke()

        val mail = launcher.launched.single()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(app.getString(R.string.dalsaren_android_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body opens with the chosen topics, each followed by a comma and space, then a
        // newline, then the typed message.
        assertTrue(body, body.startsWith("Feedback: Program error, Feature design,\nWidgets vanish\n"))
        assertTrue(body, body.contains("App code:"))
        assertEquals(1, sent)
        // The logger starts at timestamp 0, so any positive value shows the action stamped it.
        assertTrue(logger.timestamp > 0L)
    }

    @Test
    fun withoutAMailAppItToastsAndReportsTheFailure() {
        var failed = 0
        action(Launcher(fail = true), { error("sent") }, { failed++ }, AnalyticsLogger(0L)).invoke()
        // This runs any work the failure path posted to the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, failed)
        assertEquals(app.getString(R.string.send_email_failed), ShadowToast.getTextOfLatestToast())
    }
}
