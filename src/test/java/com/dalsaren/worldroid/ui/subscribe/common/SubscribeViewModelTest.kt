/*
 * Checks SubscribeViewModel's plan texts, its loading with no store and a purchase that ends
 * unpaid. product builds ProductDetails whose offer holds any number of pricing phases, so a free
 * phase can come before the paid one. createPlanInfo turns a free P3D first phase into a
 * free-trial plan. A single paid phase becomes a per-day price for weekly plans or a per-week
 * price for yearly plans, written without a currency symbol. load and purchase run asynchronously,
 * so the tests wait on the main looper through idle.
 */
package com.dalsaren.worldroid.ui.subscribe.common

import android.app.Activity
import androidx.navigation.NavHostController
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.BillingManager
import unnamed.FirstNotStartRequest
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class SubscribeViewModelTest {
    private val weekly = "com.dalsaren.worldroid.weeklytrial"
    private val yearly = "com.dalsaren.worldroid.yearly"

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Each phase is one JSON object; product joins them into pricingPhases in the order given.
     */
    private fun phase(micros: Long, formatted: String, period: String) =
        """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$formatted","billingPeriod":"$period","recurrenceMode":1}"""

    /** A store product as Play Billing hands it over (its JSON form). */
    private fun product(id: String, vararg phases: String): ProductDetails {
        val json = """{"productId":"$id","type":"subs","title":"t","name":"$id","description":"","skuDetailsToken":"s",
            "subscriptionOfferDetails":[{"offerIdToken":"offer-$id","basePlanId":"b","pricingPhases":[${phases.joinToString(",")}],"offerTags":[]}]}"""
        // The constructor is not public, so reflection makes it accessible before the JSON is
        // passed in.
        val ctor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        ctor.isAccessible = true
        return ctor.newInstance(json)
    }

    /**
     * idle is shorthand for pumping the main looper until the condition holds.
     */
    private fun idle(until: () -> Boolean) = idleMainUntil(condition = until)

    @Test
    fun plansShowTheStorePricesPerWeekAndDay() {
        // A free "P3D" phase before the weekly $4.99 phase makes this a trial plan with "3 days
        // free" and the "Most popular" badge.
        val trial = SubscribeViewModel.createPlanInfo(weekly, product(weekly, phase(0, "Free", "P3D"), phase(4990000, "$4.99", "P1W")))
        assertEquals("Free trial", trial.recommendTitle)
        assertEquals("3 days free", trial.recommendSubTitle)
        assertEquals("3 days free, then $4.99 per week", trial.planTitle)
        assertEquals("Most popular", trial.badge)

        val plain = SubscribeViewModel.createPlanInfo(weekly, product(weekly, phase(4990000, "$4.99", "P1W")))
        assertEquals("Weekly plan", plain.title)
        // $4.99 over 7 days is about 0.713, shown as "0.71" without the "$" that the weekly price
        // itself keeps.
        assertEquals("Just 0.71 per day, $4.99 per week", plain.planTitle)

        val year = SubscribeViewModel.createPlanInfo(yearly, product(yearly, phase(52000000, "$52.00", "P1Y")))
        // $52.00 over 52 weeks gives "1.00".
        assertEquals("1.00", year.recommendSubTitle)
        assertEquals("Just 1.00 per week, $52.00 per year", year.planTitle)

        val yearlyTrial = "com.dalsaren.worldroid.yearlytrial"
        // The yearly trial product with a free first phase also gets the trial title, and its plan
        // title names the yearly price.
        val yearTrial = SubscribeViewModel.createPlanInfo(yearlyTrial, product(yearlyTrial, phase(0, "Free", "P3D"), phase(52000000, "$52.00", "P1Y")))
        assertEquals("Free trial", yearTrial.recommendTitle)
        assertEquals("3 days free, then $52.00 per year", yearTrial.planTitle)
    }

    @Test
    fun withoutAStoreThePaywallShowsPlaceholderPrices() {
        val vm = SubscribeViewModel()
        vm.load(FirstNotStartRequest(false, "home_bottom", listOf(weekly, yearly), null))
        // Loading ends once showClose turns true; with no store, the plans keep their order, show
        // "***" placeholders, select the first plan and count one attempt.
        idle { vm.showClose.value }
        assertEquals(listOf(weekly, yearly), vm.plans.value.map { it.productId })
        assertEquals("***", vm.plans.value[1].recommendSubTitle)
        assertEquals(0, vm.selectedIndex.intValue)
        assertEquals(1, vm.attemptCount)
    }

    @Test
    fun aPurchaseWithoutAStoreEndsUnpaid() {
        val vm = SubscribeViewModel()
        // Setting the plans directly and selecting index 0 gives purchase a plan without running
        // load first.
        vm.plans.value = listOf(SubscribeViewModel.createPlanInfo(weekly, product(weekly, phase(4990000, "$4.99", "P1W"))))
        vm.selectedIndex.intValue = 0
        // purchase needs a real Activity, and the NavHostController is built on that same
        // activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        vm.purchase(activity, MainScope(), FirstNotStartRequest(false, "ads", listOf(weekly), null), NavHostController(activity))
        // The wait ends only when the purchase flag clears, which happens once the attempt has
        // finished.
        idle { !vm.purchaseInProgress }
        // The selected plan shows the purchase got as far as choosing the weekly product;
        // afterwards loading is off and BillingManager reports no subscription in progress.
        assertEquals("the purchase was started", weekly, vm.selectedPlan?.productId)
        assertFalse(vm.purchaseInProgress)
        assertFalse(vm.isLoading.value)
        assertFalse(BillingManager.isSubscribing())
    }
}
