package unnamed

import com.android.billingclient.api.ProductDetails
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * The home's subscribe popup (the first commit's HomeScreenViewModel): the names it uses that
 * nothing declares, written from that file with only the members it calls.
 */

/** The screens the home queues over itself, one at a time, by ordinal. */
enum class ScreenType { Subscribe }

/** The popup's look, the style config's pop_style by name. */
enum class PopupStyleType { STYLE_A, STYLE_B, STYLE_C }

/** The popup's config (loadPopupState): its product, whether it shows, its style, and its close button's and price's delay and opacity. */
data class PopupState(
    val productId: String = "com.dalsaren.worldroid.weeklytrial",
    val showPopup: Boolean = true,
    val style: PopupStyleType = PopupStyleType.STYLE_A,
    val closeDelayTime: Long = 5000L,
    val closeAlpha: Float = 1.0f,
    val priceDelayShowTime: Long = 0L,
    val priceAlpha: Float = 1.0f,
)

/** The popup's price texts (updatePriceInfo): type 0 one price, 1 a free trial first, 2 a first-week price. */
data class PriceInfo(
    val type: Int = 0,
    val price: String = "***",
    val unitPrice: String = "***",
    val text: String = "",
    val delayText: String = "",
)

/** The home's popup state: loading while a purchase runs, the price bar after the popup, its prices, and the offer countdown (countdownState 1 once it ran out). */
data class UiState(
    val showLoading: Boolean = false,
    val subscribePriceData: Boolean = false,
    val priceInfo: PriceInfo = PriceInfo(),
    val hours: String = "00",
    val minutes: String = "00",
    val seconds: String = "00",
    val countdownState: Int = 0,
)

class TimerState

/** The home's events. */
interface AnalyticsIntState

class CatalogDetailState

/** The product the popup offers: Play Billing's ProductDetails, under the names the home reads. */
val ProductDetails.offerDetails: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails
val ProductDetails.PricingPhases.phaseList: List<ProductDetails.PricingPhase> get() = pricingPhaseList
val ProductDetails.PricingPhase.priceMicros: Long get() = priceAmountMicros
val ProductDetails.PricingPhase.currencyCode: String get() = priceCurrencyCode

/** A plan's price shared out per day or week, as the paywalls format it (helpers' prices). */
object PriceFormatter {
    fun perWeekFromMonth(micros: Long?, currency: String?) = helpers.monthlyWeekPrice(currency, micros)
    fun perDayFromMonth(micros: Long?, currency: String?) = helpers.monthlyDayPrice(currency, micros)
    fun perWeekFromYear(micros: Long?, currency: String?) = helpers.yearlyWeekPrice(currency, micros)
    fun perDayFromYear(micros: Long?, currency: String?) = helpers.yearlyDayPrice(currency, micros)
    fun perDayFromWeek(micros: Long?, currency: String?) = helpers.weeklyDayPrice(currency, micros)

    /** The currency's symbol in the device's locale ("USD" gives "$"). */
    fun currencySymbol(currencyCode: String): String = Currency.getInstance(currencyCode).getSymbol(Locale.getDefault())
}

/** The catalog's data (menus) as the home reads it: the theme catalog's, which holds the control themes. */
val CatalogRepository.catalogState: StateFlow<CatalogLoadState> get() = ThemeCatalogRepository.stateView

/**
 * Where the catalog should go next, as the first commit's target reader (CatalogTargetReader) takes it:
 * a widget menu (the widget tab at its page), a resource in its menu (the theme tab at the menu), a
 * nested resource in its menu (the wallpaper tab at the menu), or a pending target: a section's id
 * (the splash's keyword jump, PendingCatalogTarget) still to be found in that section's catalog.
 */
sealed class CatalogTarget {
    open val menuId: Long? = null
}
data class MenuTarget(override val menuId: Long?, val resourceId: Long? = null) : CatalogTarget()
data class ResourceTarget(override val menuId: Long? = null, val resourceId: Long? = null) : CatalogTarget()
data class NestedResourceTarget(val parentId: Long?, override val menuId: Long?, val resourceId: Long?) : CatalogTarget()
data class PendingCatalogTarget(val section: JumpCategory, val id: Long) : CatalogTarget()

/** The requested target: the one the home's target reader reads (the splash's jump, the control-theme target). */
object CatalogNavigator {
    val target = MutableStateFlow<CatalogTarget?>(null)
}

enum class EventKey { HOME_POPUP }

/** App-wide events by key: a subscriber's block runs in its scope for each of its keys posted. */
object EventBus {
    private val events = MutableSharedFlow<EventKey>(extraBufferCapacity = 16)

    fun subscribe(scope: CoroutineScope, keys: Array<EventKey>, block: () -> Unit) {
        scope.launch { events.collect { if (it in keys) block() } }
    }
}
