package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.android.billingclient.api.ProductDetails
import com.dalsaren.worldroid.ui.subscribe.ab.SubscribeAbViewModel
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeType
import com.google.gson.Gson

/**
 * What the A/B paywall (subscribe_ab/{data}) is opened with, as the subscribe route's request:
 * whether it opens from the launch, the source, the store products, the locked resource.
 */
data class DetailParams(
    val fromLaunch: Boolean,
    val source: String,
    val productIds: List<String>,
    val resourceId: String?,
) {
    override fun toString(): String = Gson().toJson(this)
}

/**
 * The A/B paywall (missing in the first commit; written from its route and SubscribeAbViewModel):
 * loads the plans of the given products, shows them with SubscribeContent, and buys the selected
 * plan through BillingManager; a bought plan leaves the paywall (home from the launch, else back),
 * any other end leaves the user on it, unpaid.
 */
object DetailScreen {
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController, params: DetailParams) {
        val viewModel: SubscribeAbViewModel = viewModel()
        val plans by viewModel.productsState.collectAsState()
        val selected by viewModel.selectedIndexState.collectAsState()
        val context = LocalContext.current
        LaunchedEffect(params) { viewModel.subscribe(params.productIds, SubscribeType.Default) }
        Box(Modifier.fillMaxSize().background(Color(0xFFF4F1FF))) {
            SubscribeContent(
                navigator,
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().wrapContentHeight(),
                plans,
                selected,
                { purchase(context, viewModel, plans.getOrNull(selected)?.details, params, navigator) },
                viewModel::selectIndex,
            )
        }
    }

    private fun purchase(context: android.content.Context, viewModel: SubscribeAbViewModel, details: ProductDetails?,
                         params: DetailParams, navigator: NavHostController) {
        var activity = context
        while (activity !is Activity && activity is ContextWrapper) activity = activity.baseContext
        if (details == null || activity !is Activity || viewModel.isLoading.value) return
        viewModel.isLoading.value = true
        BillingManager.launchPurchase(activity, details, object : BillingCallback {
            override fun onPurchaseSucceeded(orderId: String?) {
                viewModel.isLoading.value = false
                if (params.fromLaunch) navigator.navigate("home") else navigator.popBackStack()
            }
            override fun onPurchaseFailed(code: Int, message: String?) = end()
            override fun onConnectionFailed(code: Int, message: String?) = end()
            override fun onPrepayFailed(code: Int, message: String?) = end()
            override fun onVerifyFailed(code: Int, message: String?) = end()
            fun end() {
                viewModel.isLoading.value = false
            }
        })
    }
}
