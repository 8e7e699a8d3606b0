/*
 * Checks that SubscribeDialogViewModel takes its countdown and timing values from the subscribe
 * type stored in the preferences DataStore. An unknown type falls back to default values. started
 * first writes or removes the key, then builds the view model and waits until the countdown shows
 * ten minutes.
 */
package com.dalsaren.worldroid.ui.home.subscribe

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.dataStore
import prefs.subscribeTypeKey
import unnamed.AppContextHolder
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class SubscribeDialogViewModelTest {
    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    private fun started(type: String?): SubscribeDialogViewModel {
        runBlocking {
            // The key is written before the view model exists, so its first read sees this
            // variant; a null type removes the key instead.
            AppContextHolder.application.dataStore().edit { if (type == null) it.remove(subscribeTypeKey) else it[subscribeTypeKey] = type }
        }
        val vm = SubscribeDialogViewModel()
        // The countdown is filled in asynchronously, so the test pumps the main looper until the
        // minutes read "10".
        idleMainUntil { vm.minutesState.value == "10" }
        return vm
    }

    @Test
    fun countdownStartsAtTenMinutesWithTheVariantsTimings() {
        val trial = started("Trial")
        assertEquals(listOf("00", "10", "00"), listOf(trial.hoursState.value, trial.minutesState.value, trial.secondsState.value))
        // The "Trial" variant gives 3 s of remaining time and 6 s of trial time.
        assertEquals(3_000L, trial.remainingMillis)
        assertEquals(6_000L, trial.trialMillis)
    }

    @Test
    fun unknownVariantTakesTheDefaultTimings() {
        val other = started("NoSuchType")
        // An unrecognised type gets 5 s, a scale of 0.6 and no trial time.
        assertEquals(5_000L, other.remainingMillis)
        assertEquals(0.6f, other.scale)
        assertEquals(0L, other.trialMillis)
    }
}
