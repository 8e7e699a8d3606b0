package unnamed

import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ControlCenterAssetsTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = app
    }

    @After
    fun tearDown() {
        ControlCenterAccessibilityService.instance?.disable()
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun applyingACatalogThemeInstallsItsPackIntoTheControlCentre() {
        val service = Robolectric.buildService(ControlCenterAccessibilityService::class.java).create().get()
        service.onServiceConnected()
        // The catalog's control theme "Glass panel" (stubs/data/catalog/widget_themes.json) and its resources.
        val theme = ThemeContent(7004, 12, "Glass panel", listOf(6001, 6002), null, null, false, 0, null, null, null, emptyList(), null, null, null)
        val viewModel = ThemeListViewModel()

        viewModel.apply(app, theme)
        idleMainUntil { viewModel.status.value[7004] in setOf("Applied", "Install failed") }

        assertEquals("Applied", viewModel.status.value[7004])
        assertEquals(listOf("wifi", "flashlight", "volume"), service.overlay!!.requestState.model!!.items.map { it.typeName })
    }
}
