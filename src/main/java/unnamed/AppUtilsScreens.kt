package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeViewModel

/**
 * The route screens the first commit keeps in its AppUtils.kt grab-bag, which does not compile yet
 * (its library copies miss many names): the graph calls AppUtils.SubscribeScreen. When AppUtils.kt
 * joins, its members move into this object and this file goes.
 */
object AppUtils {
    /**
     * subscribe/{data}: the paywall over SubscribeViewModel, as AppUtils.kt's SubscribeScreen
     * draws it (plans through SubscribeContent, buy = SubscribeViewModel.purchase; back leaves
     * through navigateHome unless a purchase or load runs).
     */
    @JvmStatic
    @Composable
    fun SubscribeScreen(navigator: NavHostController, request: FirstNotStartRequest) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val viewModel: SubscribeViewModel = viewModel()
        val plans = viewModel.plans.collectAsState()
        LaunchedEffect(Unit) { viewModel.load(request) }
        Box(Modifier.fillMaxSize().background(Color(0xFFF4F1FF))) {
            SubscribeContent(
                navigator,
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().wrapContentHeight(),
                plans.value,
                viewModel.selectedIndex.intValue,
                { viewModel.purchase(context, scope, request, navigator) },
            )
            if (viewModel.showClose.value) {
                Image(
                    painter = painterResource(R.drawable.ic_subscribe_close),
                    contentDescription = "close",
                    modifier = Modifier.align(Alignment.TopStart).padding(start = 20.dp, top = 52.dp)
                        .clickable { navigateHome(request, navigator) },
                )
            }
        }
        BackHandler {
            if (!viewModel.isLoading.value) navigateHome(request, navigator)
        }
    }

    /** To home when the paywall opened from the launch, else back. */
    @JvmStatic
    fun navigateHome(request: FirstNotStartRequest, navigator: NavHostController) {
        if (request.fromLaunch) {
            navigator.navigate("home") { launchSingleTop = true }
            return
        }
        navigator.popBackStack()
    }
}
