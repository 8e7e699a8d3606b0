/*
 * Starts a stub server for the app, builds a BulletinViewModel and checks that the bulletins it
 * publishes follow the server's articles in order, image URL and colour. The items are not there
 * right after construction, so the main looper runs until the flow's list is non-empty. Teardown
 * stops the server and clears the base-URL property.
 */
package com.dalsaren.worldroid.ui.bulletin

import androidx.compose.ui.graphics.Color
import com.dalsaren.worldroid.utils.network.BaseUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.AppContextHolder
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BulletinViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The articles request carries the device's id, which a device always has.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the base-URL property after the server stops, so no address set for this test
        // carries into the next one.
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun bulletinsAreTheArticlesServersArticlesInTheirOrder() {
        val viewModel = BulletinViewModel()
        idleMainUntil { viewModel.bulletinsFlow.value.items.isNotEmpty() }

        val items = viewModel.bulletinsFlow.value.items
        // Ids 2, 1, 3 show that the server's order is kept rather than sorted by id.
        assertEquals(listOf(2, 1, 3), items.map { it.id })
        assertEquals("https://cdn.app.example/articles/wallpaper.png", items[0].imgUrl)
        assertEquals(Color(0xFF4FC3F7), items[0].color)
    }
}
