package com.dalsaren.worldroid.ui.ctm.install

import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.dalsaren.worldroid.utils.network.BaseUrls
import stubs.StubServer
import unnamed.AppContextHolder
import unnamed.ControlThemeInstaller
import unnamed.ServiceQueries
import unnamed.awaitWithMainLooper

@RunWith(RobolectricTestRunner::class)
class ControlThemeInstallTest {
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

    private fun resource(id: Long, url: String) =
        GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null, "r$id", false, "", 0, null, url, emptyList())

    @Test
    fun installingAThemeAppliesItsLayoutToTheControlCentrePanel() {
        val service = Robolectric.buildService(ControlCenterAccessibilityService::class.java).create().get()
        service.onServiceConnected()
        val theme = ThemeContent(60, null, "Glass", listOf(6001), null, null, false, null, null, null, null, emptyList(), null, null, null)
        val params = ControlThemeInstallScreenParams(theme, resource(6001, "https://cdn.app.example/catalog/ctm/6001.zip"),
            resource(6002, "https://cdn.app.example/catalog/wall/9001.png"))

        val folder = awaitWithMainLooper { ControlThemeInstaller.install(params) }
        ControlThemeInstaller.apply(app, folder.path)

        assertEquals(folder.path, ServiceQueries.queryWindowName(app))
        assertEquals(listOf("wifi", "flashlight", "volume"), service.overlay!!.requestState.model!!.items.map { it.typeName })
    }
}
