/*
 * Tests SaveResultViewModel directly, with no UI. Each view model is created through a
 * ViewModelProvider over its own ViewModelStore. Its SavedStateHandle holds the JSON-encoded
 * SaveCompleteParams under "data", plus any extra keys. Clearing a store triggers the view model's
 * cleanup, which the DIY file test relies on. The widget test runs against the stub server and
 * waits for the loaded items.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** SaveResultViewModel's own rules: the control-theme rating check once per entry, the DIY file kept only when handed over, recommendations after a widget save. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SaveResultViewModelTest {
    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Gson serialises params into "data"; extra entries such as "diy_file_transferred" are added
     * beside it.
     */
    private fun handle(params: SaveCompleteParams, vararg extra: Pair<String, Any?>) =
        SavedStateHandle(mapOf("data" to Gson().toJson(params)) + extra)

    /** A view model in its own store, as a back-stack entry holds it; clearing the store clears it. */
    private fun inStore(store: ViewModelStore, handle: SavedStateHandle): SaveResultViewModel =
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveResultViewModel(handle) as T
        })[SaveResultViewModel::class.java]

    @Test
    fun aControlThemeSaveAsksForARatingOncePerEntry() {
        val h = handle(SaveCompleteParams(type = SavedResultType.CONTROL_THEME))
        // Creating the first view model counts one rating trigger.
        assertTrue(inStore(ViewModelStore(), h).isSavingFlow.value)
        assertEquals(1, ScoreManager.record.triggerCount)
        // The same entry rebuilt (process restore) does not count or ask again.
        assertFalse(inStore(ViewModelStore(), h).isSavingFlow.value)
        assertEquals(1, ScoreManager.record.triggerCount)
        // Runs any work still posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDiyFileIsDeletedOnLeavingUnlessHandedOver() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "diy-save").apply { mkdirs() }
        val kept = File(dir, "kept.png").apply { writeText("x") }
        val dropped = File(dir, "dropped.png").apply { writeText("x") }

        val handedOver = ViewModelStore()
        inStore(handedOver, handle(SaveCompleteParams(type = SavedResultType.DIY, diyPath = kept.path), "diy_file_transferred" to true))
        // Clearing the store clears the view model; the handed-over file must survive that.
        handedOver.clear()
        assertTrue(kept.exists())

        val left = ViewModelStore()
        // Without the handover key, clearing the store must delete the file.
        inStore(left, handle(SaveCompleteParams(type = SavedResultType.DIY, diyPath = dropped.path)))
        left.clear()
        assertFalse(dropped.exists())
        assertTrue(dir.exists()) // the folder stays while another file is in it
    }

    @Test
    fun aWidgetSaveListsTheCatalogsRecommendedWidgets() {
        val server = StubServer.startForApp()
        try {
            val vm = inStore(ViewModelStore(), handle(SaveCompleteParams(type = SavedResultType.WIDGET, contentTypes = listOf("widget"))))
            // Waits for a non-empty list and for loading to end, so the check sees the finished
            // result.
            idleMainUntil { vm.itemsFlow.value.isNotEmpty() && !vm.isLoadingFlow.value }
            // Every recommended item must be a ThemeResource in the widget category.
            assertTrue(vm.itemsFlow.value.all { it is ThemeResource && it.category == MaterialCategory.WIDGET })
        } finally {
            server.stop()
            System.clearProperty(BaseUrls.PROPERTY)
        }
    }
}
