package unnamed

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.work.WorkInfo
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import android.view.WindowManager
import com.dalsaren.worldroid.R
import org.robolectric.shadows.util.DataSource
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.TestWidgets
import com.dalsaren.worldroid.ui.AppStartType
import com.dalsaren.worldroid.ui.MainStartParams
import com.dalsaren.worldroid.ui.WidgetSkipType
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs
import com.dalsaren.worldroid.ui.edit.EditWidgetInfo
import com.dalsaren.worldroid.ui.edit.EditWidgetViewModel
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import java.io.File
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import stubs.StubServer
import com.dalsaren.worldroid.utils.network.BaseUrls
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditWidgetScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer
    private var controller: org.robolectric.android.controller.ActivityController<HiltTestActivity>? = null

    @Before
    fun setUp() {
        // The native runtime looks up its JNI constants (FileDescriptor, the java.nio buffers) once, on first use, with the JNIEnv of
        // whichever thread came last: the preview's image places decoding at once on Dispatchers.IO can hand it another thread's,
        // and the JVM aborts (Class not found: java/nio/ShortBuffer) or hangs. One decode on the test's thread does it first.
        BitmapFactory.decodeFile(folder.newFile().path)
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        // The screen goes, and its last frames are drawn, before the next test's screen starts
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
        UserInfoSync.userInfoState.value = null
    }

    @Test
    fun aTextACroppedPhotoAndAStickerAreChangedAndSavedIntoMyWidgets() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val widget = folder.newFolder("hello")
        File(widget, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Hello","components":[
              {"type":"text","size":{"x":40,"y":20},"content":{"text":"Hi","replaceKey":"text1","textColor":"#FF000000","fontSize":"12"}}]}"""
        )
        fun png(name: String, width: Int, height: Int) = folder.newFile(name).also { f ->
            f.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val photo = png("photo.png", 400, 200)
        // The sticker module's sticker, downloaded from the file host when its tile is tapped
        val star = "https://cdn.app.example/catalog/img/5001.png"
        val thumbnail = Uri.fromFile(png("star.png", 8, 8)).toString()
        runBlocking {
            DataStores.remoteConfigStore(app).edit {
                it[DataStores.RESOURCES_KEY] = """[{"id":455,"name":"p","superscript":0,"basic_modules":[{"id":2,"name":"Strokes","channels":[],"user_group":[],"resources":[
                    {"id":21,"name":"Stroke","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"$thumbnail","url":"$star","user_group":[]}]}]},
                  {"id":421,"name":"s","superscript":0,"basic_modules":[{"id":1,"name":"Cute","channels":[],"user_group":[],"resources":[
                    {"id":11,"name":"Star","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"$thumbnail","url":"$star","user_group":[]}]}]}]"""
            }
        }
        val args = EditWidgetArgs(info = EditWidgetInfo("res-screen", "Hello", null, null, listOf(widget.path), 0, "Hello #1", false))
        val activity = hostEditor(args) {
            composable("crop_image") { CropImageScreen(navigator, CropImageRoute(Uri.fromFile(photo).toString(), 0.75f)) }
            composable("widget_add_sticker") { StickerScreen.show(navigator) }
            composable("save_complete/{data}") {}
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { nodes(root).any { it.hasText("Hello #1") } && nodes(root).any { it.hasText("text1") } }

        // A text
        nodes(root).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Good morning"))
        shadowOf(Looper.getMainLooper()).idle()
        // A photo (as the picker hands it to the crop screen), cut and handed back
        navigator.navigate("crop_image")
        idleMainUntil { nodes(root).any { it.hasText("Crop") } }
        click(nodes(root).first { it.hasText("Crop") && it.config.contains(SemanticsActions.OnClick) })
        idleMainUntil { navigator.currentDestination?.route == "edit_widget" && nodes(root).any { it.hasText("Sticker") } }
        // A sticker of the catalog's sticker module
        click(nodes(root).first { it.hasText("Sticker") && it.config.contains(SemanticsActions.OnClick) })
        idleMainUntil { nodes(root).any { it.described("Star") } && nodes(root).none { it.described("subscribe") } }
        assertTrue(nodes(root).none { it.described("Stroke") })
        click(nodes(root).first { it.described("Star") && it.config.contains(SemanticsActions.OnClick) })
        idleMainUntil { navigator.currentBackStackEntry?.let { ViewModelProvider(it)[StickerViewModel::class.java].elementList.value.isNotEmpty() } == true }
        click(nodes(root).first { it.hasText("Save") && it.config.contains(SemanticsActions.OnClick) })
        idleMainUntil { navigator.currentDestination?.route == "edit_widget" && nodes(root).any { it.hasText("Save") } }
        click(nodes(root).first { it.hasText("Save") && it.config.contains(SemanticsActions.OnClick) })

        var saved: SavedWidgetEntity? = null
        idleMainUntil {
            saved = runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.firstOrNull { it.resourceId == "res-screen" }
            saved != null
        }
        assertEquals("Hello", saved!!.resourceName)
        assertEquals("small", saved!!.sizeType)
        val customize = com.google.gson.Gson().fromJson(saved!!.customize, WidgetCustomize::class.java)
        assertEquals("Good morning", customize.replaceTextMap["text1"])
        // 400x200 cut at 3:4 is 150x200
        val cropped = File(app.getExternalFilesDir(null), customize.photoMap["replaceImage"]!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(150, cropped.width)
        assertEquals(200, cropped.height)
        // The Save draws the stickers into a picture of the widget's width (small: 158dp)
        assertEquals(DensityUtils.dpToPx(app, 158), BitmapFactory.decodeFile(customize.stickerPath!!).width)
        // The sticker is the file downloaded for the tapped tile
        val stickerFile = Uri.parse(com.google.gson.JsonParser.parseString(customize.stickerJson).asJsonArray[0].asJsonObject["originalPath"].asString).path!!
        assertTrue(File(stickerFile).readBytes().contentEquals(File("stubs/data/files/catalog/img/5001.png").readBytes()))
        // The save opens the save-complete page with the saved widget.
        idleMainUntil { navigator.currentDestination?.route == "save_complete/{data}" }
        val result = com.google.gson.Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), SaveCompleteParams::class.java)
        assertEquals(SavedResultType.WIDGET, result.type)
        assertEquals(saved!!.id, result.widgetId)
    }

    @Test
    fun theSelectedWidgetsPlacesShowInThePreview() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val widget = folder.newFolder("greeting")
        File(widget, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Greeting","background":"#FFFFFFFF","components":[
              {"type":"color","size":{"x":60,"y":40},"content":{"color":"#FF0000FF"}},
              {"type":"image","size":{"x":40,"y":40},"offset":{"x":100,"y":100},"content":{"frequence":"none","backgrounds":"pic.png"}},
              {"type":"text","size":{"x":120,"y":30},"content":{"text":"Good day","textColor":"#FF000000","fontSize":"14"}}]}"""
        )
        File(widget, "pic.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = openEditor(widget, "res-preview", "Greeting")
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The preview draws the place's text as its picture, which it describes by that text
        idleMainUntil { nodes(root).any { it.described("Good day") } }
        val picture = nodes(root).first { it.described("Good day") }
        assertTrue(picture.size.width > 0 && picture.size.height > 0)
        // The colour place is drawn in its colour, the image place as its picture (loaded from its file)
        val view = activity.findViewById<ViewGroup>(android.R.id.content)
        idleMainUntil(failure = { "no picture of the image place" }) { pixels(view).count { it == Color.RED } > 1000 }
        assertTrue(pixels(view).count { it == Color.BLUE } > 1000)
    }

    @Test
    fun aStatusContainerShowsOnlyThePlaceItsStatusNames() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val widget = folder.newFolder("status")
        File(widget, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Status","components":[
              {"type":"advanceContainer","size":{"x":120,"y":40},"content":{"action":"status","status":"1","components":[
                {"type":"text","size":{"x":120,"y":30},"content":{"text":"First","textColor":"#FF000000","fontSize":"14"}},
                {"type":"text","size":{"x":120,"y":30},"content":{"text":"Second","textColor":"#FF000000","fontSize":"14"}}]}}]}"""
        )
        val activity = openEditor(widget, "res-status", "Status")
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { nodes(root).any { it.described("Second") } }
        assertTrue(nodes(root).none { it.described("First") })
    }

    @Test
    fun aBackgroundPictureThatIsMissingShowsTheErrorText() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val widget = folder.newFolder("nobackground")
        File(widget, "config.json").writeText("""{"version":1,"sizeType":"small","widgetType":"pictures","name":"Bare","background":"gone.png","components":[]}""")
        val activity = openEditor(widget, "res-bare", "Bare")
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { nodes(root).any { it.hasText(app.getString(com.dalsaren.worldroid.R.string.background_setting_error)) } }
    }

    @Test
    fun aDigitalClocksPreviewShowsARunningClockAndItsDateLine() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val widget = folder.newFolder("clock")
        File(widget, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Clock","components":[
              {"type":"digitalClock","size":{"x":150,"y":150},
               "content":{"middleText":"${'$'}{HH:mm}","bottomText":"#{date.year}","bottomTextColor":"#FFFF0000","bottomFontSize":"30"}}]}"""
        )
        val activity = openEditor(widget, "res-clock", "Clock")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        fun clocks(view: android.view.View): List<android.widget.TextClock> = when (view) {
            is android.widget.TextClock -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { clocks(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The "${pattern}" line is a TextClock running in that pattern
        idleMainUntil(failure = { "no clock in the preview" }) { clocks(content).isNotEmpty() }
        val clock = clocks(content).single()
        assertEquals("HH:mm", clock.format24Hour.toString())
        assertEquals(java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(org.robolectric.shadows.ShadowSystem.currentTimeMillis())), clock.text.toString())
        // The other line is its placeholders' text drawn as a picture in its colour
        fun reds() = pixels(content).count { it == Color.RED }
        idleMainUntil(failure = { "no date line" }) { reds() > 20 }
    }

    @Test
    fun aCapsulesPreviewIsItsFillInsideItsBorder() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val widget = folder.newFolder("capsule")
        File(widget, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Capsule","components":[
              {"type":"capsule","size":{"x":100,"y":40},
               "content":{"backgroundColor":"#FFFF0000","borderColor":"#FF0000FF","borderWidth":"4","cornerRadius":"20"}}]}"""
        )
        val activity = openEditor(widget, "res-capsule", "Capsule")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        idleMainUntil(failure = { "no capsule" }) { pixels(content).count { it == Color.RED } > 500 }
        assertTrue(pixels(content).count { it == Color.BLUE } > 50)
    }

    @Test
    fun theAnalogClocksPreviewShowsItsDialWithItsHandsAtTheTime() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The catalog's "Analog clock" pack: a dial and hour, minute and second hands drawn pointing up
        val widget = catalogPack("5001")
        val activity = openEditor(widget, "5001", "Analog clock")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        fun Bitmap.where(color: Int) = (0 until width * height).map { it % width to it / width }.filter { (x, y) -> getPixel(x, y) == color }
        // A hand's direction from the dial's centre, clockwise from twelve, and how far it is from the expected one
        fun turn(hand: List<Pair<Int, Int>>, cx: Double, cy: Double) =
            (Math.toDegrees(Math.atan2(hand.map { it.first }.average() - cx, cy - hand.map { it.second }.average())) + 360) % 360
        fun off(a: Double, b: Double) = Math.abs(a - b).let { minOf(it, 360 - it) }
        var state = ""
        idleMainUntil(failure = { "no dial with its hands at the time: $state" }) {
            val picture = shot(content)
            val dial = picture.where(0xFFF0E0C0.toInt())
            val hour = picture.where(0xFF222222.toInt())
            val minute = picture.where(0xFF2244CC.toInt())
            val now = java.util.Calendar.getInstance()
            if (dial.size < 5000 || hour.size < 20 || minute.size < 20) return@idleMainUntil false
            val cx = (dial.minOf { it.first } + dial.maxOf { it.first }) / 2.0
            val cy = (dial.minOf { it.second } + dial.maxOf { it.second }) / 2.0
            val h = turn(hour, cx, cy)
            val m = turn(minute, cx, cy)
            state = "hour hand at $h, minute hand at $m, time ${now.time}"
            off(h, now.get(java.util.Calendar.HOUR) * 30 + now.get(java.util.Calendar.MINUTE) * 0.5) < 10 &&
                off(m, now.get(java.util.Calendar.MINUTE) * 6.0) < 10
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi")
    fun theMonthCalendarsPreviewDrawsTheMonth() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The catalog's "Month calendar" pack: a calendar place in the template's default colours (weekday names red)
        val widget = catalogPack("5007")
        val activity = openEditor(widget, "5007", "Month calendar")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        idleMainUntil(failure = { "no month in the preview" }) { pixels(content).count { Color.red(it) > 200 && Color.green(it) < 150 && Color.blue(it) < 150 } > 30 }
    }

    @Test
    fun thePolaroidFramesCroppedPhotoAndTextShowInThePreviewOnItsSavedHomeScreenWidgetAndInTheEditorOpenedAgain() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        TestWork.init(app)
        // The catalog's "Polaroid frame" pack: its text and a photo place showing the customization's replaceImage
        val args = EditWidgetArgs(info = EditWidgetInfo("5004", "Polaroid frame", null, null, listOf(catalogPack("5004").path), 0, "Polaroid frame #1", false))
        val photo = folder.newFile("green.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = hostEditor(args) {
            composable("crop_image") { CropImageScreen(navigator, CropImageRoute(Uri.fromFile(photo).toString(), 1f)) }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { nodes(root).any { it.hasText("text1") } }
        nodes(root).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hello there"))
        shadowOf(Looper.getMainLooper()).idle()
        navigator.navigate("crop_image")
        idleMainUntil { nodes(root).any { it.hasText("Crop") } }
        click(nodes(root).first { it.hasText("Crop") && it.config.contains(SemanticsActions.OnClick) })
        // Back in the editor, the preview draws the cut photo in its place and the typed text
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        idleMainUntil(failure = { "no photo or typed text in the preview" }) {
            navigator.currentDestination?.route == "edit_widget" && nodes(root).any { it.described("Hello there") } && pixels(content).count { it == Color.GREEN } > 1000
        }
        // Saved, the editor closed (it empties its cache) and the app's cache cleared (as the system may): the pinned widget draws the photo
        click(nodes(root).first { it.hasText("Save") && it.config.contains(SemanticsActions.OnClick) })
        val saved = savedWidget("5004")
        controller!!.pause().stop().destroy()
        controller = null
        app.cacheDir.listFiles()!!.forEach { it.deleteRecursively() }
        TestWidgets.pin(app, saved.id, 13, saved.sizeType!!)
        idleMainUntil(failure = { "no photo on the widget" }) { TestWidgets.awaitBitmaps(app, 13).any { it.getPixel(it.width / 2, it.height / 2) == Color.GREEN } }
        TestWidgets.awaitTexts(app, 13, "Hello there")
        // and so does the editor opened on it again, as a tap on that widget opens it
        val again = hostEditor(editWidgetArgsOf(null, MainStartParams(AppStartType.WIDGET, WidgetSkipType.EDIT, 13))) {}
        idleMainUntil(failure = { "no photo in the preview opened again" }) { pixels(again.findViewById(android.R.id.content)).count { it == Color.GREEN } > 1000 }
        val againRoot = (again.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil(failure = { "no typed text in the preview opened again" }) { nodes(againRoot).any { it.described("Hello there") } }
    }

    @Test
    fun anUnpaidUsersSaveOfThePaidNeonClockOpensTheWidgetPaywall() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The catalog's "Neon clock" pack, pay: true in its entry; the billing stand-in answers unpaid
        val args = EditWidgetArgs(info = EditWidgetInfo("5002", "Neon clock", null, null, listOf(catalogPack("5002").path), 0, "Neon clock #1", true))
        val activity = hostEditor(args) {
            composable("subscribe/{data}") { entry -> RouteContentLambda(navigator, 13).invoke(this, entry, currentComposer, 0) }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Save is enabled once the pack's widget is loaded
        fun save() = nodes(root).firstOrNull { it.hasText("Save") && SemanticsProperties.Disabled !in it.config }
        idleMainUntil { save() != null }
        click(save()!!)
        // The widget paywall's request: the weekly trial and the yearly plan
        idleMainUntil { navigator.currentDestination?.route == "subscribe/{data}" }
        val request = com.google.gson.Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), FirstNotStartRequest::class.java)
        assertEquals("widget", request.source)
        assertEquals(listOf("com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly"), request.productIds)
        // the first plan shows as the weekly trial (its name, not the "***" of a product the paywall has no case for)
        idleMainUntil { nodes(root).any { it.hasText(activity.getString(com.dalsaren.worldroid.R.string.free_vip)) } }
    }

    @Test
    fun theHolidayPacksNextHolidayFromTheStoredTableShowsInThePreviewAndOnTheSavedWidget() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        TestWork.init(app)
        // The remote config's holiday table as the start stores it: Mid-Autumn 200 days ahead (the widget's date is
        // today's), further than any computed festival ever is
        val start = java.time.LocalDate.now().plusDays(200).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond()
        runBlocking { DataStores.remoteSubConfigStore(app).edit { it[DataStores.HOLIDAY_CONFIGURE_KEY] = """{"zhong_qiu":[$start,${start + 3 * 86400}]}""" } }
        // The catalog's "Next holiday" pack: its two text places name the next holiday and its days left
        val args = EditWidgetArgs(info = EditWidgetInfo("5008", "Next holiday", null, null, listOf(catalogPack("5008").path), 0, "Next holiday #1", false))
        val activity = hostEditor(args) { composable("save_complete/{data}") {} }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { nodes(root).any { it.described("Mid-Autumn Festival") } && nodes(root).any { it.described("200 days") } }
        click(nodes(root).first { it.hasText("Save") && it.config.contains(SemanticsActions.OnClick) })
        // Pinned on the home screen, the saved widget shows the same
        TestWidgets.pin(app, savedWidget("5008").id, 7, "small")
        assertTrue("Mid-Autumn Festival" in TestWidgets.awaitTexts(app, 7, "200 days"))
    }

    @Test
    fun theBubblesPacksSavedWidgetShowsItsBubblesWholeAndPopsATappedOne() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val workManager = TestWork.init(app)
        // The catalog's "Bubbles" pack, downloaded into the app's files: two rows of three bubbles, whole ones blue, popped ones grey
        val whole = 0xFF3399FF.toInt()
        val popped = 0xFFD0D0D0.toInt()
        val activity = hostEditor(EditWidgetArgs(info = EditWidgetInfo("5010", "Bubbles", null, null, listOf(catalogPack("5010", app.getExternalFilesDir(null)!!).path), 0, "Bubbles #1", false))) {
            composable("save_complete/{data}") {}
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil(failure = { "no bubbles in the preview" }) { pixels(activity.findViewById(android.R.id.content)).count { it == whole } > 1000 }
        fun save() = nodes(root).firstOrNull { it.hasText("Save") && SemanticsProperties.Disabled !in it.config }
        idleMainUntil { save() != null }
        click(save()!!)
        val saved = savedWidget("5010")
        fun bubbles() = com.google.gson.Gson().fromJson(runBlocking { ResourceDatabase.get().savedWidgetDao.getById(saved.id) }!!.customize, WidgetCustomize::class.java).bubblesConfig!!.bubblesState
        assertEquals(List(6) { false }, bubbles())
        // Pinned on the home screen (the pin's callback), it shows them whole; a tap on the first pops it
        TestWidgets.pin(app, saved.id, 8, "small")
        fun shown() = TestWidgets.awaitBitmaps(app, 8).map { it.getPixel(0, 0) }
        idleMainUntil(failure = { "widget shows ${shown()}" }) { shown() == List(6) { whole } }
        fun taps(view: android.view.View): List<android.view.View> = listOfNotNull(view.takeIf { it.hasOnClickListeners() }) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { taps(group.getChildAt(it)) } } ?: emptyList())
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(app.getExternalFilesDir(null), "5010/pop.wav").path), ShadowMediaPlayer.MediaInfo(100, 0))
        taps(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(8)).takeLast(6).first().performClick()
        idleMainUntil(failure = { "widget shows ${shown()}" }) { shown() == listOf(popped) + List(5) { whole } }
        assertEquals(listOf(true) + List(5) { false }, bubbles())
        // and plays the pack's pop sound
        idleMainUntil(clockStepMs = 50) { workManager.getWorkInfosForUniqueWork("BubbleVoiceWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun theFriendsPicturesSaveAsksWhichFriendInAPickerWhereTheNameReadsAndSavesThePickedOne() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // A second user, added as a friend through Add friends, who has sent a picture with a text; the catalog's chat-picture pack
        val alice = ChumTestSupport.newUser()
        val bob = ChumTestSupport.newUser()
        ChumTestSupport.pairWith(bob, alice.identityCode)
        val picture = 0xFF12AB34.toInt()
        File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "chum/${alice.userId}/p.png").apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(picture) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        runBlocking { MessageRepository.dao.insert(MessageRecord(51, alice.userId, bob.userId, 0, """{"text":"hello bob"}""", System.currentTimeMillis(), "chum/${alice.userId}/p.png")) }
        val args = EditWidgetArgs(info = EditWidgetInfo("5011", "Friend's picture", null, null, listOf(catalogPack("5011").path), 0, "Friend's picture #1", false))
        val activity = hostEditor(args) { composable("save_complete/{data}") {} }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        fun save() = nodes(root).firstOrNull { it.hasText("Save") && SemanticsProperties.Disabled !in it.config }
        idleMainUntil { save() != null }
        // Save with no friend asks for one: the picker lists the friend; the friend picked, Save saves
        click(save()!!)
        idleMainUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = latestDialogRoot()!!
        idleMainUntil { nodes(picker).any { it.hasText(alice.nickname!!) } }
        // The friend's name reads: the ink in its text's bounds stands out from the list's background (contrast at least 3)
        val name = picker.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { it.hasText(alice.nickname!!) }.boundsInRoot
        val luminances = shot(picker.view).let { shot -> (name.left.toInt() until name.right.toInt()).flatMap { x -> (name.top.toInt() until name.bottom.toInt()).map { y -> Color.luminance(shot.getPixel(x, y)) } } }
        val background = luminances.groupingBy { it }.eachCount().maxBy { it.value }.key
        assertTrue("name on the picker: background $background, ink ${luminances.min()}..${luminances.max()}",
            luminances.any { (maxOf(it, background) + 0.05f) / (minOf(it, background) + 0.05f) >= 3 })
        click(nodes(picker).first { it.hasText(alice.nickname!!) && it.config.contains(SemanticsActions.OnClick) })
        click(nodes(picker).first { it.hasText("OK") && it.config.contains(SemanticsActions.OnClick) })
        assertTrue(runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.none { it.resourceId == "5011" })
        // The preview then shows the friend's newest picture and its text
        idleMainUntil(failure = { "no friend's message in the preview" }) {
            nodes(root).any { it.hasText("hello bob") } && pixels(activity.findViewById(android.R.id.content)).count { it == picture } > 500
        }
        click(save()!!)
        idleMainUntil { navigator.currentDestination?.route == "save_complete/{data}" }
        val saved = runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.single { it.resourceId == "5011" }
        assertEquals(alice.userId, com.google.gson.Gson().fromJson(saved.customize, WidgetCustomize::class.java).friendId)
    }

    @Test
    fun aSoundCutFromAVideoForTheAnalogClockIsSavedAndATapOnItsHomeScreenWidgetPlaysIt() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val workManager = TestWork.init(app)
        val sound = ByteArray(64) { it.toByte() }
        val cutAndSave = soundCutter("5001", "Analog clock", sound)
        // A Save whose cut sound is gone (the audio cache emptied) stores nothing and stays in the editor, where a new cut is saved
        cutAndSave(true)
        cutAndSave(false)
        // The saved widget's sound is a copy under the app's external files, kept when the editor's audio cache is emptied
        val saved = savedWidget("5001")
        assertEquals(listOf(saved.id), runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.filter { it.resourceId == "5001" }.map { it.id })
        CacheFileHelper.clearAudioCache()
        val audio = com.google.gson.Gson().fromJson(saved.customize, WidgetCustomize::class.java).singleDesktopAudio!!
        val file = File(app.getExternalFilesDir(null), audio.audioPath!!)
        assertArrayEquals(sound, file.readBytes())
        // A tap on the home-screen widget drawn from it plays that file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(800, 0))
        TestWidgets.pin(app, saved.id, 9, saved.sizeType!!)
        TestWidgets.tapDrawn(app, 9, 0)
        idleMainUntil(clockStepMs = 50) { workManager.getWorkInfosForUniqueWork("VoiceWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun aTapOnAPetOfTheSavedDesktopPetPlaysItsSound() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val workManager = TestWork.init(app)
        // The catalog's "Desktop pet" pack, downloaded into the app's files and saved from the editor
        val widget = catalogPack("5012", app.getExternalFilesDir(null)!!)
        val activity = hostEditor(EditWidgetArgs(info = EditWidgetInfo("5012", "Desktop pet", null, null, listOf(widget.path), 0, "Desktop pet #1", false))) {
            composable("save_complete/{data}") {}
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        fun save() = nodes(root).firstOrNull { it.hasText("Save") && SemanticsProperties.Disabled !in it.config }
        idleMainUntil { save() != null }
        click(save()!!)
        val saved = savedWidget("5012")
        // On the home screen, a tap on the first pet (the clickable after the widget itself) plays its sound to the end
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(widget, "meow.wav").path), ShadowMediaPlayer.MediaInfo(800, 0))
        TestWidgets.pin(app, saved.id, 10, saved.sizeType!!)
        TestWidgets.tapDrawn(app, 10, 1)
        idleMainUntil(clockStepMs = 50) { workManager.getWorkInfosForUniqueWork("VoiceWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun aSoundCutForAPackWithAPictureIsSavedWithCopiesOfTheSoundAndItsCoverAndATapOnItsWidgetShowsThemInThePopup() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val workManager = TestWork.init(app)
        val sound = ByteArray(64) { it.toByte() }
        soundCutter("5005", "Film strip", sound)(false)
        // The tap sound's cover is the pack's first picture, copied beside the sound
        val saved = savedWidget("5005")
        val audio = com.google.gson.Gson().fromJson(saved.customize, WidgetCustomize::class.java).singleDesktopAudio!!
        val file = File(app.getExternalFilesDir(null), audio.audioPath!!)
        assertArrayEquals(sound, file.readBytes())
        assertArrayEquals(File(app.getExternalFilesDir(null), "widgets/5005/photo1.png").readBytes(), File(app.getExternalFilesDir(null), audio.notificationCover!!).readBytes())
        // With the overlay permission, a tap on its home-screen widget plays the sound under a popup with its text and cover (photo1.png's blue)
        ShadowSettings.setCanDrawOverlays(true)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(800, 0))
        TestWidgets.pin(app, saved.id, 12, saved.sizeType!!)
        TestWidgets.tapDrawn(app, 12, 0)
        var popup: android.view.View? = null
        idleMainUntil(clockStepMs = 50) { popup = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.firstOrNull { it.findViewById<android.view.View>(R.id.iv) != null }; popup != null }
        assertEquals(app.getString(R.string.audio_notification_default_text), popup!!.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        val cover = popup!!.findViewById<android.widget.ImageView>(R.id.iv).drawable as android.graphics.drawable.BitmapDrawable
        assertEquals(Color.rgb(0x5B, 0x8D, 0xB8), cover.bitmap?.getPixel(0, 0))
        idleMainUntil(clockStepMs = 50) { workManager.getWorkInfosForUniqueWork("VoiceWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
    }

    /**
     * The editor on the catalog's pack [id] as the app downloads it (under its external files), and a 10 s video with the sound track
     * [sound]; the function returned cuts the sound (Sound: the picked video goes to the sound crop, whose Done hands the cut sound
     * back to the editor), presses Save (with the audio cache emptied first, if asked) and waits for the Save to end.
     */
    private fun soundCutter(id: String, name: String, sound: ByteArray): (emptyCacheFirst: Boolean) -> Unit {
        val app = RuntimeEnvironment.getApplication()
        val widget = catalogPack(id, File(app.getExternalFilesDir(null), "widgets"))
        val video = Uri.fromFile(folder.newFile("clip.mp4"))
        val source = DataSource.toDataSource(app, video)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), sound)
        val activity = hostEditor(EditWidgetArgs(info = EditWidgetInfo(id, name, null, null, listOf(widget.path), 0, "$name #1", false))) {
            composable("crop_video/{data}", listOf(navArgument("data") { type = NavType.StringType })) { entry -> RouteContentFactory(navigator, 7).invoke(this, entry, currentComposer, 0) }
            composable("save_complete/{data}") {}
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        return { emptyCacheFirst ->
            idleMainUntil { nodes(root).any { it.hasText("Sound") } }
            click(nodes(root).first { it.hasText("Sound") && it.config.contains(SemanticsActions.OnClick) })
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(video))
            idleMainUntil { nodes(root).any { it.hasText("0 s – 10 s") } }
            click(nodes(root).first { it.hasText("Done") && it.config.contains(SemanticsActions.OnClick) })
            idleMainUntil { navigator.currentDestination?.route == "edit_widget" && nodes(root).any { it.hasText("Save") } }
            if (emptyCacheFirst) CacheFileHelper.clearAudioCache()
            click(nodes(root).first { it.hasText("Save") && it.config.contains(SemanticsActions.OnClick) })
            // The Save runs in the editor's scope (off the main thread): its end, stored or not
            idleMainUntil { ViewModelProvider(navigator.getBackStackEntry("edit_widget"))[EditWidgetViewModel::class.java].viewModelScope.coroutineContext.job.children.none() }
        }
    }

    /** The saved widget of the resource [resourceId], once the editor's save has stored it. */
    private fun savedWidget(resourceId: String): SavedWidgetEntity {
        var saved: SavedWidgetEntity? = null
        idleMainUntil { saved = runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.firstOrNull { it.resourceId == resourceId }; saved != null }
        return saved!!
    }

    @Test
    fun theToDoPacksSavedWidgetListsTheToDosAddedOnTheToDoListAndItsTapOpensTheirCategory() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        TestWork.init(app)
        // More's To-do list (no category id) before any to-do widget: "Buy milk"; then the catalog's "To-do list" pack, saved as it comes
        val args = EditWidgetArgs(info = EditWidgetInfo("5009", "To-do list", null, null, listOf(catalogPack("5009", app.getExternalFilesDir(null)!!).path), 0, "To-do list #1", false))
        val activity = hostEditor(args) {
            composable("todo_list") { TodoListScreen.show(navigator, null, null) }
            composable("save_complete/{data}") {}
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        fun add(vararg entries: String) = entries.forEach { entry ->
            nodes(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(entry))
            shadowOf(Looper.getMainLooper()).idle()
            click(nodes(root).first { it.hasText("Add") && it.config.contains(SemanticsActions.OnClick) })
        }
        navigator.navigate("todo_list")
        idleMainUntil { nodes(root).any { it.hasText("Add") } }
        add("Buy milk")
        idleMainUntil { nodes(root).any { it.hasText("Buy milk") } }
        navigator.popBackStack()
        idleMainUntil { nodes(root).any { it.hasText("Save") && SemanticsProperties.Disabled !in it.config } }
        click(nodes(root).first { it.hasText("Save") && it.config.contains(SemanticsActions.OnClick) })
        val saved = savedWidget("5009")
        idleMainUntil { navigator.currentDestination?.route == "save_complete/{data}" }
        val customize = com.google.gson.Gson().fromJson(saved.customize, WidgetCustomize::class.java)
        assertEquals(TodoCategories.DEFAULT, customize.todoCategoryKey)
        // The To-do list still lists "Buy milk"; "Call mum" (and a blank entry, refused) added beside it
        navigator.navigate("todo_list")
        idleMainUntil { nodes(root).any { it.hasText("Buy milk") } }
        add("Call mum", " ")
        idleMainUntil { nodes(root).any { it.hasText("Buy milk") } && nodes(root).any { it.hasText("Call mum") } }
        assertEquals(listOf(TodoCategories.DEFAULT, TodoCategories.DEFAULT), runBlocking { TodoRepository.dao.value.getAll() }.map { it.categoryKey })
        // The pack opened again in the editor: its preview lists both to-dos
        navigator.navigate("edit_widget")
        idleMainUntil { nodes(root).any { it.described("Buy milk") } && nodes(root).any { it.described("Call mum") } }
        // Pinned, the saved widget draws both to-dos (each an unchecked box and its text); its tap opens their category
        TestWidgets.pin(app, saved.id, 11, "small")
        assertEquals(4, TestWidgets.awaitBitmaps(app, 11).size)
        TestWidgets.clickable(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(11))!!.performClick()
        var started: android.content.Intent? = null
        idleMainUntil { started = shadowOf(app).nextStartedActivity; started != null }
        val params = com.google.gson.Gson().fromJson(started!!.getStringExtra("main_start_params"), com.dalsaren.worldroid.ui.MainStartParams::class.java)
        assertEquals(customize.todoCategoryId, params.todoCategoryId)
    }

    /** The catalog's pack [id] (stubs/data/files/catalog/pack) unpacked into a folder (in [under]). */
    private fun catalogPack(id: String, under: File = folder.root): File = File(under, id).apply { mkdirs() }.also { widget ->
        java.util.zip.ZipFile("stubs/data/files/catalog/pack/$id.zip").use { zip ->
            zip.entries().asSequence().forEach { entry -> zip.getInputStream(entry).use { File(widget, entry.name).writeBytes(it.readBytes()) } }
        }
    }

    /** The navigator of the editor that [hostEditor] hosts. */
    private lateinit var navigator: NavHostController

    /** edit_widget on [args] in a NavHost beside the [routes] the test follows it to. */
    private fun hostEditor(args: EditWidgetArgs, routes: NavGraphBuilder.() -> Unit): HiltTestActivity {
        controller = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        return controller!!.get().apply {
            setContent {
                navigator = rememberNavController()
                NavHost(navigator, "edit_widget") {
                    composable("edit_widget") { EditWidgetScreen.show(navigator, args, null) }
                    routes()
                }
            }
        }
    }

    /** edit_widget opened on the widget in the folder [widget], as the editor's route hands a downloaded pack in. */
    private fun openEditor(widget: File, id: String, name: String): HiltTestActivity {
        val args = EditWidgetArgs(info = EditWidgetInfo(id, name, null, null, listOf(widget.path), 0, "$name #1", false))
        controller = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        return controller!!.get().apply { setContent { EditWidgetScreen.show(rememberNavController(), args, null) } }
    }

    /** The screen's nodes, laid out (lazy rows compose in layout). */
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.hasText(text: String) = config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }

    private fun SemanticsNode.described(text: String) = config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(text)

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
