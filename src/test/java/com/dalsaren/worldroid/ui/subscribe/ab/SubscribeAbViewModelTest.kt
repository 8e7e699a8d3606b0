/*
 * Checks how SubscribeAbViewModel builds plan texts from Play Billing ProductDetails and what it
 * shows when no store answers. product builds ProductDetails from JSON with one offer holding a
 * single pricing phase. createPlan divides the price by the billing period: a weekly price becomes
 * a per-day price, and a yearly price becomes a per-week price. For the yearly plan, the boolean
 * decides whether the subtitle shows the full yearly price or the weekly share.
 */
package com.dalsaren.worldroid.ui.subscribe.ab

import com.android.billingclient.api.ProductDetails
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class SubscribeAbViewModelTest {
    private val weekly = "com.dalsaren.worldroid.weeklytrial"
    private val yearly = "com.dalsaren.worldroid.yearly"

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    private fun product(id: String, micros: Long, formatted: String, period: String): ProductDetails {
        val json = """{"productId":"$id","type":"subs","title":"t","name":"$id","description":"","skuDetailsToken":"s",
            "subscriptionOfferDetails":[{"offerIdToken":"o","basePlanId":"b","offerTags":[],"pricingPhases":[
            {"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$formatted","billingPeriod":"$period","recurrenceMode":1}]}]}"""
        // The String constructor is not public, so it is made accessible by reflection before the
        // JSON is passed in.
        val ctor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        ctor.isAccessible = true
        return ctor.newInstance(json)
    }

    @Test
    fun plansShowPricesPerDayAndWeekInTheStoreCurrency() {
        // 4_990_000 micros is $4.99, and divided over 7 days that is about 0.713, shown as
        // "$0.71".
        val week = SubscribeAbViewModel.createPlan(weekly, product(weekly, 4990000, "$4.99", "P1W"), false)
        assertEquals("per day", week.recommendTitle)
        assertEquals("$0.71", week.recommendSubTitle)
        assertEquals("Just $0.71 per day, $4.99 per week", week.planTitle)

        // With the flag true, the yearly subtitle is the full $52.00.
        val yearA = SubscribeAbViewModel.createPlan(yearly, product(yearly, 52000000, "$52.00", "P1Y"), true)
        assertEquals("$52.00", yearA.recommendSubTitle)
        // With the flag false, 52_000_000 micros over 52 weeks gives "$1.00" per week.
        val yearB = SubscribeAbViewModel.createPlan(yearly, product(yearly, 52000000, "$52.00", "P1Y"), false)
        assertEquals("$1.00", yearB.recommendSubTitle)
        assertEquals("Just $1.00 per week, $52.00 per year", yearB.planTitle)
    }

    @Test
    fun withoutAStoreThePlansKeepPlaceholders() {
        val vm = SubscribeAbViewModel()
        // No store answers here, so the products keep their given order with "***" placeholders,
        // isError turns true and the first plan is selected.
        vm.subscribe(listOf(weekly, yearly), SubscribeType.Default)
        idleMainUntil { vm.productsState.value.isNotEmpty() }
        assertEquals(listOf(weekly, yearly), vm.productsState.value.map { it.productId })
        assertEquals("***", vm.productsState.value[0].recommendSubTitle)
        assertTrue(vm.isError.value)
        assertEquals(0, vm.selectedIndexState.value)
    }
}
