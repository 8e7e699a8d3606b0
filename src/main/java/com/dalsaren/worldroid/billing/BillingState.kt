package com.dalsaren.worldroid.billing

/**
 * The user's subscription as the billing client last reported it. Init until the first purchase
 * query ends; NoSubscribe when it found no active subscription; InSubscribe when it found an
 * acknowledged one; Loading while a screen waits for a check; UNKNOWN when the query failed (no
 * store, not connected). Only InSubscribe opens the paid features. The ordinals are read as
 * 1 = "free" and 2 = "subscriber" in telemetry, so the order stays.
 * It is also the client's connection state (the code reads it as BillingManager's
 * connectionStateHolder too): Failed when the client could not
 * connect, Disconnected when the store's service went away; the search page tells the user of
 * these and of ERROR (CatalogLoadLambda.kt).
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
    ERROR,
    Failed,
    Disconnected,
}
