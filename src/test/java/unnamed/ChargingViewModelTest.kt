/*
 * Builds a ChargingViewModel the way the detail route does. ChargingAnimationHelper.createState
 * makes a snapshot, the snapshot is put in ChargingDetailSnapshot.snapshots under an id, and the
 * SavedStateHandle carries only that id. The view model then downloads the page's videos from the
 * stub server, and saveVideoSetting writes the chosen one through OverlayController.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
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
class ChargingViewModelTest {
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

    /**
     * Builds a detail whose video URL and theme_detail_id both come from id. Every other field is
     * left empty, false, null or zero.
     */
    private fun detail(id: Long) = WallPaperResp.Content.Detail(
        "https://cdn.app.example/catalog/wall/$id.mp4", "", "", "", "w$id", false, "", null, 0, id, "")

    @Test
    fun theDetailPageOpensOnTheTappedVideoAndSavesItAsTheChargingAnimation() {
        val details = listOf(detail(9004), detail(9005))
        // details[1] is passed as the tapped item, so the view model must open at index 1 over
        // both details.
        val snapshot = ChargingAnimationHelper.createState(details, details[1], EntryType.ENTER_WALL, 3L)!!
        ChargingDetailSnapshot.snapshots["s1"] = snapshot
        val viewModel = ChargingViewModel(SavedStateHandle(mapOf("snapshotId" to "s1")))
        assertEquals(1, viewModel.selectedIndex)
        assertEquals(details, viewModel.itemList.value)

        // The page's videos download; the tapped one is set as the charging animation, sound on
        idleMainUntil { viewModel.itemStates[1] == ItemState.READY }
        assertTrue(awaitWithMainLooper { viewModel.saveVideoSetting(1) })

        // The saved setting must point at index 1's downloaded, non-empty file, typed VIDEO, with
        // displayMusic true.
        val saved = runBlocking { OverlayController.loadSetting() }!!
        assertEquals(viewModel.videoPaths[1], saved.resourcePath)
        assertTrue(File(saved.resourcePath!!).length() > 0)
        assertEquals(ChargingResourceType.VIDEO, saved.resourceType)
        assertEquals(true, saved.displayMusic)
    }
}
