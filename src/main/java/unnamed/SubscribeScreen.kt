/*
 * Shows the paywall for the subscribe route. On first composition it asks SubscribeViewModel to
 * load plans for the request. It then layers a locale-chosen text animation, the plan list, an
 * optional close icon and a loading overlay. A buy tap hands context, scope, request and navigator
 * to the view model's purchase. The close icon and back press both leave through navigateHome,
 * which goes to home for a launch-time request and otherwise pops back. Back is ignored while
 * loading.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeViewModel
import java.util.Locale

/**
 * The subscribe/{data} route's paywall screen (moved out of the AppUtils grab-bag).
 */
object SubscribeScreen {

    /**
     * 订阅页面
     */
    @Composable
    fun SubscribeScreen(
        navigator: NavHostController,
        request: FirstNotStartRequest
    ) {
        // The context and the composition-bound scope are kept for the purchase callback. The
        // scope's coroutines are cancelled when the screen leaves composition.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val viewModel: SubscribeViewModel = viewModel()
        val plans = viewModel.plans.collectAsState()
        // The Unit key runs load once each time the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.load(request)
        }

        Box(
            modifier = Modifier.pageBackground().fillMaxSize()
        ) {
            // Lottie 文本动画
            val textPath = remember { getSubscribeTextPath() }
            // Box draws its children in order, so the animation lies underneath and the loading
            // overlay ends on top. On a 360dp-wide screen the text box is 260dp wide after 100dp
            // of side padding. The 2.3888888 ratio then makes it about 108.8dp tall.
            LottieAsset(
                Modifier.fillMaxSize(),
                textPath,
                Modifier
                    .padding(start = 50.dp, top = 30.dp, end = 50.dp)
                    .fillMaxWidth()
                    .aspectRatio(2.3888888f),
                ScaleMode.Fill
            )
            // No onSelect is passed, so card taps write into this same view model's selectedIndex,
            // which is read back just below.
            SubscribeContent(
                navigator,
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                plans.value,
                viewModel.selectedIndex.intValue,
                { viewModel.purchase(context, scope, request, navigator) }
            )
            // The close icon appears only while the view model's showClose is true.
            if (viewModel.showClose.value) {
                Image(
                    painter = painterResource(R.drawable.ic_subscribe_close),
                    contentDescription = "close",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 20.dp, top = 52.dp)
                        .singleClickable { navigateHome(request, navigator) }
                )
            }
            // The overlay is the last child, so it covers everything while isLoading is true.
            LoadingOverlay(viewModel.isLoading.value)
        }
        // Back presses are consumed even while loading, so the user cannot leave during a load or
        // a purchase. The close icon has no such check.
        BackHandler {
            if (!viewModel.isLoading.value) {
                navigateHome(request, navigator)
            }
        }
    }

    /**
     * 导航到首页，或返回上一页
     */
    fun navigateHome(request: FirstNotStartRequest, navigator: NavHostController) {
        // A paywall opened at launch has nothing suitable to return to, so it opens home instead.
        // launchSingleTop reuses a home entry already on top rather than stacking a second one.
        if (request.fromLaunch) {
            navigator.navigate("home", navOptions { launchSingleTop = true })
            return
        }
        navigator.popBackStack()
    }

    fun getSubscribeTextPath(): String {
        // Only the language code is checked, so "es" matches any region. Java can report
        // Indonesian as either "id" or the legacy "in", and both pick the same file. Any other
        // language, such as "fr", gets the default file.
        return when (Locale.getDefault().language) {
            "ja" -> "lottie/subscribe/detail/subscribe_text_ja.json"
            "ko" -> "lottie/subscribe/detail/subscribe_text_ko.json"
            "es" -> "lottie/subscribe/detail/subscribe_text_es.json"
            "th" -> "lottie/subscribe/detail/subscribe_text_th.json"
            "id", "in" -> "lottie/subscribe/detail/subscribe_text_in.json"
            else -> "lottie/subscribe/detail/subscribe_text_def.json"
        }
    }
}
