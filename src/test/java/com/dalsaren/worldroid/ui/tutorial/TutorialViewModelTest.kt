/*
 * Checks that TutorialViewModel fills its tutorial list from remote resources served by a local
 * StubServer. It also checks that clearing the ViewModelStore removes the view model's observer
 * from RemoteResourceRepository.resourceLiveData. setUp sets the application, gives the device a
 * fixed ANDROID_ID and starts the server. tearDown stops the server and clears the BaseUrls system
 * property.
 */
package com.dalsaren.worldroid.ui.tutorial

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.AppContextHolder
import unnamed.idleMainUntil
import unnamed.TutorialModel

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TutorialViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID keeps the device identity the same on every run.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property stops a stale server address from carrying over into later tests.
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun tutorialsListTheArticlesTitlesAndStopListeningWhenCleared() {
        val store = ViewModelStore()
        // The view model is created through a provider bound to the store, so store.clear() runs
        // its clearing hook.
        val viewModel = ViewModelProvider.create(store, ViewModelProvider.NewInstanceFactory())[TutorialViewModel::class]
        // Items come from an asynchronous remote load, so the test pumps the main looper until the
        // list is non-empty.
        idleMainUntil { viewModel.uiStateView.value.tutorialItems.isNotEmpty() }
        assertEquals(TutorialModel(2, "Set a live wallpaper"), viewModel.uiStateView.value.tutorialItems.first())
        // The stub data yields three tutorial items.
        assertEquals(3, viewModel.uiStateView.value.tutorialItems.size)

        store.clear()
        // Once cleared, the view model must no longer observe the shared LiveData, which would
        // otherwise keep a reference to it.
        assertFalse(RemoteResourceRepository.resourceLiveData.hasObservers())
    }
}
