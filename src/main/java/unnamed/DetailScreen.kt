package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.android.billingclient.api.ProductDetails
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subscribe.ab.SubscribeAbViewModel
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The A/B paywall (missing in the first commit; written from its route and SubscribeAbViewModel).
 * Its route's data (the first commit's route decodes it as "DetailParams") is the style the splash
 * picked for a new user (SplashConfigHelper's StyleConfigResult, sent as UiEventHandler case 19's
 * SubscribeAbDestination argument): it loads the plans of the style's products (sub_id1, sub_id2),
 * shows them with SubscribeContent, and buys the selected plan through BillingManager; a bought plan
 * leaves the paywall for home, any other end leaves the user on it, unpaid. The style's close button
 * shows after its close_btn_timer seconds at its close_btn_opacity (percent) and goes home, as the
 * launch's paywall close does (SubscribeScreen.navigateHome).
 */
object DetailScreen {
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController, params: StyleConfigWrapper) {
        val viewModel: SubscribeAbViewModel = viewModel()
        val plans by viewModel.productsState.collectAsState()
        val selected by viewModel.selectedIndexState.collectAsState()
        val context = LocalContext.current
        val productIds = listOfNotNull(params.style.sub_id1, params.style.sub_id2).filter { it.isNotBlank() }
        val showClose = remember { mutableStateOf(false) }
        LaunchedEffect(params) {
            viewModel.subscribe(productIds, SubscribeType.Default)
            viewModel.viewModelScope.launch { delay((params.style.close_btn_timer ?: 0) * 1000L); showClose.value = true }
        }
        Box(Modifier.fillMaxSize().background(Color(0xFFF4F1FF))) {
            SubscribeContent(
                navigator,
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().wrapContentHeight(),
                plans,
                selected,
                { purchase(context, viewModel, plans.getOrNull(selected)?.details, navigator) },
                viewModel::selectIndex,
            )
            if (showClose.value) {
                Image(
                    painterResource(R.drawable.ic_subscribe_close), "close",
                    Modifier.align(Alignment.TopStart).padding(start = 20.dp, top = 52.dp)
                        .alpha((params.style.close_btn_opacity ?: 100) / 100f)
                        .clickable { navigator.navigate("home") { launchSingleTop = true } },
                )
            }
        }
    }

    private fun purchase(context: android.content.Context, viewModel: SubscribeAbViewModel, details: ProductDetails?,
                         navigator: NavHostController) {
        var activity = context
        while (activity !is Activity && activity is ContextWrapper) activity = activity.baseContext
        if (details == null || activity !is Activity || viewModel.isLoading.value) return
        viewModel.isLoading.value = true
        BillingManager.launchPurchase(activity, details, object : BillingCallback {
            override fun onPurchaseSucceeded(orderId: String?) {
                viewModel.isLoading.value = false
                navigator.navigate("home") { launchSingleTop = true }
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
