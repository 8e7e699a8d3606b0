/*
 * Checks CutoutResultLoader.loadCutoutResult against the stub server for a readable and an
 * unreadable image. Host counts onResult calls and keeps the last error. cutOut runs the load on
 * Dispatchers.IO while driving the main looper until both the launched job and the view model's
 * resultJob are inactive. A success must fill WidgetRenderUtils.cutoutBitmap and raise the stored
 * cutout count by one. A failure must report the cutout_exception string, leave the bitmap null
 * and keep the count unchanged.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutResultLoaderTest {
    private lateinit var server: StubServer

    private class Host : CutoutHost {
        var results = 0
        /**
         * Last message passed to showError; null means none was shown.
         */
        var error: String? = null
        override fun onResult(value: Any?) { results++ }
        override fun showError(message: String) { error = message }
    }

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
        WidgetRenderUtils.cutoutBitmap = null
    }

    /**
     * Reads the stored count once; a missing key counts as 0.
     */
    private fun cutoutNum(): Int = runBlocking {
        val prefs: Preferences = DataStores.localConfigStore(RuntimeEnvironment.getApplication()).data.first()
        prefs[DataStores.CUTOUT_NUM_KEY] ?: 0
    }

    /** Runs the cutout call off the main thread while the main looper runs what it posts. */
    private fun cutOut(url: String, viewModel: CutoutViewModel, host: Host) {
        // The load runs off the main thread so the main looper stays free to run what the load
        // posts.
        val job = CoroutineScope(Dispatchers.IO).launch {
            CutoutResultLoader.loadCutoutResult(RuntimeEnvironment.getApplication(), url, viewModel, host)
        }
        // Waits for both jobs to end; a null resultJob counts as finished.
        idleMainUntil { !job.isActive && viewModel.resultJob?.isActive != true }
        // One more idle runs anything the last job posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePicturesForegroundComesBackCutOutAndAFreeCutoutIsCounted() {
        // Compared against the value read before the load, so the check does not depend on what
        // count the store starts with.
        val before = cutoutNum()
        val viewModel = CutoutViewModel()
        val host = Host()

        cutOut("https://cdn.app.example/cutout/red-square.png", viewModel, host)

        assertNull(host.error)
        assertEquals(1, host.results)
        val cutout = WidgetRenderUtils.cutoutBitmap!!
        // The top byte is the alpha, and it must be 0 at the corner, so the background there is
        // cut away.
        assertEquals(0, cutout.getPixel(0, 0) ushr 24)
        // A pixel inside the foreground must keep this exact fully opaque colour.
        assertEquals(0xFFD02020.toInt(), cutout.getPixel(10, 7))
        assertEquals(before + 1, cutoutNum())
    }

    @Test
    fun anImageTheServerCannotReadShowsTheCutoutErrorAndCountsNothing() {
        val before = cutoutNum()
        val viewModel = CutoutViewModel()
        val host = Host()

        cutOut("https://cdn.app.example/cutout/none.png", viewModel, host)

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cutout_exception), host.error)
        assertEquals(0, host.results)
        assertNull(WidgetRenderUtils.cutoutBitmap)
        assertEquals(before, cutoutNum())
    }
}
