package com.dalsaren.worldroid.receiver

import android.graphics.Bitmap
import android.graphics.Color
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.dalsaren.worldroid.widget.appwidget.SmallAppWidget
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContextHolder
import unnamed.TestWork
import unnamed.TodoEntity
import unnamed.idleMainUntil

/** A pinned to-do widget shows its to-dos as the first commit's to-do rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodoWidgetRenderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun eachToDoIsItsBoxAndItsText() = runBlocking {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"todo","size":{"x":150,"y":120},
                "content":{"textColor":"#FF0000FF","fontSize":"12","checkedImage":"on.png","uncheckedImage":"off.png",
                  "checkedImageSize":"14","imageSpacing":"4","spacing":"4"}}]""",
            widgetType = "todoList",
        )
        val folder = File(context.getExternalFilesDir(null), "widgets/w1")
        File(folder, "on.png").outputStream().use { solid(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(folder, "off.png").outputStream().use { solid(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // As the widget refresh stores a to-do widget's items in its state
        val todos = listOf(TodoEntity(1, "Buy milk", "home", true, 1L), TodoEntity(2, "Call mom", "home", false, 2L))
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(7)
        idleMainUntil(clockStepMs = 50) {
            runBlocking { getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[stringPreferencesKey("savedWidgetEntity")] != null }
        }
        updateAppWidgetState(context, glanceId) { it[stringPreferencesKey("todo")] = Gson().toJson(todos) }
        SmallAppWidget().update(context, glanceId)

        val pictures = TestWidgets.awaitBitmaps(context, 7)

        assertEquals(listOf("green", "text", "red", "text"), pictures.map(::kind))
    }

    private fun solid(colour: Int) = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }

    /** A box picture by its colour, or "text" for a picture inked in the to-dos' text colour. */
    private fun kind(bitmap: Bitmap): String = when {
        bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) == Color.GREEN -> "green"
        bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) == Color.RED -> "red"
        (0 until bitmap.height).any { y -> (0 until bitmap.width).any { x -> bitmap.getPixel(x, y) == Color.BLUE } } -> "text"
        else -> "other"
    }
}
