/*
 * Pins saved widgets whose layout JSON holds one kind of place each, then inspects what the widget
 * shows, under id 7 or 17 for the pet. The checks read the bitmaps and texts the helpers collect,
 * pixels at chosen points, the click listeners on its views, and the broadcasts or WorkManager
 * work a click leads to. picture first writes any pictures a place names as solid-colour PNGs, so
 * a pixel's colour tells which picture was shown. Waits go through idleMainUntil with a 50 ms
 * clock step until its check holds.
 */
package com.dalsaren.worldroid.receiver

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.appwidget.AppWidgetManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContextHolder
import unnamed.TestWork

/** A pinned widget's capsule, progress, clock, plus-minus and text places are drawn by the first commit's place renderers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceWidgetRenderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun aDigitalClockShowsTheDayTimeAndDateAsPictures() {
        // ${'$'} puts a literal dollar sign into the raw string, so the JSON holds ${EEEE},
        // ${yyyy} and ${MM} as the place's date patterns.
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"digitalClock","size":{"x":150,"y":150},
                "content":{"topText":"${'$'}{EEEE}","middleText":"${'$'}{yyyy}","bottomText":"${'$'}{MM}","middleTextColor":"#FFFF0000"}}]""",
        )
        val now = java.util.Date()
        val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(now)
        val texts = TestWidgets.awaitTexts(context, 7, year)

        // The three lines are expected top, middle, bottom, each formatted with the default
        // locale.
        assertEquals(listOf(SimpleDateFormat("EEEE", Locale.getDefault()).format(now), year, SimpleDateFormat("MM", Locale.getDefault()).format(now)), texts)
        // Index 1 is the second collected bitmap; a pure red pixel anywhere on its middle row
        // passes.
        val time = TestWidgets.awaitBitmaps(context, 7)[1]
        assertTrue("the time line is drawn in its colour", (0 until time.width).any { x -> time.getPixel(x, time.height / 2) == Color.RED })
    }

    @Test
    fun aTextPlaceShowsItsDatePlaceholdersResolved() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"text","size":{"x":120,"y":30},"content":{"text":"#{date.year}.#{date.month}.#{date.day}","textColor":"#FF000000","fontSize":"16"}}]""",
        )
        // Locale.US with MM and dd expects a zero-padded month and day, joined by dots like the
        // placeholders.
        val today = SimpleDateFormat("yyyy.MM.dd", Locale.US).format(java.util.Date())

        assertEquals(listOf(today), TestWidgets.awaitTexts(context, 7, today))
    }

    @Test
    fun aTextPlaceShowsItsDevicePlaceholdersResolved() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"text","size":{"x":120,"y":30},"content":{"text":"#{device.osVersion}","textColor":"#FF000000","fontSize":"16"}}]""",
        )
        val version = "Android " + android.os.Build.VERSION.RELEASE

        assertEquals(listOf(version), TestWidgets.awaitTexts(context, 7, version))
    }

    @Test
    fun aTextPlaceShowsTheAttendantClickCountOfItsCustomize() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"text","size":{"x":120,"y":30},"content":{"text":"#{attendant.clickCount} punches","textColor":"#FF000000","fontSize":"16"}}]""",
            customize = """{"bubblesConfig":{"clickCount":3}}""",
        )

        // The count 3 comes from bubblesConfig.clickCount in the customize JSON, not from the
        // layout.
        assertEquals(listOf("3 punches"), TestWidgets.awaitTexts(context, 7, "3 punches"))
    }

    @Test
    fun anAnalogClockIsTheRemoteClockWithItsCentrePicture() {
        // The centre picture is solid red, so pixel (0, 0) of the only collected bitmap must be
        // red.
        picture("centre.png", Color.RED)
        TestWidgets.pinSavedWidget(context, """[{"type":"analogClock","size":{"x":120,"y":120},"content":{"centerOver":"centre.png"}}]""")
        var clock: android.widget.AnalogClock? = null
        // Polls widget 7's view tree until an AnalogClock appears in it.
        unnamed.idleMainUntil(clockStepMs = 50, failure = { "no analog clock" }) {
            clock = find(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7))
            clock != null
        }

        assertEquals(Color.RED, TestWidgets.awaitBitmaps(context, 7).single().getPixel(0, 0))
    }

    /**
     * Depth-first search that returns the first AnalogClock met, or null when the view is null or
     * holds none.
     */
    private fun find(view: android.view.View?): android.widget.AnalogClock? = when (view) {
        is android.widget.AnalogClock -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aCapsuleIsItsRoundedFillInsideItsBorder() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"capsule","size":{"x":100,"y":40},
                "content":{"backgroundColor":"#FFFF0000","borderColor":"#FF0000FF","borderWidth":"4","cornerRadius":"20"}}]""",
        )
        val capsule = TestWidgets.awaitBitmaps(context, 7).single()

        assertEquals("fill", Color.RED, capsule.getPixel(capsule.width / 2, capsule.height / 2))
        // Row 1 at the middle of the top edge lies within the 4-wide border.
        assertEquals("border", Color.BLUE, capsule.getPixel(capsule.width / 2, 1))
        // A radius of 20 on a 40-high capsule makes each end a half circle, so pixel (0, 0) falls
        // outside the shape.
        assertEquals("rounded corner", 0, Color.alpha(capsule.getPixel(0, 0)))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun aCapsulesBorderKeepsItsWidthOnADenseScreen() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"capsule","size":{"x":100,"y":40},
                "content":{"backgroundColor":"#FFFF0000","borderColor":"#FF0000FF","borderWidth":"4","cornerRadius":"20"}}]""",
        )
        // With a bitmap 80 high the border ends at row 8 and the check reads row 12, so red there
        // means the border did not widen past its tenth of the height.
        val capsule = TestWidgets.awaitBitmaps(context, 7).single()

        // a border 4 of 40 high ends at a tenth of the height
        assertEquals("fill", Color.RED, capsule.getPixel(capsule.width / 2, capsule.height * 3 / 20))
    }

    @Test
    fun aProgressShowsItsForegroundCutToItsPercent() {
        picture("track.png", Color.BLUE)
        picture("bar.png", Color.GREEN)
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"progress","size":{"x":100,"y":10},
                "content":{"direction":"horizontal","background":"track.png","forground":"bar.png","percent":"0.25"}}]""",
        )
        // Destructuring takes the first two bitmaps: the track, then the bar.
        val (track, bar) = TestWidgets.awaitBitmaps(context, 7)

        assertEquals(Color.BLUE, track.getPixel(0, 0))
        assertEquals(Color.GREEN, bar.getPixel(0, 0))
        // percent 0.25 keeps a quarter of the track's width: a 200-wide track needs a 50-wide bar,
        // by integer division.
        assertEquals(track.width / 4, bar.width)
    }

    @Test
    fun aCircleProgressIsItsTrackRingWithItsPercentArcFromTheTop() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"circleProgress","size":{"x":100,"y":100},
                "content":{"backgroundColor":"#FF0000FF","forgroundColors":"#FFFF0000","percent":"0.25","radius":"50","lineWidth":"10"}}]""",
        )
        val ring = TestWidgets.awaitBitmaps(context, 7).single()
        val centre = ring.width / 2f
        // 0.45 of the width from the centre is taken as a point on the ring's line.
        val onRing = ring.width * 0.45f

        // 0.7071 is the sine and cosine of 45 degrees, so this point sits halfway into the first
        // quarter clockwise from the top; with width 200 it is (163, 36).
        assertEquals("a quarter from the top, clockwise", Color.RED, ring.getPixel((centre + onRing * 0.7071f).toInt(), (centre - onRing * 0.7071f).toInt()))
        // Straight left of the centre is three quarters of the way round from the top, past the 25
        // percent arc.
        assertEquals("the rest is track", Color.BLUE, ring.getPixel((centre - onRing).toInt(), centre.toInt()))
        assertEquals("inside the ring", 0, Color.alpha(ring.getPixel(centre.toInt(), centre.toInt())))
    }

    @Test
    fun aGaugeWithoutForegroundColourDrawsNothingAndLeavesTheOtherPlaces() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"gauge","size":{"x":100,"y":100},
                "content":{"backgroundColor":"#FF0000FF","forgroundColors":"","percent":"0.25","radius":"50","lineWidth":"10"}},
               {"type":"capsule","size":{"x":100,"y":40},
                "content":{"backgroundColor":"#FFFF0000","borderColor":"#FF0000FF","borderWidth":"4","cornerRadius":"20"}}]""",
        )
        // single() passes only when the gauge added no bitmap and the capsule still added its one.
        val capsule = TestWidgets.awaitBitmaps(context, 7).single()

        assertEquals("the capsule's fill", Color.RED, capsule.getPixel(capsule.width / 2, capsule.height / 2))
    }

    @Test
    fun aTwoColourContainerIsAGradientFromItsFirstColourToItsSecond() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"container","size":{"x":100,"y":40},"content":{"background":"#FFFF0000,#FF0000FF","components":[]}}]""",
        )
        val background = TestWidgets.awaitBitmaps(context, 7).single()

        val left = background.getPixel(0, background.height / 2)
        val right = background.getPixel(background.width - 1, background.height / 2)

        // Margins of 240 and 16 let the gradient's edge pixels be slightly blended rather than
        // pure.
        assertTrue("red on the left", Color.red(left) > 240 && Color.blue(left) < 16)
        assertTrue("blue on the right", Color.blue(right) > 240 && Color.red(right) < 16)
    }

    @Test
    fun aTwoColourColourPlaceIsAGradientFromItsFirstColourToItsSecond() {
        TestWidgets.pinSavedWidget(context, """[{"type":"color","size":{"x":100,"y":40},"content":{"color":"#FFFF0000,#FF0000FF"}}]""")
        val fill = TestWidgets.awaitBitmaps(context, 7).single()

        val left = fill.getPixel(0, fill.height / 2)
        val right = fill.getPixel(fill.width - 1, fill.height / 2)
        assertTrue("red on the left", Color.red(left) > 240 && Color.blue(left) < 16)
        assertTrue("blue on the right", Color.blue(right) > 240 && Color.red(right) < 16)
    }

    @Test
    fun anImagePlaceWithAStatusRuleShowsThePictureItsStatusPicks() {
        picture("first.png", Color.RED)
        picture("second.png", Color.BLUE)
        // status 1 picks the second name in backgrounds, counting from 0, so the blue picture is
        // expected.
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"image","size":{"x":40,"y":8},"content":{"frequence":"status","status":"1","backgrounds":"first.png,second.png"}}]""",
        )
        val shown = TestWidgets.awaitBitmaps(context, 7).single()

        assertEquals(Color.BLUE, shown.getPixel(0, 0))
    }

    @Test
    fun aPlusMinusPlaceSendsMinusFromItsFirstHalfAndPlusFromItsSecond() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"emptyPlusMinus","size":{"x":100,"y":40},"content":{"mode":"click","backgroundColor":"#FF00FF00"}}]""",
        )
        lateinit var halves: List<android.view.View>
        unnamed.idleMainUntil(clockStepMs = 50, failure = { "no plus-minus halves" }) {
            // drop(1) removes the outermost clickable view, leaving the place's own halves in tree
            // order.
            halves = clickables(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7)).drop(1)
            halves.size == 2
        }

        // The broadcast list is cleared before each half is clicked, so the one type= entry found
        // belongs to that click; single fails on none or several.
        assertEquals(listOf("type=minus", "type=plus"), halves.map { half ->
            shadowOf(context).clearBroadcastIntents()
            half.performClick()
            shadowOf(context).broadcastIntents.mapNotNull { it.extras?.let(::entries) }.flatten().single { it.startsWith("type=") }
        })
    }

    @Test
    fun bubblesShowPoppedAndWholeBubblesEachTappable() {
        picture("on.png", Color.RED)
        picture("off.png", Color.BLUE)
        // The state [true, false, false] makes the first bubble popped, shown with checkedImage
        // (red), and the other two whole (blue).
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"bubbles","size":{"x":100,"y":40},
                "content":{"layout":"3","itemSize":"20,20","hspacing":"4","checkedImage":"on.png","uncheckedImage":"off.png"}}]""",
            customize = """{"bubblesConfig":{"bubblesState":[true,false,false]}}""",
        )
        var bubbles = emptyList<Bitmap>()
        unnamed.idleMainUntil(clockStepMs = 50, failure = { "bubbles: $bubbles" }) {
            bubbles = TestWidgets.awaitBitmaps(context, 7)
            bubbles.size == 3
        }

        assertEquals(listOf(Color.RED, Color.BLUE, Color.BLUE), bubbles.map { it.getPixel(0, 0) })
        // After dropping the outermost listener, one clickable view per bubble remains.
        assertEquals(3, clickables(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7)).drop(1).size)
    }

    @Test
    fun aPetInsideAPlainContainerPlaysItsSoundOnATap() {
        // The pet is an image inside a container that carries an audio entry, itself inside a
        // plain outer container.
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"container","size":{"x":150,"y":120},"content":{"components":[
                {"type":"container","size":{"x":150,"y":120},"content":{"itemIndex":"1","desktopAudio":{"audio":"meow.wav","audioReplaceKey":"audio1"},
                 "components":[{"type":"image","size":{"x":110,"y":88},"content":{"frequence":"none","backgrounds":"cat.png","replaceKey":"replaceImage1"}}]}}]}}]""",
            widgetType = "desktopPet",
        )
        // pinned again under an id of its own: a tap goes to the session of its widget id, and widget 7's may be an earlier test's
        TestWidgets.pin(context, "w1", 17, "small")
        lateinit var pets: List<android.view.View>
        // Waits until exactly one clickable remains inside widget 17 once its outermost view is
        // dropped.
        unnamed.idleMainUntil(clockStepMs = 50, failure = { "no pet to tap" }) {
            pets = clickables(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(17)).drop(1)
            pets.size == 1
        }
        pets.single().performClick()

        // Passes as soon as WorkManager holds any work under the unique name VoiceWorker, whatever
        // its state.
        val voice = { androidx.work.WorkManager.getInstance(context).getWorkInfosForUniqueWork("VoiceWorker").get() }
        unnamed.idleMainUntil(clockStepMs = 50, failure = { "no sound played" }) { voice().isNotEmpty() }
    }

    /** The views with a click listener, outermost first. */
    private fun clickables(view: android.view.View?): List<android.view.View> = when {
        // A parent with a listener is listed before its children's, so the outermost view comes
        // first.
        view == null -> emptyList()
        view is android.view.ViewGroup -> listOfNotNull(view.takeIf { it.hasOnClickListeners() }) +
            (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) }
        view.hasOnClickListeners() -> listOf(view)
        else -> emptyList()
    }

    /** A bundle's entries as key=value, nested bundles' entries included. */
    private fun entries(bundle: android.os.Bundle): List<String> = bundle.keySet().flatMap { key ->
        @Suppress("DEPRECATION") val value = bundle.get(key)
        // Nested bundles contribute their own key=value lines, without the enclosing key.
        if (value is android.os.Bundle) entries(value) else listOf("$key=$value")
    }

    private fun picture(name: String, colour: Int) {
        // Pictures go to widgets/w1 under the app's external files, w1 being the saved widget id
        // the pet test also pins.
        val folder = File(context.getExternalFilesDir(null), "widgets/w1").apply { mkdirs() }
        File(folder, name).outputStream().use {
            // Every picture is 40 x 8 in one solid colour, so any of its pixels gives that colour.
            Bitmap.createBitmap(40, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
