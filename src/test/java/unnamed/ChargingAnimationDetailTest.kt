package unnamed

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ChargingAnimationDetailTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private fun detail(id: Long) = WallPaperResp.Content.Detail(
        "https://cdn.app.example/catalog/wall/$id.mp4", "", "", "", "w$id", false, "", null, 0, id, "")

    @Test
    fun theOpenedDetailIsSavedAsTheChargingAnimation() {
        val details = listOf(detail(9004), detail(9005))
        // A copy of the tapped detail (another instance, same id) opens the page on it.
        val snapshot = ChargingAnimationHelper.createState(details, details[1].copy(), EntryType.ENTER_WALL, 3L)!!
        assertEquals(1, snapshot.initialIndex)

        awaitWithMainLooper { ChargingAnimations.apply(snapshot.details[snapshot.initialIndex], ChargingSaveSetting(open = false)) }

        val saved = runBlocking { OverlayController.loadSetting() }!!
        assertEquals(true, saved.open)
        assertEquals(ChargingResourceType.VIDEO, saved.resourceType)
        assertTrue(saved.resourcePath!!, File(saved.resourcePath!!).length() > 0)
    }
}
