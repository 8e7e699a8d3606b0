/*
 * Tests how StickerViewModel loads sticker modules and turns the pending widget's stickers into
 * sticker JSON. The model first finds nothing in the empty data store. Then the catalog is stored
 * and prefetchModules is called, the status moves to StickerLoaded, and a new fetch lists only the
 * sticker module. Finally a canvas twice the widget's width makes loadStickers scale the widget's
 * sticker by 2 and write it back as JSON.
 */
package unnamed

import androidx.compose.ui.unit.IntSize
import androidx.datastore.preferences.core.edit
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.widget.entity.sticker.StickerElement
import com.dalsaren.worldroid.widget.entity.sticker.WidgetScreen
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StickerViewModelTest {
    @After
    fun tearDown() {
        // The pending widget is a shared singleton, cleared so the next test starts without it.
        PendingWidgetHolder.pendingWidget = null
    }

    @Test
    fun theStickerModelListsTheStickerModulesAndStartsFromTheHandedOverWidgetsStickers() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        // Two catalog items: 455 holds a module named "Strokes", and 421 holds "Cute" with the
        // single resource "Star".
        val modules = """[{"id":455,"name":"p","superscript":0,"basic_modules":[{"id":2,"name":"Strokes","channels":[],"user_group":[],"resources":[]}]},
              {"id":421,"name":"s","superscript":0,"basic_modules":[{"id":1,"name":"Cute","channels":[],"user_group":[],"resources":[
                {"id":11,"name":"Star","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"t","url":"u","user_group":[]}]}]}]"""
        val widget = WidgetModel("Hello", WidgetSizeType.small, WidgetType.unknown, models = emptyList())
        // A 158x158 widget screen with one sticker element; the asserts below tie its 30 to the
        // sticker's width and its 90 to its rotation.
        widget.widgetScreen = WidgetScreen(158, 158, "", listOf(StickerElement(10, 20, 30, 40, 0, "star", "/stickers/star.png", 90)))
        PendingWidgetHolder.pendingWidget = widget

        // Nothing stored yet: the model's own fetch finds no sticker modules
        val viewModel = StickerViewModel()
        // Loaded with an empty list is the result when the data store has no catalog yet.
        idleMainUntil { viewModel.status.value == InitStatus.Loaded }
        assertTrue(viewModel.stickerListFlow.value.isEmpty())
        // The start's fetch stores and announces the catalog's modules: the model hears of it, and a
        // new fetch lists the sticker module (421) only
        runBlocking { DataStores.remoteConfigStore(app).edit { it[DataStores.RESOURCES_KEY] = modules } }
        // The catalog must be written to the store before prefetchModules runs, so the model's
        // later fetch finds it.
        runBlocking { GeniusResourceRepo.prefetchModules(listOf(GeniusResp.GeniusRespItem(emptyList(), 421, "s", 0)), false) }
        idleMainUntil { viewModel.status.value == InitStatus.StickerLoaded }
        awaitWithMainLooper { viewModel.fetchStickers() }
        assertEquals(listOf("Cute"), viewModel.stickerListFlow.value.map { it.name })
        assertEquals(listOf("Star"), viewModel.stickerListFlow.value.single().resources.map { it.name })

        // A canvas twice the widget's width: the widget screen's stickers become the widget's sticker JSON at scale 2
        val widthPx = DensityUtils.dpToPx(app, 158)
        viewModel.lastSize = IntSize(widthPx * 2, widthPx * 2)
        viewModel.loadStickers()
        assertEquals(2.0, viewModel.scaleFlow.value, 0.0)
        val edited = viewModel.selectedWidgetFlow.value!!.widgetEntity
        // The sticker JSON is written asynchronously, so the test waits until it is set.
        idleMainUntil { edited.customize?.stickerJson != null }
        val sticker = Gson().fromJson(edited.customize!!.stickerJson, Array<com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState>::class.java).single()
        assertEquals("/stickers/star.png", sticker.originalPath)
        // The element's 30 dp in pixels, doubled by the scale, within half a pixel.
        assertEquals(DensityUtils.dpToPx(app, 30) * 2f, sticker.baseWidth, 0.5f)
        assertEquals(90f, sticker.rotation, 0f)
    }
}
