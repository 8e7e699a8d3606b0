package com.dalsaren.worldroid.receiver

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import unnamed.AppContextHolder
import unnamed.TestWork
import unnamed.TodoCategoryEntity
import unnamed.TodoEntity

/** A pinned to-do widget shows its category's to-dos (stored by the widget refresh) as the first commit's to-do rows. */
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
    fun eachToDoOfTheWidgetsCategoryIsItsBoxAndItsText() = runBlocking {
        val db = ResourceDatabase.get()
        db.categoryDao.insert(TodoCategoryEntity(3, "home", 1L, true))
        db.todoDao.insert(TodoEntity(1, "Buy milk", "home", true, 1L))
        db.todoDao.insert(TodoEntity(2, "Call mom", "home", false, 2L))
        val folder = File(context.getExternalFilesDir(null), "widgets/w1").apply { mkdirs() }
        File(folder, "on.png").outputStream().use { solid(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(folder, "off.png").outputStream().use { solid(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A to-do widget as the editor saves it (its type, its category); the widget refresh reads its to-dos
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"todo","size":{"x":150,"y":120},
                "content":{"textColor":"#FF0000FF","fontSize":"12","checkedImage":"on.png","uncheckedImage":"off.png",
                  "checkedImageSize":"14","imageSpacing":"4","spacing":"4"}}]""",
            widgetType = "todoList",
            customize = """{"todoCategoryId":3}""",
        )

        val pictures = TestWidgets.awaitBitmaps(context, 7)

        // Open to-dos first
        assertEquals(listOf("red", "text", "green", "text"), pictures.map(::kind))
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
