package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.R
import kotlinx.coroutines.delay

/**
 * The home's subscribe popup and its price bar, over HomeScreenViewModel (the first commit's popup
 * rule, prices and purchase). Written: the first commit has no body for either; a home version's tab
 * content (pending ComposeLambda4) calls the bar as SubscribeOverlays.subscribeOverlay over the first
 * two tabs, bottom-aligned.
 */
object SubscribeOverlays {
    /** The popup (the home's Subscribe screen): the offer's price and text, the offer's countdown, Continue
     *  (buys the offered product) and a close button once the config's close delay has passed. */
    @Composable
    fun subscribePopup(viewModel: HomeScreenViewModel) {
        val state by viewModel.uiStateFlow.collectAsState()
        val popup by viewModel.popupStateFlow.collectAsState()
        var context = LocalContext.current
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        var closeShown by remember { mutableStateOf(false) }
        LaunchedEffect(popup.closeDelayTime) { delay(popup.closeDelayTime); closeShown = true }
        Box(Modifier.fillMaxSize().background(Color(0x99000000)).clickable {}) {
            Column(Modifier.align(Alignment.Center).padding(24.dp).background(Color.White).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                if (closeShown) Text("✕", Modifier.align(Alignment.End).semantics { contentDescription = "close" }.clickable { viewModel.closeCurrentScreen(false) })
                Text(state.priceInfo.price)
                Text(state.priceInfo.text)
                Text("${state.hours}:${state.minutes}:${state.seconds}")
                Button({ (context as? Activity)?.let { viewModel.startPurchase(it, {}, { _, _ -> }) } }, Modifier.fillMaxWidth(), enabled = !state.showLoading) {
                    Text(stringResource(R.string.subscribe_continue))
                }
            }
        }
    }

    /** The price bar after the popup closed unpaid: the offer's price text and, while it runs, its countdown. */
    @Composable
    fun subscribeOverlay(modifier: Modifier, state: UiState) {
        Column(modifier.fillMaxWidth().background(Color(0xFFF4F1FF)).padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(state.priceInfo.price)
            Text(state.priceInfo.text)
            if (state.countdownState == 0) Text("${state.hours}:${state.minutes}:${state.seconds}")
        }
    }
}
