/*
 * Backs a subscribe dialog with state flows for its purchase, processing, restoring, step and
 * enabled flags, its texts and a countdown. On creation it launches runCountdown in
 * viewModelScope. That first reads the stored subscribe type from the DataStore to set
 * remainingMillis, scale and trialMillis. It then ticks remainingState down once a second from
 * durationMillis. Each tick splits the remaining seconds into two-digit hour, minute and second
 * strings through updateCountdown. Clearing the view model cancels the loop at its next delay.
 */
package com.dalsaren.worldroid.ui.home.subscribe

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient as s_2
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import prefs.dataStore
import prefs.subscribeTypeKey

@HiltViewModel
class SubscribeDialogViewModel @Inject constructor() : ViewModel() {

    val isPurchasedState = MutableStateFlow(false)
    val isPurchasedFlow = isPurchasedState.asStateFlow()

    val isProcessingState = MutableStateFlow(false)
    val isProcessingFlow = isProcessingState.asStateFlow()

    val titleState = MutableStateFlow("")
    val titleFlow = titleState
    val subtitleState = MutableStateFlow("")
    val subtitleFlow = subtitleState.asStateFlow()
    val isEnabledState = MutableStateFlow(false)
    val isEnabledFlow = isEnabledState.asStateFlow()

    val durationMillis: Long = 600L

    // StateFlows cho countdown
    private val remainingState = MutableStateFlow(0L) // giây còn lại
    /**
     * remainingState is declared above and starts at 0, so all three strings start as "00".
     */
    val hoursState = MutableStateFlow(formatTwoDigits(remainingState.value / 3600))
    val minutesState = MutableStateFlow(formatTwoDigits((remainingState.value % 3600) / 60))
    val secondsState = MutableStateFlow(formatTwoDigits(remainingState.value % 60))
    val hoursFlow = hoursState
    val minutesFlow = minutesState
    val secondsFlow = secondsState

    var isFirstLaunch = true

    val stepState = MutableStateFlow(0)
    val stepFlow = stepState.asStateFlow()

    var isVisible: Boolean = false

    val dialogState = mutableStateOf(false)

    private var startTimeMillis: Long = 0L

    private var billingClient: s_2? = null

    var scale: Float = 1f
    var remainingMillis: Long = 3_000L
    var trialMillis: Long = 0L

    val isRestoringState = MutableStateFlow(false)
    val isRestoringFlow = isRestoringState.asStateFlow()
    init {
        viewModelScope.launch {
            runCountdown(this@SubscribeDialogViewModel)
        }
    }


    /**
     * With no stored type, or no first preferences value, the three timing fields keep their
     * declared values: 3000, 1 and 0.
     */
    private suspend fun loadSubscriptionState(model: SubscribeDialogViewModel) {


        // Lấy SubscribeType từ DataStore
        val applicationContext = screen.appContext()
        val data = applicationContext.dataStore().data
        val myPrefs = data.firstOrNull()
        myPrefs?.let {
            val sTypeString = it[subscribeTypeKey] ?: return@let
            val type = try {
                SubscribeType.valueOf(sTypeString)
            } catch (e: Exception) {
                SubscribeType.Default /// Default SubscribeType
            }
            // Special, Discount and Trial share the short timings; Default and any other type get
            // 5000, 0.6 and no trial.
            when (type) {
                SubscribeType.Special, SubscribeType.Discount, SubscribeType.Trial -> {
                    model.remainingMillis = 3_000L
                    model.scale = 0.3f
                    model.trialMillis = 6_000L
                }

                else -> {
                    model.remainingMillis = 5_000L
                    model.scale = 0.6f
                    model.trialMillis = 0L
                }
            }
        }
    }

    /**
     * Example: 600 remaining gives 600 / 3600 = 0 → "00", (600 % 3600) / 60 = 10 → "10", 600 % 60
     * = 0 → "00".
     */
    private fun updateCountdown(model: SubscribeDialogViewModel) {
        val remaining = model.remainingState.value
        model.hoursState.value = formatTwoDigits(remaining / 3600)
        model.minutesState.value = formatTwoDigits((remaining % 3600) / 60)
        model.secondsState.value = formatTwoDigits(remaining % 60)
    }

    /**
     * Pads to at least two digits in the default locale; a value of 100 or more keeps all its
     * digits.
     */
    private fun formatTwoDigits(value: Long): String = String.format(Locale.getDefault(), "%02d", value)

    /**
     * The dialog's offer countdown: takes the timings of the user's paywall variant, then counts
     * durationMillis down second by second (the value is in seconds) into hours, minutes and
     * seconds, while the dialog lives.
     */
    private suspend fun runCountdown(model: SubscribeDialogViewModel) {
        // Reading the type comes first, so the timings are set before the countdown starts.
        loadSubscriptionState(model)
        model.startTimeMillis = System.currentTimeMillis()
        model.remainingState.value = model.durationMillis
        // Each pass shows the current value, waits a second, then takes one off, so a value
        // appears for about a second before it drops.
        while (model.remainingState.value > 0) {
            updateCountdown(model)
            kotlinx.coroutines.delay(1000L)
            model.remainingState.value = model.remainingState.value - 1
        }
        // The loop exits without showing 0, so this final call sets all three strings to "00".
        updateCountdown(model)
    }

    override fun onCleared() {
        super.onCleared()
        isVisible = false
    }
}
