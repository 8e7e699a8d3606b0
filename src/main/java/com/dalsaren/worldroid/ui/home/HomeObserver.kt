package com.dalsaren.worldroid.ui.home

import com.dalsaren.worldroid.billing.BillingState
import unnamed.BillingManager

/**
 * The home's observation that HomeScreenViewModel starts in its scope (written: the first commit calls it
 * and has no body for it): the home follows the user's subscription, as the billing client reports it.
 */
suspend fun observeHome(viewModel: HomeScreenViewModel) {
    BillingManager.scope.collect { viewModel.isSubscribed.value = it == BillingState.InSubscribe }
}
