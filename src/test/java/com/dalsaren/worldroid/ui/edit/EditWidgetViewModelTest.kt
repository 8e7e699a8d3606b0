/*
 * Checks that EditWidgetViewModel refuses to save a premium widget for a user without a
 * subscription. openEditor writes a minimal config.json with one text component into a fresh temp
 * folder. It passes the editor args through their serialized form and waits on the main looper
 * until the widget is loaded. The save attempt must end in BillingState.NoSubscribe, with no saved
 * widget row for the resource.
 */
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
import unnamed.AppContextHolder
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class EditWidgetViewModelTest {

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    private fun openEditor(id: String, premium: Boolean): EditWidgetViewModel {
        // Each call gets its own temporary folder, so config files from different editors never
        // collide.
        val folder = Files.createTempDirectory("widget").toFile()
        File(folder, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Hello","components":[
              {"type":"text","size":{"x":40,"y":20},"content":{"text":"Hi","replaceKey":"text1","textColor":"#FF000000","fontSize":"12"}}]}"""
        )
        val viewModel = EditWidgetViewModel()
        // The folder path is the widget's only resource location, and the last argument marks it
        // as premium.
        val info = EditWidgetInfo(id, "Hello", null, null, listOf(folder.path), 0, "Hello #1", premium)
        viewModel.args.value = editWidgetArgs(EditWidgetArgs(info = info))
        // Loading is asynchronous, so the wait needs both a selected widget and loading finished;
        // otherwise the asserts would see the initial state.
        idleMainUntil { viewModel.selectedWidgetFlow.value != null && !viewModel.isLoading.value }
        return viewModel
    }

    /** The args as the route hands them over: their JSON, read back. */
    private fun editWidgetArgs(args: EditWidgetArgs) =
        unnamed.editWidgetArgsOf(com.google.gson.Gson().fromJson(android.net.Uri.decode(args.toString()), EditWidgetArgs::class.java), null)

    @Test
    fun aPaidWidgetIsNotSavedForAnUnpaidUser() {
        val viewModel = openEditor("res-paid", premium = true)
        // A premium widget starts out disabled for a user without a subscription.
        assertEquals(false, viewModel.isEnabledFlow.value)

        viewModel.saveCustomize(WidgetCustomize(textColor = "#FF112233"))
        // The save completes only once the billing check has published NoSubscribe.
        idleMainUntil { viewModel.uiStateFlow.value == BillingState.NoSubscribe }

        assertEquals(false, viewModel.isSaved.value)
        // The database is checked by resourceId, so any row saved for "res-paid" would fail the
        // test.
        assertTrue(runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.none { it.resourceId == "res-paid" })
    }
}
