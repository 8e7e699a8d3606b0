package com.dalsaren.worldroid.billing

/**
 * The user's subscription as the billing client last reported it. Init until the first purchase
 * query ends; NoSubscribe when it found no active subscription; InSubscribe when it found an
 * acknowledged one; Loading while a screen waits for a check; UNKNOWN when the query failed (no
 * store, not connected). Only InSubscribe opens the paid features. The ordinals are read as
 * 1 = "free" and 2 = "subscriber" in telemetry, so the order stays.
 *
 * The code reads this one state under several names (SubscriptionState, SubscribeState,
 * LoadState2): see unnamed/BillingStates.kt.
 */
enum class BillingState {
    Init,
    NoSubscribe,
    InSubscribe,
    Loading,
    UNKNOWN,
}
