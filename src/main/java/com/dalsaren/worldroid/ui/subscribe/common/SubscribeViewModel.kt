/*
 * Backs the subscription paywall: it turns store ProductDetails into plan rows, tracks which row
 * is selected, and starts a store purchase for that row. Both load and subscribe pass work to
 * performSubscribe in viewModelScope, and each does nothing once attemptCount exceeds maxAttempts.
 * The purchase function reads plans and selectedIndex, sets purchaseInProgress so a second launch
 * is refused, and clears that flag and isLoading in every BillingManager callback. The companion
 * builds display-ready PlanInfo rows and computes a percentage saving of a yearly price against a
 * single-period price.
 */
package com.dalsaren.worldroid.ui.subscribe.common

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.dalsaren.worldroid.R
import dagger.hilt.android.lifecycle.HiltViewModel
import util.appContext
import util.perDayPrice
import util.perWeekPrice
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import unnamed.BillingCallback
import unnamed.BillingManager
import unnamed.FirstNotStartRequest
import unnamed.SubscribeSuccessTask

@HiltViewModel
class SubscribeViewModel @Inject constructor() : ViewModel() {

    var products: List<ProductDetails>? = null

    /**
     * subscribe and load return early only when attemptCount is above this limit, so a count of 11
     * or more blocks them and 10 still passes.
     */
    val maxAttempts = 10
    var attemptCount = 0

    val plans = MutableStateFlow<List<PlanInfo>>(emptyList())
    /**
     * plansState is the same MutableStateFlow object as plans, not a read-only view, so a write
     * through either name reaches all collectors; purchaseState aliases purchase in the same way.
     */
    val plansState = plans
    val purchase = MutableStateFlow<Any?>(null)
    val purchaseState = purchase

    /**
     * -1 means no row is chosen. The purchase function reads this index with getOrNull, so -1 or
     * an index past the end of plans makes it return without effect.
     */
    val selectedIndex: MutableIntState = mutableIntStateOf(-1)
    /**
     * Set by the purchase function to the plan being bought, just before the billing sheet
     * launches; it is not cleared when the purchase ends.
     */
    var selectedPlan: PlanInfo? = null

    /**
     * Becomes true when a purchase launches and false in every callback, so a second tap while the
     * sheet is open is ignored.
     */
    var purchaseInProgress = false
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val isRestoring: MutableState<Boolean> = mutableStateOf(false)

    fun subscribe(productIdList: List<String>, subscribeType: SubscribeType) {
        if (attemptCount > maxAttempts) {
            return
        }
        viewModelScope.launch {
            performSubscribe(subscribeType, this@SubscribeViewModel, productIdList)
        }
    }

    /** The close button shows once the plans have loaded. */
    val showClose: MutableState<Boolean> = mutableStateOf(false)

    /** Loads the plans of the products the paywall was opened with. */
    fun load(request: FirstNotStartRequest) {
        if (attemptCount > maxAttempts) return
        viewModelScope.launch {
            performSubscribe(SubscribeType.Default, this@SubscribeViewModel, request.productIds)
            // Runs only after performSubscribe returns in the same coroutine, so the close button
            // waits for that call; if the call throws, showClose stays false.
            showClose.value = true
        }
    }

    /**
     * Buys the selected plan through the store's purchase sheet. A bought plan leaves the paywall
     * (to home when it opened from the launch); any other end (cancelled, no store, no offer)
     * leaves the user on the paywall, unpaid.
     */
    fun purchase(context: Context, scope: CoroutineScope, request: FirstNotStartRequest, navigator: NavHostController) {
        val plan = plans.value.getOrNull(selectedIndex.intValue) ?: return
        // A plan built without ProductDetails cannot be bought, so the function returns here.
        val details = plan.details ?: return
        var activity = context
        // Unwraps ContextWrapper layers through baseContext until an Activity turns up, stopping
        // at the first context that is not a wrapper.
        while (activity !is Activity && activity is ContextWrapper) activity = activity.baseContext
        if (activity !is Activity || purchaseInProgress) return
        selectedPlan = plan
        purchaseInProgress = true
        isLoading.value = true
        // Each callback path calls end(), so purchaseInProgress and isLoading are reset however
        // the purchase finishes.
        BillingManager.launchPurchase(activity, details, object : BillingCallback {
            override fun onPurchaseSucceeded(orderId: String?) {
                end()
                // end() runs first, so loading is cleared before the success task starts; the task
                // runs in the caller's scope, not in viewModelScope.
                scope.launch { SubscribeSuccessTask(request, navigator).run() }
            }
            override fun onPurchaseFailed(code: Int, message: String?) = end()
            override fun onConnectionFailed(code: Int, message: String?) = end()
            override fun onPrepayFailed(code: Int, message: String?) = end()
            override fun onVerifyFailed(code: Int, message: String?) = end()
            fun end() {
                purchaseInProgress = false
                isLoading.value = false
            }
        })
    }

    companion object {

        /**
         * Returns 0 when either product is missing or the single price is 0; otherwise it returns
         * the rounded percent by which the yearly price per week undercuts the single price.
         */
        fun calculateSavingsPercent(yearlyDetails: ProductDetails?, singleDetails: ProductDetails?): Int {
            if (yearlyDetails == null || singleDetails == null)
                return 0

            // Takes the first pricing phase of the first offer and converts micros to currency
            // units; a missing amount becomes 0.
            val yearlyPrice = (yearlyDetails.subscriptionOfferDetails
                ?.get(0)?.pricingPhases?.pricingPhaseList
                ?.get(0)?.priceAmountMicros ?: 0) / 1_000_000.0 // yearly price

            val singlePrice = (singleDetails.subscriptionOfferDetails
                ?.get(0)?.pricingPhases?.pricingPhaseList
                ?.get(0)?.priceAmountMicros ?: 0) / 1_000_000.0

            // Guards the division below, which also covers a single product with no price.
            if (singlePrice == 0.0) return 0

            // Spreads the yearly price over 52 weeks. Example: 52,000,000 micros is 52.0, divided
            // by 52 gives 1.0; with a single price of 2.0 that is 1 - 0.5 = 0.5, returned as 50. A
            // yearly price above 52 times the single price gives a negative result.
            val savings = 1 - ((yearlyPrice / 52) / singlePrice) // yearly price per week / single price
            val percentage = (savings * 100).roundToInt()
            return percentage
        }

        /**
         * The product id picks the layout, and the number of pricing phases in the first offer
         * picks the wording. One phase shows a plain recurring price. Two phases show the
         * three_days text as the price and the second phase's formatted price in the renewal line.
         * Missing prices keep the "***" placeholder. Any exception, such as get(0) on an empty
         * offer list, gives the same fallback row as an unknown id.
         */
        fun createPlanInfo(productId: String, productDetails: ProductDetails?): PlanInfo {
            return try {
                // Null when the details, offers or phases are absent; the trial branches then keep
                // their free-trial defaults.
                val pricingPhases = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                when(productId) {
                    "com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.weeklytrial" -> {
                        var planPeriodText = appContext().getString(R.string.free_vip)
                        var subscribeButtonText = appContext().getString(R.string.free_trial)
                        var planPrice = "***"
                        var renewalPrice = "***"
                        if (pricingPhases != null) {
                            // Only counts of 1 and 2 are handled; any other count keeps the
                            // defaults set above.
                            if (pricingPhases.size == 1) {
                                planPeriodText = appContext().getString(R.string.weekly_plan)
                                subscribeButtonText = appContext().getString(R.string.per_week)
                                planPrice = pricingPhases[0]?.formattedPrice ?: planPrice
                                // Fills per_day_per_week with the per-day amount from perDayPrice
                                // and the full formatted weekly price.
                                renewalPrice = appContext().getString(
                                    R.string.per_day_per_week,
                                    perDayPrice(pricingPhases[0]?.billingPeriod, pricingPhases[0]?.priceAmountMicros),
                                    pricingPhases[0]?.formattedPrice
                                )
                            } else if (pricingPhases.size == 2) {
                                planPeriodText = appContext().getString(R.string.free_vip)
                                subscribeButtonText = appContext().getString(R.string.free_trial)
                                // Read before planPrice is overwritten; without a second-phase
                                // price it falls back to the current planPrice, which is "***".
                                val regularPrice = pricingPhases[1]?.formattedPrice ?: planPrice
                                planPrice = appContext().getString(R.string.three_days)
                                renewalPrice = appContext().getString(
                                    R.string.three_days_per_week,
                                    regularPrice
                                )
                            }
                        }
                        PlanInfo(productId, subscribeButtonText, planPrice, planPeriodText, renewalPrice,
                            null, appContext().getString(R.string.most_popular), productDetails)
                    }
                    "com.dalsaren.worldroid.weeklydis" -> {
                        var planPrice = "***"
                        var renewalPrice = "***"
                        if (pricingPhases != null) {
                            if (pricingPhases.size == 1) {
                                planPrice = pricingPhases[0]?.formattedPrice ?: planPrice
                                renewalPrice = appContext().getString(
                                    R.string.per_day_per_week,
                                    perDayPrice(pricingPhases[0]?.billingPeriod, pricingPhases[0]?.priceAmountMicros),
                                    pricingPhases[0]?.formattedPrice
                                )
                            } else if (pricingPhases.size == 2) {
                                // The first phase becomes the plan price, and both phase prices
                                // fill first_week_next_week.
                                planPrice = pricingPhases[0]?.formattedPrice ?: "***"
                                renewalPrice = appContext().getString(
                                    R.string.first_week_next_week,
                                    planPrice,
                                    pricingPhases[1]?.formattedPrice ?: "***"
                                )
                            }
                        }
                        // Unlike the trial rows, this row passes null in place of the most_popular
                        // text.
                        PlanInfo(productId, appContext().getString(R.string.per_week), planPrice,
                            appContext().getString(R.string.weekly_plan), renewalPrice, null, null, productDetails)
                    }
                    "com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.highmonthlytrial" -> {
                        var planPeriodText = appContext().getString(R.string.free_vip)
                        var subscribeButtonText = appContext().getString(R.string.free_trial)
                        var planPrice = "***"
                        var renewalPrice = "***"
                        if (pricingPhases != null) {
                            if (pricingPhases.size == 1) {
                                planPeriodText = appContext().getString(R.string.monthly_plan)
                                subscribeButtonText = appContext().getString(R.string.per_month)
                                planPrice = pricingPhases[0]?.formattedPrice ?: planPrice
                                // A single monthly phase uses the formatted price directly, with
                                // no per-day breakdown.
                                renewalPrice = appContext().getString(R.string.per_month_cancel_anytime, planPrice)
                            } else if (pricingPhases.size == 2) {
                                planPeriodText = appContext().getString(R.string.free_vip)
                                subscribeButtonText = appContext().getString(R.string.free_trial)
                                val regularPrice = pricingPhases[1]?.formattedPrice ?: planPrice
                                planPrice = appContext().getString(R.string.three_days)
                                renewalPrice = appContext().getString(
                                    R.string.three_days_per_month,
                                    regularPrice
                                )
                            }
                        }
                        PlanInfo(productId, subscribeButtonText, planPrice, planPeriodText, renewalPrice,
                            null, appContext().getString(R.string.most_popular), productDetails)
                    }
                    "com.dalsaren.worldroid.yearlytrial" -> {
                        var planPeriodText = appContext().getString(R.string.free_vip)
                        var subscribeButtonText = appContext().getString(R.string.free_trial)
                        var planPrice = "***"
                        var renewalPrice = "***"
                        // A null list matches neither size check, so the free-trial defaults stay.
                        if (pricingPhases?.size == 1) {
                            planPeriodText = appContext().getString(R.string.yearly_plan)
                            subscribeButtonText = appContext().getString(R.string.per_year)
                            planPrice = pricingPhases[0]?.formattedPrice ?: planPrice
                            renewalPrice = appContext().getString(R.string.per_week_per_year,
                                perWeekPrice(pricingPhases[0]?.billingPeriod, pricingPhases[0]?.priceAmountMicros), planPrice)
                        } else if (pricingPhases?.size == 2) {
                            val regularPrice = pricingPhases[1]?.formattedPrice ?: planPrice
                            planPrice = appContext().getString(R.string.three_days)
                            renewalPrice = appContext().getString(R.string.three_days_per_year, regularPrice)
                        }
                        PlanInfo(productId, subscribeButtonText, planPrice, planPeriodText, renewalPrice,
                            null, appContext().getString(R.string.most_popular), productDetails)
                    }
                    "com.dalsaren.worldroid.yearly" -> {
                        // There is no size check here: an empty phase list throws on get(0), and
                        // the catch below returns the fallback row.
                        val realWeeklyPrice = pricingPhases?.get(0)?.priceAmountMicros
                        val billingPeriod = pricingPhases?.get(0)?.billingPeriod
                        val oldWeeklyPrice = pricingPhases?.get(0)?.formattedPrice ?: "***"
                        // The derived weekly amount is shown as the plan price, and the renewal
                        // line shows it beside the first phase's full formatted price.
                        val weeklyPrice = perWeekPrice(billingPeriod, realWeeklyPrice)
                        PlanInfo(productId, appContext().getString(R.string.per_week), weeklyPrice,
                            appContext().getString(R.string.yearly_plan),
                            appContext().getString(R.string.per_week_per_year, weeklyPrice, oldWeeklyPrice),
                            null, null, productDetails)
                    }
                    else -> {
                        // Fallback for ids not listed above; no ProductDetails are passed in.
                        PlanInfo(productId, appContext().getString(R.string.per_week), "***","***", "***")
                    }
                }
            } catch (e: Exception) {
                // Prints the trace and builds the same fallback row, so a failure shows
                // placeholders instead of crashing the paywall.
                e.printStackTrace()
                PlanInfo(productId, appContext().getString(R.string.per_week), "***","***", "***")
            }
        }
    }
}
