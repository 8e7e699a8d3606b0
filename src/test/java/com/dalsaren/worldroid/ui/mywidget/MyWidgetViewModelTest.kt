package com.dalsaren.worldroid.ui.mywidget

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContextHolder
import unnamed.SavedWidgetEntity
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyWidgetViewModelTest {
    @Test
    fun refreshListsTheSavedWidgetsFromTheDatabase() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        runBlocking {
            ResourceDatabase.get().savedWidgetDao.insert(
                SavedWidgetEntity("w1", null, "5001", "Analog clock", "", "small", false, "/none", null, 1, 1L, null, false, null, null, "clock", null)
            )
        }
        val viewModel = MyWidgetViewModel()
        viewModel.refreshWidget()
        idleMainUntil { viewModel.widgetsFlow.value.isNotEmpty() }
        assertEquals(listOf("Analog clock"), viewModel.widgetsFlow.value.map { it.resourceName })
    }
}
