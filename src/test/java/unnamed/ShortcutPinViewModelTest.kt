/*
 * Runs ShortcutPinViewModel under Robolectric and checks five of its behaviours. It tests how icon
 * and widget selections set the needPay flag, how a bubbles widget model's JSON content becomes a
 * bubbles config, what clearing the owning ViewModelStore deletes from the documents folder, and
 * the order in which an icon pack's apps come back. Each test builds its own view model, and setUp
 * first points AppContextHolder at the Robolectric application.
 */
package unnamed

import android.content.ComponentName
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem
import com.dalsaren.worldroid.ui.subject.install.widget.WidgetSelectionState
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.EditTemplateWidgetEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShortcutPinViewModelTest {
    /**
     * The Robolectric application, handed to AppContextHolder before every test and used to find
     * the external documents folder.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only its package name is used, as the package of the AppInfo attached to every test icon.
     */
    private val clock = ComponentName("com.example.clock", "com.example.clock.Main")

    @Before
    fun setUp() {
        // Set before each test so any code that reaches AppContextHolder sees this test's
        // application.
        AppContextHolder.application = app
    }

    @Test
    fun selectingMoreIconsThanTheThemeLetsFreeNeedsPay() {
        val viewModel = ShortcutPinViewModel()
        // As the theme's icon lock sets it (loadThemeIcons: iconlock_switch, iconlock_num).
        viewModel.limitEnabled = true
        // With a limit of 2, choosing 2 icons stays free and choosing a third needs payment.
        viewModel.maxIcons = 2
        val info = AppInfo("Clock", clock.packageName, ColorDrawable())
        // Builds three ThemeIconContent entries where index it is selected when it < selected:
        // icons(2) selects indexes 0 and 1, and icons(3) selects all three. Each call makes fresh
        // items, so no state carries over between updates.
        fun icons(selected: Int) = ArrayList<Any>(List(3) { ThemeIconContent(ThemeIconItem("i$it", "/i$it.png", it < selected, info)) })

        // Two selected is equal to maxIcons 2, so it is still within the free limit.
        viewModel.updateIconSelection(icons(2))
        assertFalse(viewModel.iconSelectionFlow.value.needPay)

        // Three selected is more than 2, so needPay turns true; all three entries are selected, so
        // selectAll is true as well.
        viewModel.updateIconSelection(icons(3))
        assertTrue(viewModel.iconSelectionFlow.value.needPay)
        assertTrue(viewModel.iconSelectionFlow.value.selectAll)
    }

    @Test
    fun aThemesBubblesWidgetIsSavedWithOneUnpoppedStatePerBubbleAndItsSoundsInItsPack() {
        // bubbleCount is given as the string "3". The audios are a comma-separated list of names
        // under folderPath "snd".
        val content = """{"bubblesData":{"bubbleCount":"3","audiosData":{"folderPath":"snd","audios":"a.mp3,b.mp3"}}}"""
        val model = WidgetModel("Bubbles", WidgetSizeType.small, WidgetType.bubbles, appendant = mapOf(AppendantKey.content to content), models = emptyList())
        // The model's folderPath is the prefix the sound paths are expected to be joined under:
        // "/pack" + "/snd/" + "a.mp3" gives "/pack/snd/a.mp3".
        model.folderPath = "/pack"

        // createWidget is a suspend function, so it runs in runBlocking. Each !! fails the test if
        // no widget or no bubbles config comes back.
        val bubbles = kotlinx.coroutines.runBlocking { ShortcutPinViewModel().createWidget(model) }!!.bubblesConfig!!

        // A count of "3" must give three entries, all false.
        assertEquals(listOf(false, false, false), bubbles.bubblesState)
        assertEquals(listOf("/pack/snd/a.mp3", "/pack/snd/b.mp3"), bubbles.audioList)
    }

    @Test
    fun closingTheInstallEmptiesItsCachesButKeepsTheirFolders() {
        val docs = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // Creates any missing parent folders and writes one character, so each file exists before
        // the store is cleared.
        fun file(path: String) = File(docs, path).apply { parentFile!!.mkdirs(); writeText("x") }
        val icon = file("cache/icons/a.png")
        val sound = file("audio_cache/b.mp3")
        // This file lies outside the cache and audio_cache folders and is expected to survive the
        // clear.
        val other = file("diy_saved/c.png")
        val store = ViewModelStore()
        // The provider creates the view model inside store, so store.clear() below calls the
        // model's onCleared.
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ShortcutPinViewModel::class.java]

        store.clear()

        assertFalse(icon.exists())
        assertFalse(sound.exists())
        // Only the files are removed; the icons folder itself must still be a directory.
        assertTrue(icon.parentFile!!.isDirectory)
        assertTrue(other.exists())
    }

    @Test
    fun aThemesIconPackListsItsAppsInTheAppSortOrderUnlistedFirst() {
        // The finally block stops the server and clears BaseUrls.PROPERTY, so later tests do not
        // inherit this server's address.
        val server = StubServer.startForApp()
        try {
            // A pack resource with id 7101 and a zip url; the arguments are positional, in the
            // constructor's order.
            val pack = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7101, null, "Pastel icons", false, "icon", 0, null,
                "https://cdn.app.example/catalog/pack/7001_icons.zip", emptyList())
            val apps = awaitWithMainLooper { ShortcutPinViewModel().loadSortedApps(pack) }
            // The exact order of the three package names is asserted, not just which packages are
            // present.
            assertEquals(listOf("com.example.notes", "com.android.chrome", "com.google.android.youtube"), apps)
        } finally {
            server.stop()
            System.clearProperty(BaseUrls.PROPERTY)
        }
    }

    @Test
    fun selectingAPayWidgetOfTheThemeNeedsPayAndAFreeOneDoesNot() {
        val viewModel = ShortcutPinViewModel()
        // Builds two BigThemeWidget entries that differ only in their pay flag.
        fun widget(pay: Boolean) = BigThemeWidget(ThemeWidgetItem(
            sizeType = WidgetSizeType.small,
            widgetDetailEntity = WidgetDetailEntity("local", "7001", "Pastel", mutableListOf(), false, EditTemplateWidgetEntity(items = emptyList())),
            bigWidget = BigWidget(WidgetModel("clock", WidgetSizeType.small, WidgetType.unknown, models = emptyList())),
            pay = pay,
            superscript = 0,
        ))
        // Writes _widgetsState directly, so the updater reads these two widgets: index 0 is free
        // and index 1 is paid.
        viewModel._widgetsState.value = listOf(widget(pay = false), widget(pay = true))

        // Selecting entry 0, the free widget, must report a selection that needs no payment.
        WidgetSelectionUpdater(viewModel, 0, 1).invoke(true)
        assertEquals(WidgetSelectionState(hasSelected = true, needPay = false), viewModel.widgetSelectionFlow.value)

        // Selecting entry 1, the paid widget, turns needPay true.
        WidgetSelectionUpdater(viewModel, 1, 1).invoke(true)
        assertEquals(WidgetSelectionState(hasSelected = true, needPay = true), viewModel.widgetSelectionFlow.value)
    }
}
