/*
 * Drives the home screen's overlay queue, its subscribe popup, and the start of a purchase.
 * pushScreen adds screens to backStack, keeping the screen on display at the front and sorting the
 * rest by enum ordinal. showCurrentScreen publishes the front entry to currentScreen, while
 * closeCurrentScreen and dismissScreen remove it; either can suppress further screens until
 * resumeAfterScreen is called. maybeShowPopup is triggered by user-type emissions and HOME_POPUP
 * events, and it launches preparePopup, which either queues the Subscribe screen on first launch
 * or resumes a stored ten-minute countdown. Popup settings come from a stored JSON style config
 * through loadPopupState and applyUserTypeDefaults, and updatePriceInfo turns the fetched
 * product's pricing phases into the price text in UiState.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.Gson
import unnamed.TypeToken
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig
import com.dalsaren.worldroid.utils.af.AFUserType
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.Locale
import androidx.compose.runtime.mutableIntStateOf
import com.android.billingclient.api.ProductDetails

class HomeScreenViewModel : ViewModel() {
    val tag = "HomeScreenViewModel"

    var isHomeVisible = false

    val cache = mutableIntStateOf(0)
    private var selectedState: CatalogDetailState? by WidgetUtils7.createMutableState(null)

    // The screen on display is kept first, the pending ones follow in priority order.
    val backStack = ArrayDeque<ScreenType>()

    val currentScreen = MutableStateFlow<ScreenType?>(null)
    val currentScreenFlow = currentScreen.asStateFlow()

    val popupState = MutableStateFlow(PopupState())
    val popupStateFlow = popupState.asStateFlow()

    val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()

    val timerState = MutableStateFlow(TimerState())
    val timerStateFlow = timerState.asStateFlow()

    val eventChannel = MutableSharedFlow<AnalyticsIntState>()
    val events = eventChannel.asSharedFlow()

    /**
     * Product details for the popup's subscription, filled by the product query in preparePopup;
     * startPurchase does nothing while this is null.
     */
    var purchase: ProductDetails? = null
    /**
     * Cleared by every startCountdown call.
     */
    var isFirstLoad = true

    /**
     * Must be true before maybeShowPopup does anything.
     */
    var isHomeReady = false
    /**
     * While false, pushScreen only queues a screen and waits for a later showCurrentScreen call.
     */
    var isStarted = false
    /**
     * Mirrors whether currentScreen is Subscribe, through the collector in init, so maybeShowPopup
     * does not start a second popup over a visible one.
     */
    var isPopupShowing = false
    /**
     * Set before preparePopup is launched and never cleared here, so later triggers return early
     * unless other code resets it.
     */
    var popupRequested = false
    var pendingPopup = false
    var isPopupDismissed = false

    // While set, no queued screen is shown until resumeAfterScreen is called.
    var isSuppressed = false
    /**
     * The screen that was hidden with suppression; resumeAfterScreen lifts suppression only when
     * it is called with this screen or with null.
     */
    var pendingScreen: ScreenType? = null

    init {
        // The result of this call is discarded.
        viewModelScope.launch {
            AttributionRepository.getUserType()
        }
        viewModelScope.launch {
            // Every emission of the user type flow retries maybeShowPopup, which itself checks
            // whether the home screen is ready and whether the flow's value is true.
            AttributionRepository.userTypeStateFlow.collect { maybeShowPopup() }
        }
        viewModelScope.launch {
            // Replaces the default PopupState with one built from the stored style config, so
            // popupState holds defaults until this coroutine finishes.
            popupState.value = loadPopupState()
        }
        viewModelScope.launch {
            currentScreen.collect { isPopupShowing = it == ScreenType.Subscribe }
        }

        // The home screen can also request the popup through this event, and that request goes
        // through the same guards.
        EventBus.subscribe(viewModelScope, arrayOf(EventKey.HOME_POPUP)) {
            maybeShowPopup()
        }
    }

    companion object {
        /**
         * Zero-pads to at least two digits in the default locale, so 5 gives "05" and 125 gives
         * "125"; used for the countdown clock fields.
         */
        @JvmStatic
        fun formatTwoDigits(value: Long): String {
            return String.format(Locale.getDefault(), "%02d", value)
        }

        // Points the catalog navigation at the first control theme menu, or at the first control theme
        // resource found inside any menu.
        @JvmStatic
        fun openControlTheme() {
            // If no catalog data has loaded, the cast yields null and the menu list is empty,
            // which leads to an empty ResourceTarget.
            val directory = CatalogRepository.catalogState.value.data as CatalogDirectory?
            val menus = directory?.menus ?: emptyList()
            val menu = menus.firstOrNull { CatalogType.fromType(it.type) == CatalogType.CONTROL_THEME }
            // A control-theme menu wins. Otherwise the first menu holding a control-theme resource
            // is targeted with that resource, and failing both an empty ResourceTarget (the theme tab) is set.
            val target = if (menu == null) {
                for (candidate in menus) {
                    val resource = candidate.resources.firstOrNull {
                        CatalogType.fromType(it.type) == CatalogType.CONTROL_THEME
                    }
                    if (resource != null) {
                        // Sets the target directly and returns, so the assignment after the if
                        // expression is skipped in this case.
                        CatalogNavigator.target.value = ResourceTarget(menuId = candidate.id, resourceId = resource.id)
                        return
                    }
                }
                ResourceTarget()
            } else {
                ResourceTarget(menuId = menu.id)
            }
            CatalogNavigator.target.value = target
        }
    }

    fun pushScreen(screen: ScreenType) {
        // Duplicates are ignored, whether the screen is already queued or already on display.
        if (backStack.contains(screen) || currentScreen.value == screen) return

        val current = currentScreen.value
        // When the displayed screen sits at the front, it is taken out before sorting so that it
        // stays first whatever its ordinal; the rest, plus the new screen, are ordered by enum
        // ordinal. For example, with [A shown, C] and B pushed, where the ordinals run A < B < C,
        // the result is [A, B, C].
        val orderedBacklog = if (current != null && backStack.firstOrNull() == current) {
            backStack.drop(1).toMutableList()
        } else {
            ArrayList(backStack)
        }
        orderedBacklog.add(screen)
        orderedBacklog.sortWith(compareBy { it.ordinal })

        backStack.clear()
        if (current != null) {
            backStack.addLast(current)
        }
        orderedBacklog.forEach { backStack.addLast(it) }

        // Only shows immediately when nothing is displayed; otherwise the new screen waits until
        // the current one closes.
        if (isStarted && currentScreen.value == null) {
            showCurrentScreen()
        }
    }

    fun startPurchase(
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (Exception?, String?) -> Unit,
    ) {
        val product = purchase ?: return
        // Hides Subscribe with suppression, so the next queued screen does not appear during the
        // purchase flow until resumeAfterScreen is called with Subscribe or null.
        dismissScreen(ScreenType.Subscribe)
        uiState.value = uiState.value.copy(showLoading = true)
        // Both billing callbacks clear the loading flag before forwarding, so the spinner ends on
        // success and on error alike.
        viewModelScope.launch(Dispatchers.IO) {
            BillingManager.purchase(
                activity,
                product,
                onSuccess = {
                    uiState.value = uiState.value.copy(showLoading = false)
                    onSuccess()
                },
                onError = { error, message ->
                    uiState.value = uiState.value.copy(showLoading = false)
                    onError(error, message)
                },
            )
        }
    }

    fun closeCurrentScreen(suppress: Boolean) {
        val current = currentScreen.value ?: return
        if (current == ScreenType.Subscribe) {
            // Closing the subscribe popup without an active subscription tells the UI to show the
            // subscribe price data.
            if (!BillingManager.isInSubscribe()) {
                uiState.value = uiState.value.copy(subscribePriceData = true)
            }
        }

        // The closed screen is removed from the queue, so the next showCurrentScreen picks the
        // following entry by priority.
        backStack.remove(current)
        currentScreen.value = null
        isSuppressed = suppress
        // Without suppression, any pending resume is dropped and the next queued screen is shown
        // at once; with suppression, currentScreen stays null until resumeAfterScreen.
        if (!suppress) {
            pendingScreen = null
            showCurrentScreen()
        }
    }

    fun dismissScreen(screen: ScreenType) {
        // Only the screen on display can be dismissed; any other value is ignored.
        if (currentScreen.value != screen) return
        pendingScreen = screen
        closeCurrentScreen(true)
    }

    suspend fun loadPopupState(): PopupState {
        // Reads the first snapshot of the local config store; a missing store value or unparsable
        // JSON yields a default PopupState.
        val prefs = DataStores.localConfigStore(WidgetUtils3.getApplication()).data.firstOrNull()
        val json = prefs?.get(DataStores.STYLE_CONFIG)
        val storedConfig: StyleConfig? = if (json != null) {
            try {
                Gson().fromJson(json, TypeToken.get(StyleConfig::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (storedConfig == null) {
            return PopupState()
        }

        // Missing timings and opacities are filled first by user type, so the fields below arrive
        // populated.
        val config = applyUserTypeDefaults(storedConfig)
        val productId = config.popsub_id1?.takeUnless { it.isBlank() } ?: "com.dalsaren.worldroid.weeklytrial"
        // The popup shows unless the config explicitly sets pop_showup to false; null counts as
        // show.
        val showPopup = config.pop_showup != false
        val popStyle = config.pop_style
        // Style names match PopupStyleType entries case-insensitively; an unknown name falls back
        // to STYLE_A.
        val style = if (popStyle != null) {
            PopupStyleType.entries.firstOrNull { it.name.equals(popStyle, ignoreCase = true) }
                ?: PopupStyleType.STYLE_A
        } else {
            PopupStyleType.STYLE_A
        }
        // Timers are stored in seconds and opacities in percent. For example, a close_pop_timer of
        // 3 becomes 3000 ms, and a close_pop_opacity of 30 becomes an alpha of 0.3f.
        val closeDelay = config.close_pop_timer?.let { it * 1000L } ?: 5000L
        val closeAlpha = config.close_pop_opacity?.let { it / 100.0f } ?: 1.0f
        val amountDelay = config.amount_pop_timer?.let { it * 1000L } ?: 0L
        val amountAlpha = config.amount_pop_opacity?.let { it / 100.0f } ?: 1.0f
        return PopupState(productId, showPopup, style, closeDelay, closeAlpha, amountDelay, amountAlpha)
    }

    // Fills in missing popup timings and opacities, with other defaults for organic or unknown users.
    suspend fun applyUserTypeDefaults(config: StyleConfig): StyleConfig {
        // Suspends until the user type is available. An UNKNOWN user is treated the same as an
        // ORGANIC one.
        val userType = AttributionRepository.getUserType()
        val isOrganic = userType == AFUserType.UNKNOWN || userType == AFUserType.ORGANIC
        val defaultCloseTimer = if (isOrganic) 5 else 3
        val defaultCloseOpacity = if (isOrganic) 60 else 30
        val defaultAmountTimer = if (isOrganic) 0 else 6
        val defaultAmountOpacity = if (isOrganic) 60 else 30

        // A blank or missing product id is replaced by the default weekly trial id, which is the
        // same fallback loadPopupState uses.
        val productId = config.popsub_id1?.takeUnless { it.isBlank() } ?: "com.dalsaren.worldroid.weeklytrial"
        // Only null fields take the user-type defaults; values present in the stored config are
        // kept as they are.
        return config.copy(
            popsub_id1 = productId,
            close_pop_timer = config.close_pop_timer ?: defaultCloseTimer,
            close_pop_opacity = config.close_pop_opacity ?: defaultCloseOpacity,
            amount_pop_timer = config.amount_pop_timer ?: defaultAmountTimer,
            amount_pop_opacity = config.amount_pop_opacity ?: defaultAmountOpacity,
        )
    }

    fun updatePriceInfo(product: ProductDetails?) {
        try {
            val style = popupState.value.style
            // type is 0 for a single-phase price, 1 for two phases whose first is shown as a zero
            // amount, and 2 for a weekly discount with an introductory price. The "***"
            // placeholders remain when the product is null, the id is not listed, or the phase
            // count does not match.
            var type = 0
            var price = "***"
            var unitPrice = "***"
            var text = ""
            var delayText = ""
            if (product != null) {
                // Only the first offer's phases are read. An empty offer list throws here, and the
                // catch below leaves the previous priceInfo unchanged.
                fun firstOfferPhases() = product.offerDetails?.get(0)?.pricingPhases?.phaseList

                when (product.productId) {
                    "com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.highmonthlytrial" -> {
                        val phases = firstOfferPhases()
                        // With one phase, the UI shows the recurring price plus a derived unit
                        // price. STYLE_C breaks the price down per week, and the other styles
                        // break it down per day.
                        if (phases != null && phases.size == 1) {
                            price = phases[0].formattedPrice
                            val micros = phases[0].priceMicros
                            val currency = phases[0].currencyCode
                            if (style == PopupStyleType.STYLE_C) {
                                unitPrice = PriceFormatter.perWeekFromMonth(micros, currency)
                                text = WidgetUtils3.getApplication()
                                    .getString(R.string.per_week_per_month, unitPrice, price)
                                delayText = WidgetUtils3.getApplication()
                                    .getString(R.string.per_week_per_month_delay, unitPrice)
                            } else {
                                unitPrice = PriceFormatter.perDayFromMonth(micros, currency)
                                text = WidgetUtils3.getApplication()
                                    .getString(R.string.per_day_per_month, unitPrice, price)
                                delayText = WidgetUtils3.getApplication()
                                    .getString(R.string.per_day_per_week_delay, unitPrice)
                            }
                        } else if (phases != null && phases.size == 2) {
                            price = phases[1].formattedPrice
                            unitPrice = PriceFormatter.currencySymbol(phases[0].currencyCode) + "0"
                            text = WidgetUtils3.getApplication().getString(R.string.three_days_per_month, price)
                            delayText = WidgetUtils3.getApplication().getString(R.string.three_days_per_month_delay)
                            type = 1
                        }
                    }

                    "com.dalsaren.worldroid.yearlytrial" -> {
                        val phases = firstOfferPhases()
                        if (phases != null && phases.size == 1) {
                            price = phases[0].formattedPrice
                            val micros = phases[0].priceMicros
                            val currency = phases[0].currencyCode
                            if (style == PopupStyleType.STYLE_C) {
                                unitPrice = PriceFormatter.perWeekFromYear(micros, currency)
                                text = WidgetUtils3.getApplication()
                                    .getString(R.string.per_week_per_year, unitPrice, price)
                                delayText = WidgetUtils3.getApplication()
                                    .getString(R.string.per_week_per_year_delay, unitPrice)
                            } else {
                                unitPrice = PriceFormatter.perDayFromYear(micros, currency)
                                text = WidgetUtils3.getApplication()
                                    .getString(R.string.per_day_per_year, unitPrice, price)
                                delayText = WidgetUtils3.getApplication()
                                    .getString(R.string.per_day_per_week_delay, unitPrice)
                            }
                        } else if (phases != null && phases.size == 2) {
                            price = phases[1].formattedPrice
                            unitPrice = PriceFormatter.currencySymbol(phases[0].currencyCode) + "0"
                            text = WidgetUtils3.getApplication().getString(R.string.three_days_per_year, price)
                            delayText = WidgetUtils3.getApplication().getString(R.string.three_days_per_month_delay)
                            type = 1
                        }
                    }

                    "com.dalsaren.worldroid.weeklydis" -> {
                        val phases = firstOfferPhases()
                        if (phases != null && phases.size == 1) {
                            price = phases[0]?.formattedPrice ?: "***"
                            val micros = phases[0]?.priceMicros
                            val currency = phases[0]?.currencyCode
                            unitPrice = PriceFormatter.perDayFromWeek(micros, currency)
                            text = WidgetUtils3.getApplication()
                                .getString(R.string.per_day_per_week, unitPrice, price)
                            delayText = WidgetUtils3.getApplication()
                                .getString(R.string.per_day_per_week_delay, unitPrice)
                        } else if (phases != null && phases.size == 2) {
                            unitPrice = phases[0].formattedPrice
                            price = phases[1].formattedPrice
                            text = WidgetUtils3.getApplication()
                                .getString(R.string.first_week_next_week, unitPrice, price)
                            delayText = WidgetUtils3.getApplication()
                                .getString(R.string.first_week_per_week_delay, unitPrice)
                            type = 2
                        }
                    }

                    "com.dalsaren.worldroid.yearly" -> {
                        val phases = firstOfferPhases()
                        // For this product the phase count is not checked, and the first phase is
                        // always taken as the price.
                        if (phases != null) {
                            price = phases[0].formattedPrice
                            val micros = phases[0].priceMicros
                            val currency = phases[0].currencyCode
                            if (style == PopupStyleType.STYLE_C) {
                                unitPrice = PriceFormatter.perWeekFromYear(micros, currency)
                                text = WidgetUtils3.getApplication()
                                    .getString(R.string.per_week_per_year, unitPrice, price)
                                delayText = WidgetUtils3.getApplication()
                                    .getString(R.string.per_week_per_year_delay, unitPrice)
                            } else {
                                unitPrice = PriceFormatter.perDayFromYear(micros, currency)
                                text = WidgetUtils3.getApplication()
                                    .getString(R.string.per_day_per_year, unitPrice, price)
                                delayText = WidgetUtils3.getApplication()
                                    .getString(R.string.per_day_per_week_delay, unitPrice)
                            }
                        }
                    }

                    "com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.weeklytrial" -> {
                        val phases = firstOfferPhases()
                        if (phases != null && phases.size == 1) {
                            price = phases[0].formattedPrice
                            val micros = phases[0].priceMicros
                            val currency = phases[0].currencyCode
                            unitPrice = PriceFormatter.perDayFromWeek(micros, currency)
                            text = WidgetUtils3.getApplication()
                                .getString(R.string.per_day_per_week, unitPrice, price)
                            delayText = WidgetUtils3.getApplication()
                                .getString(R.string.per_day_per_week_delay, unitPrice)
                        } else if (phases != null && phases.size == 2) {
                            price = phases[1].formattedPrice
                            unitPrice = PriceFormatter.currencySymbol(phases[0].currencyCode) + "0"
                            text = WidgetUtils3.getApplication().getString(R.string.three_days_per_week, price)
                            delayText = WidgetUtils3.getApplication().getString(R.string.three_days_per_week_delay)
                            type = 1
                        }
                    }
                }
            }
            // Always written when no exception occurs, so an unmatched product resets priceInfo to
            // placeholders with type 0.
            uiState.value = uiState.value.copy(priceInfo = PriceInfo(type, price, unitPrice, text, delayText))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Decides between opening the subscribe popup and resuming the offer countdown on the home screen.
    suspend fun preparePopup() {
        // Nothing is shown to users who already subscribe, or when the popup has been disabled in
        // the local config.
        if (BillingManager.isInSubscribe()) {
            return
        }
        var prefs = DataStores.localConfigStore(WidgetUtils3.getApplication()).data.firstOrNull()
        if (prefs?.get(DataStores.POPUP_DISABLED) == true) {
            return
        }
        // A missing flag counts as first launch. The flag is written false before anything else,
        // so the first-launch branch runs once per stored config.
        val firstLaunch = prefs?.get(DataStores.FIRST_LAUNCH) ?: true
        if (firstLaunch) {
            DataStores.localConfigStore(WidgetUtils3.getApplication()).edit {
                it[DataStores.FIRST_LAUNCH] = false
            }
            prefs = DataStores.localConfigStore(WidgetUtils3.getApplication()).data.firstOrNull()
            val installSource = prefs?.get(DataStores.INSTALL_SOURCE)
            // With no stored install source, or one starting with "G", no popup is shown and the
            // catalog is pointed at the control theme instead.
            if (installSource == null || installSource.startsWith("G")) {
                viewModelScope.launch(Dispatchers.IO) { openControlTheme() }
                return
            }
            // The popup config is reloaded here, because the copy loaded in init may not have
            // finished yet.
            popupState.value = loadPopupState()
            if (!popupState.value.showPopup) {
                viewModelScope.launch(Dispatchers.IO) { openControlTheme() }
                return
            }
            val productId = popupState.value.productId
            // The product query's callback stores the product and refreshes the price text when it
            // completes. The call right after it fills price text from whatever purchase holds
            // now, which may be null and give placeholders.
            BillingManager.queryProducts(listOf(productId)) {
                purchase = it
                updatePriceInfo(it)
            }
            updatePriceInfo(purchase)
            pushScreen(ScreenType.Subscribe)
            return
        }

        prefs = DataStores.localConfigStore(WidgetUtils3.getApplication()).data.firstOrNull()
        // The start time is written by showCurrentScreen when Subscribe appears. It is
        // elapsedRealtime based, and a missing value counts as 0.
        val countdownStart = prefs?.get(DataStores.COUNTDOWN_START) ?: 0L
        // For example, a start of 100000 ms and a current time of 400000 ms give 300 s elapsed, so
        // 300 s remain and the clock shows 00:05:00.
        val elapsedSeconds = (SystemClock.elapsedRealtime() - countdownStart) / 1000L
        if (elapsedSeconds < 600L) {
            val remaining = 600L - elapsedSeconds
            uiState.value = uiState.value.copy(
                hours = formatTwoDigits(remaining / 3600L),
                minutes = formatTwoDigits(remaining % 3600L / 60L),
                seconds = formatTwoDigits(remaining % 60L),
            )
            startCountdown(remaining)
        } else {
            // Once ten minutes have passed, the countdown is marked as finished instead of
            // restarted.
            uiState.value = uiState.value.copy(countdownState = 1)
        }
        // Set in both countdown branches, so the home screen shows the subscribe price data after
        // any later launch that reaches this point.
        uiState.value = uiState.value.copy(subscribePriceData = true)
    }

    fun showCurrentScreen() {
        // While suppressed, nothing is shown even if screens are queued.
        if (isSuppressed) {
            currentScreen.value = null
            return
        }
        // The front of the queue becomes current; an empty queue makes currentScreen null.
        val top = backStack.firstOrNull()
        currentScreen.value = top
        // Each time Subscribe is shown, the offer restarts: the start time is stored, the clock
        // resets to 00:10:00, and a fresh 600-second countdown begins.
        if (top == ScreenType.Subscribe) {
            viewModelScope.launch(Dispatchers.IO) {
                DataStores.localConfigStore(WidgetUtils3.getApplication()).edit {
                    it[DataStores.COUNTDOWN_START] = SystemClock.elapsedRealtime()
                }
            }
            uiState.value = uiState.value.copy(
                hours = formatTwoDigits(0),
                minutes = formatTwoDigits(10),
                seconds = formatTwoDigits(0),
            )
            startCountdown(600)
            viewModelScope.launch {
                // Refreshes the price text with the product already fetched, using the popup style
                // that is current at this moment.
                updatePriceInfo(purchase)
            }
        }
    }

    fun resumeAfterScreen(screen: ScreenType?) {
        // Has no effect unless suppression was set by closeCurrentScreen(true) or dismissScreen.
        if (!isSuppressed) return
        // A null argument lifts any suppression, while a non-null one must match pendingScreen; a
        // mismatch leaves suppression in place.
        if (screen == null || pendingScreen == screen) {
            isSuppressed = false
            pendingScreen = null
            showCurrentScreen()
        }
    }

    fun maybeShowPopup() {
        if (!isHomeReady || isPopupShowing || popupRequested) return
        // Proceeds only when the user type flow's current value is exactly true.
        if (AttributionRepository.userTypeStateFlow.value != true) return
        // Set synchronously before the coroutine starts, so triggers that arrive while
        // preparePopup is still running return early.
        popupRequested = true
        viewModelScope.launch { preparePopup() }
    }

    fun startCountdown(seconds: Long) {
        isFirstLoad = false
        // Each call launches its own coroutine tied to viewModelScope, so it stops when the
        // ViewModel is cleared.
        viewModelScope.launch {
            var remainingSeconds = seconds
            while (remainingSeconds > 0) {
                // Ticks once per second and rewrites the clock after each decrement. For example,
                // 3661 remaining gives 01:01:01.
                delay(1_000)
                remainingSeconds--
                uiState.value = uiState.value.copy(
                    hours = formatTwoDigits(remainingSeconds / 3600),
                    minutes = formatTwoDigits((remainingSeconds % 3600) / 60),
                    seconds = formatTwoDigits(remainingSeconds % 60),
                )
            }
            // Reached when the count hits zero, or straight away when the input is 0 or negative.
            uiState.value = uiState.value.copy(countdownState = 1)
        }
    }
}
