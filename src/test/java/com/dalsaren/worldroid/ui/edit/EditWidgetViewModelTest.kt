package com.dalsaren.worldroid.ui.edit

import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.dalsaren.worldroid.ui.edit.sticker.WidgetAddStickerResult
import unnamed.AppContextHolder
import unnamed.EditorResults
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class EditWidgetViewModelTest {

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    private fun openEditor(id: String, premium: Boolean): EditWidgetViewModel {
        val folder = Files.createTempDirectory("widget").toFile()
        File(folder, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Hello","components":[
              {"type":"text","size":{"x":40,"y":20},"content":{"text":"Hi","replaceKey":"text1","textColor":"#FF000000","fontSize":"12"}}]}"""
        )
        val viewModel = EditWidgetViewModel()
        val info = EditWidgetInfo(id, "Hello", null, null, listOf(folder.path), 0, "Hello #1", premium)
        viewModel.args.value = editWidgetArgs(EditWidgetArgs(info = info))
        idleMainUntil { viewModel.selectedWidgetFlow.value != null && !viewModel.isLoading.value }
        return viewModel
    }

    /** The args as the route hands them over: their JSON, read back. */
    private fun editWidgetArgs(args: EditWidgetArgs) =
        unnamed.editWidgetArgsOf(com.google.gson.Gson().fromJson(android.net.Uri.decode(args.toString()), EditWidgetArgs::class.java), null)

    @Test
    fun savingTheEditedWidgetStoresItInMyWidgets() {
        val viewModel = openEditor("res-free", premium = false)
        assertEquals("Hello #1", viewModel.titleFlow.value)

        // A text, a cropped photo and a sticker are changed, as the editor screen takes them
        val customize = viewModel.customize
        assertEquals(listOf("text1"), EditorResults.textKeysOf(viewModel.selectedWidgetFlow.value!!.models))
        customize.replaceTextMap["text1"] = "Good morning"
        EditorResults.apply(customize, "crop_temp_bitmap_uri", "file:///cache/crop/1.png")
        EditorResults.apply(customize, "widget_add_sticker_result", com.google.gson.Gson().toJson(WidgetAddStickerResult("/files/sticker/2.png", "[]")))
        viewModel.saveCustomize(customize)
        idleMainUntil { viewModel.isSaved.value }

        val saved = runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.single { it.resourceId == "res-free" }
        assertEquals("Hello", saved.resourceName)
        assertEquals("small", saved.sizeType)
        val stored = com.google.gson.Gson().fromJson(saved.customize, WidgetCustomize::class.java)
        assertEquals("Good morning", stored.replaceTextMap["text1"])
        assertEquals("/cache/crop/1.png", stored.photoMap["replaceImage"])
        assertEquals("/files/sticker/2.png", stored.stickerPath)
    }

    @Test
    fun aPaidWidgetIsNotSavedForAnUnpaidUser() {
        val viewModel = openEditor("res-paid", premium = true)
        assertEquals(false, viewModel.isEnabledFlow.value)

        viewModel.saveCustomize(WidgetCustomize(textColor = "#FF112233"))
        idleMainUntil { viewModel.uiStateFlow.value == BillingState.NoSubscribe }

        assertEquals(false, viewModel.isSaved.value)
        assertTrue(runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.none { it.resourceId == "res-paid" })
    }
}
