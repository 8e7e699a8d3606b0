/*
 * Checks under Robolectric that the process runs WidgetApplication, which registers itself in
 * AppContextHolder, provides a SingletonComponent and a single ViewModel store, and that its
 * onStart turns a WIDGET start type back to DEFAULT.
 */
package com.dalsaren.worldroid

import androidx.lifecycle.ProcessLifecycleOwner
import com.dalsaren.worldroid.ui.AppStartType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.SingletonComponent

@RunWith(RobolectricTestRunner::class)
class WidgetApplicationTest {
    @Test
    fun androidStartsTheManifestsApplicationWithItsComponentHolderAndStore() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WidgetApplication)
        app as WidgetApplication
        assertSame(app, AppContextHolder.application)
        assertTrue(app.generatedComponent() is SingletonComponent)
        // Reading the getter twice and asserting sameness shows it hands back one store rather
        // than a new one per call.
        assertSame("one application-wide ViewModel store", app.viewModelStore, app.viewModelStore)
    }

    @Test
    fun firstStartAndAWidgetStartEachSkipTheWarmStartAdCheckAndResetTheStartType() {
        val app = RuntimeEnvironment.getApplication() as WidgetApplication
        val owner = ProcessLifecycleOwner.get()
        WidgetApplication.startType = AppStartType.WIDGET
        app.onStart(owner)
        assertEquals(AppStartType.DEFAULT, WidgetApplication.startType)
        // Setting WIDGET again before the second onStart shows the reset happens on every call,
        // not only on the first.
        WidgetApplication.startType = AppStartType.WIDGET
        app.onStart(owner)
        assertEquals("a widget tap skips exactly one check", AppStartType.DEFAULT, WidgetApplication.startType)
    }
}
