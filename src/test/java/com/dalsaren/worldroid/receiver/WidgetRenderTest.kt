/*
 * Renders pinned widgets with native graphics, so the drawn pixels can be read back. One test
 * checks that a text place is drawn in its colour and stored as widget 7's saved widget. The other
 * checks that an image place loads its PNG from the widget's folder.
 */
package com.dalsaren.worldroid.receiver

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContextHolder
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetRenderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun aPinnedWidgetShowsItsSavedWidget() = runBlocking {
        TestWidgets.pinSavedWidget(context)

        assertTrue("Hello widget" in TestWidgets.awaitTexts(context, 7, "Hello widget"))
        // single() fails if more than one image view shows a bitmap, so the text place must be the
        // widget's only picture.
        val text = TestWidgets.awaitBitmaps(context, 7).single()
        // Counts only pixels that are exactly black, the text colour in the default components
        // JSON. Edge pixels blended into the white background are not counted.
        val inked = (0 until text.height).sumOf { y -> (0 until text.width).count { x -> text.getPixel(x, y) == android.graphics.Color.BLACK } }
        assertTrue("the text is drawn in its colour", inked > 20)
        assertEquals("w1", ResourceDatabase.get().appWidgetDao.findById(7)?.saveWidgetId)
    }

    @Test
    fun anImagePlaceShowsItsPictureFromTheWidgetsFolder() {
        val folder = java.io.File(context.getExternalFilesDir(null), "widgets/w1").apply { mkdirs() }
        java.io.File(folder, "pic.png").outputStream().use {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.GREEN) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        TestWidgets.pinSavedWidget(context, """[{"type":"image","size":{"x":60,"y":60},"content":{"frequence":"none","backgrounds":"pic.png"}}]""")

        val picture = TestWidgets.awaitBitmaps(context, 7).single()
        // Reads the centre pixel, which stays green however the solid 8 by 8 picture is scaled
        // into the 60 by 60 place.
        assertEquals(android.graphics.Color.GREEN, picture.getPixel(picture.width / 2, picture.height / 2))
    }
}
