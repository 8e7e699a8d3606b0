/*
 * Builds subscription plan cards from store product details and tracks which card is selected.
 * subscribe launches subscribeRequest in the view model scope. subscribeRequest queries
 * BillingManager, turns every requested id into a PlanInfo through createPlan, publishes the list
 * on productsFlow and selects the first card if nothing is selected yet. isLoading and isError are
 * Compose states for the screen, while productsState and selectedIndexState are read-only views of
 * the private flows. createPlan formats the text for each known product id and falls back to a
 * placeholder card for unknown ids or on any exception.
 */
package com.dalsaren.worldroid.ui.subscribe.ab

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attribution.SubscribeSource
import com.android.billingclient.api.ProductDetails
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subscribe.common.PlanInfo
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeType
import dagger.hilt.android.lifecycle.HiltViewModel
import helpers.appContext
import helpers.monthlyWeekPrice
import helpers.weeklyDayPrice
import helpers.yearlyWeekPrice
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.BillingManager
import unnamed.ProductQueryCallback

@HiltViewModel
class SubscribeAbViewModel @Inject constructor() : ViewModel() {
    var isPremium = false
    /**
     * Mirrors the last list published on productsFlow; it stays null until the first request
     * finishes.
     */
    var plans: List<PlanInfo>? = null

    // 是否是等待加载
    val isLoading = mutableStateOf(false)
    val isError = mutableStateOf(false)
    /**
     * Counts started requests. subscribe checks it before launching and subscribeRequest
     * increments it. Calls made while it is 0 through 10 go ahead, so at most eleven requests run
     * before subscribe becomes a no-op.
     */
    var currentIndex = 0
    val maxIndex = 10
    var subscribeType = SubscribeSource.Organic

    private val productsFlow = MutableStateFlow<List<PlanInfo>>(emptyList())
    val productsState = productsFlow.asStateFlow()

    /**
     * -1 means no card is selected. subscribeRequest moves it to 0 after the first non-empty load,
     * and later loads keep whatever index is already set.
     */
    private val selectedIndexFlow = MutableStateFlow(-1)
    val selectedIndexState = selectedIndexFlow.asStateFlow()

    private val purchasedFlow = MutableStateFlow(false)
    val purchasedState = purchasedFlow.asStateFlow()

    var progress = 1.0f

    /**
     * The subscribeType parameter shadows the property of the same name. Only the parameter
     * reaches subscribeRequest, and the property is left unchanged.
     */
    fun subscribe(productIdList: List<String>, subscribeType: SubscribeType) {
        if (currentIndex > maxIndex) {
            return
        }
        viewModelScope.launch {
            subscribeRequest(subscribeType, productIdList)
        }
    }

    /**
     * Out-of-range indices are ignored. With three plans, index 3 or -1 keeps the current
     * selection.
     */
    fun selectIndex(index: Int) {
        if (index >= 0 && index < productsFlow.value.size) {
            selectedIndexFlow.value = index
        }
    }

    /**
     * Loads the products and builds the plans in the order of productIdList (variant A, the
     * Default type, shows the yearly plan's full price). Without an answer from the store the
     * plans show "***" and isError is set; each request counts towards maxIndex.
     */
    private suspend fun subscribeRequest(subscribeType: SubscribeType, productIdList: List<String>) {
        currentIndex++
        isLoading.value = true
        // Bridges the callback-based query into this coroutine. The isActive check stops a late
        // callback from resuming after cancellation. Any response code other than OK becomes null,
        // so an error and a store failure look the same from here.
        val found: List<ProductDetails>? = suspendCancellableCoroutine { cont ->
            BillingManager.queryProducts(productIdList, ProductQueryCallback { result, list ->
                if (cont.isActive) cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null)
            })
        }
        isError.value = found == null
        // Cards follow the order of productIdList, not the order of the store reply. An id missing
        // from the reply gets null details and therefore placeholder text. For example, with ids
        // [weeklytrial, yearly] and a reply holding only yearly, the first card is built with null
        // details. isA is true only for SubscribeType.Default.
        val built = productIdList.map { id -> createPlan(id, found?.firstOrNull { it.productId == id }, subscribeType == SubscribeType.Default) }
        plans = built
        productsFlow.value = built
        // The state flows are written before isLoading is cleared, so the screen never sees
        // loading end with a stale list.
        if (selectedIndexFlow.value < 0 && built.isNotEmpty()) selectedIndexFlow.value = 0
        isLoading.value = false
    }

    companion object {

        /**
         * Picks a layout by product id and reads the pricing phases of the first offer only. The
         * phase count decides which text is shown: one phase is a plain price, and two phases are
         * an intro or trial phase followed by the paid one. Any exception is printed and ends in
         * the fallback card at the bottom, for example get(0) on an empty offer list.
         */
        fun createPlan(productId: String, details: ProductDetails?, isA: Boolean): PlanInfo {
            try {
                return when (productId) {
                    "com.dalsaren.worldroid.monthlytrial" -> {
                        // Null when the details or the offer list are missing, which keeps the
                        // trial titles below but turns off the recommendation.
                        val phaseList = details?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                        var title = appContext().getString(R.string.free_vip)
                        var recommendTitle = appContext().getString(R.string.free_trial)
                        var planTitle = "***"
                        var tip = ""
                        var recommendSubTitle = "***"
                        var isRecommended = true
                        if (phaseList != null) {
                            // One phase shows a monthly price with a weekly figure. Two phases
                            // treat phase 0 as the trial and phase 1 as the paid monthly price.
                            // Any other count keeps the placeholder defaults and is not
                            // recommended.
                            when (phaseList.size) {
                                // 没有免费试用
                                1 -> {
                                    title = appContext().getString(R.string.monthly_plan)
                                    recommendTitle = appContext().getString(R.string.per_week)
                                    val price = phaseList[0]?.formattedPrice ?: "***"
                                    val amount = phaseList[0]?.priceAmountMicros
                                    val currencyCode = phaseList[0]?.priceCurrencyCode
                                    // The single phase's currency code and micros amount go to
                                    // monthlyWeekPrice, and its text fills planTitle, tip and the
                                    // subtitle.
                                    val weekPrice = monthlyWeekPrice(currencyCode, amount)
                                    planTitle = appContext().getString(R.string.per_week_per_month, weekPrice, price)
                                    tip = appContext().getString(R.string.per_week_per_month_delay, weekPrice)
                                    recommendSubTitle = weekPrice
                                    isRecommended = false
                                }
                                2 -> {
                                    title = appContext().getString(R.string.free_vip)
                                    recommendTitle = appContext().getString(R.string.free_trial)
                                    // The trial length shown is the fixed three_days string; phase
                                    // 0's own length is not read.
                                    recommendSubTitle = appContext().getString(R.string.three_days)
                                    val price = phaseList[1]?.formattedPrice ?: "***"
                                    planTitle = appContext().getString(R.string.three_days_per_month, price)
                                    tip = appContext().getString(R.string.three_days_per_month_delay)
                                }
                                else -> isRecommended = false
                            }
                        } else {
                            isRecommended = false
                        }
                        // The arguments are positional: id, recommend title, recommend subtitle,
                        // card title, plan line, tip, badge, then details. The trial plans share
                        // the newcomer_only badge.
                        PlanInfo(productId,
                            recommendTitle,
                            recommendSubTitle,
                            title, planTitle,
                            tip, appContext().getString(R.string.newcomer_only),
                            details,
                            isRecommended = isRecommended)
                    }

                    "com.dalsaren.worldroid.weeklydis" -> {
                        // Same phase-count rule as above. One phase shows a per-day figure from
                        // weeklyDayPrice. Two phases show the intro price from phase 0 next to the
                        // regular price from phase 1, and only that case is recommended.
                        val phaseList = details?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                        var planTitle = "***"
                        var tip = ""
                        var recommendTitle = "***"
                        var isRecommended = true
                        if (phaseList != null) {
                            when (phaseList.size) {
                                1 -> {
                                    val price = phaseList[0]?.formattedPrice ?: "***"
                                    val amount = phaseList[0]?.priceAmountMicros
                                    val currencyCode = phaseList[0]?.priceCurrencyCode
                                    val dayPrice = weeklyDayPrice(currencyCode, amount)
                                    planTitle = appContext().getString(R.string.per_day_per_week, dayPrice, price)
                                    tip = appContext().getString(R.string.per_day_per_week_delay, dayPrice)
                                    recommendTitle = dayPrice
                                    isRecommended = false
                                }
                                2 -> {
                                    val firstPrice = phaseList[0]?.formattedPrice ?: "***"
                                    val nextPrice = phaseList[1]?.formattedPrice ?: "***"
                                    planTitle = appContext().getString(R.string.first_week_next_week, firstPrice, nextPrice)
                                    tip = appContext().getString(R.string.first_week_per_week_delay, firstPrice)
                                    recommendTitle = firstPrice
                                }
                                else -> isRecommended = false
                            }
                        } else {
                            isRecommended = false
                        }
                        // Unlike the trial plans, the first two texts are fixed to per_week and
                        // weekly_plan. The computed recommendTitle goes in the subtitle slot, and
                        // isRecommended is passed by position rather than by name.
                        PlanInfo(productId,
                            appContext().getString(R.string.per_week),
                            recommendTitle,
                            appContext().getString(R.string.weekly_plan),
                            planTitle,
                            tip, appContext().getString(R.string.newcomer),
                            details, isRecommended)
                    }

                    "com.dalsaren.worldroid.weeklytrial" -> {
                        // Same structure as the monthly trial, but with per-day pricing when there
                        // is no trial and per-week strings when there is.
                        val phaseList = details?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                        var title = appContext().getString(R.string.free_vip)
                        var recommendTitle = appContext().getString(R.string.free_trial)
                        var planTitle = "***"
                        var tip = ""
                        var recommendSubTitle = "***"
                        var isRecommended = true
                        if (phaseList != null) {
                            when (phaseList.size) {
                                // 没有免费试用
                                1 -> {
                                    title = appContext().getString(R.string.weekly_plan)
                                    recommendTitle = appContext().getString(R.string.per_day)
                                    val price = phaseList[0]?.formattedPrice ?: "***"
                                    val amount = phaseList[0]?.priceAmountMicros
                                    val currencyCode = phaseList[0]?.priceCurrencyCode
                                    val dayPrice = weeklyDayPrice(currencyCode, amount)
                                    planTitle = appContext().getString(R.string.per_day_per_week, dayPrice, price)
                                    tip = appContext().getString(R.string.per_day_per_week_delay, dayPrice)
                                    recommendSubTitle = dayPrice
                                    isRecommended = false
                                }

                                // 有免费试用
                                2 -> {
                                    title = appContext().getString(R.string.free_vip)
                                    recommendTitle = appContext().getString(R.string.free_trial)
                                    recommendSubTitle = appContext().getString(R.string.three_days)
                                    val price = phaseList[1]?.formattedPrice ?: "***"
                                    planTitle = appContext().getString(R.string.three_days_per_week, price)
                                    tip = appContext().getString(R.string.three_days_per_week_delay)
                                }
                                else -> isRecommended = false
                            }
                        } else {
                            isRecommended = false
                        }
                        PlanInfo(productId,
                            recommendTitle,
                            recommendSubTitle,
                            title, planTitle,
                            tip, appContext().getString(R.string.newcomer_only),
                            details,
                            isRecommended = isRecommended)
                    }

                    "com.dalsaren.worldroid.yearly" -> {
                        // Only phase 0 is read. An empty phase list throws on get(0), which is
                        // caught and produces the fallback card.
                        val phaseList = details?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                        val price = phaseList?.get(0)?.formattedPrice ?: "***"
                        val priceAmount = phaseList?.get(0)?.priceAmountMicros
                        val currencyCode = phaseList?.get(0)?.priceCurrencyCode
                        val weekPrice = yearlyWeekPrice(currencyCode, priceAmount)
                        val recommendTitle: String
                        val recommendSubTitle: String

                        // Variant A shows the full yearly price under a per_year label. Other
                        // variants show the weekly figure under per_week. The plan line and tip
                        // show both values in either case.
                        if (isA) {
                            recommendTitle = appContext().getString(R.string.per_year)
                            recommendSubTitle = price
                        } else {
                            recommendTitle = appContext().getString(R.string.per_week)
                            recommendSubTitle = "$weekPrice"
                        }

                        // isRecommended is not passed here, so PlanInfo's own default applies.
                        PlanInfo(productId, recommendTitle, recommendSubTitle, appContext().getString(R.string.yearly_plan),
                            appContext().getString(R.string.per_week_per_year, weekPrice, price),
                            appContext().getString(R.string.per_week_per_year_delay, weekPrice),
                            details = details)
                    }

                    else -> PlanInfo(productId, appContext().getString(R.string.per_week), "***",
                        "***", "***")
                }
            } catch (ex: Exception) {
                // The exception is only printed. Control falls through to the fallback below
                // instead of propagating.
                ex.printStackTrace()
            }

            // Reached only after an exception, because every branch of the when returns.
            return PlanInfo(productId, appContext().getString(R.string.per_week), "***",
                "***", "***")
        }
    }
}
