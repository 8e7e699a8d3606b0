package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import kotlinx.coroutines.CoroutineScope

/*
 * The save_complete page's pieces that SaveCompleteScreen.SaveCompleteDialog (first commit) hands its
 * state to. The first commit has no body for them (it names them only by obfuscated classes): they are
 * written from the arguments the screen passes. The per-type subtitle, the view action and the way
 * back are the first commit's (MultiLambda case 26, SwitchedCallback's last case, MultiCaseFunction
 * case 3, moved out: SaveResultSubtitle, SaveViewAction, SaveWayBack).
 */

/** The page: title, the result block, what was saved, the ad, the recommendations (loading while they come), the actions. */
@Composable
fun SaveCompletePage(
    nav: NavHostController,
    content: SavedContent,
    origin: String,
    items: List<MaterialItem>,
    titleRes: Int,
    loading: Boolean,
    adContent: ((Composer, Int) -> Any?)?,
    header: (Composer, Int) -> Any?,
    actions: (Composer, Int) -> Any?,
) {
    // The blocks come from Java as the screen's remembered composable lambdas: called with this composer.
    BackHandler { backToOrigin(nav, origin) }
    Column(
        Modifier.fillMaxSize().background(Color.White).statusBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(titleRes), style = MaterialTheme.typography.titleLarge, color = Color.Black)
        header(currentComposer, 0)
        content.items.forEach { Text(itemName(it), color = Color.DarkGray) }
        adContent?.invoke(currentComposer, 0)
        if (loading) CircularProgressIndicator()
        if (items.isNotEmpty()) {
            Text(stringResource(R.string.save_complete_recommend), style = MaterialTheme.typography.titleMedium, color = Color.Black)
            items.forEach { Text(itemName(it), color = Color.DarkGray) }
        }
        Spacer(Modifier.height(8.dp))
        actions(currentComposer, 0)
    }
}

/** The result block: what the save became (per type), the view action, and the rating prompt when the score check asks. */
@Composable
fun SaveResultHeader(
    params: SaveCompleteParams,
    viewModel: SaveResultViewModel,
    context: Context,
    saveClicked: MutableState<Boolean>,
    closeClicked: MutableState<Boolean>,
    resultState: State<Boolean>,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { closeClicked.value = true }) { Text(stringResource(R.string.save_complete_close)) }
    }
    SaveResultSubtitle(26, params).invoke(currentComposer, 0)
    Button(onClick = { SaveViewAction(29, params, context, saveClicked).invoke() }) { Text(stringResource(R.string.save_complete_view)) }
    if (resultState.value) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissScore() },
            text = { Text(stringResource(R.string.save_complete_score_hint)) },
            confirmButton = {
                TextButton(onClick = {
                    runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    viewModel.dismissScore()
                }) { Text(stringResource(R.string.save_complete_score_rate)) }
            },
            dismissButton = { TextButton(onClick = { viewModel.dismissScore() }) { Text(stringResource(R.string.save_complete_score_later)) } },
        )
    }
}

/** The actions: the error the page reports, Done; a close goes back to the screen the save started from, a view opens the saved thing. */
@Composable
fun SaveResultActions(
    params: SaveCompleteParams,
    nav: NavHostController,
    viewModel: SaveResultViewModel,
    context: Context,
    closeClicked: MutableState<Boolean>,
    saveClicked: MutableState<Boolean>,
    actionState: State<String?>,
) {
    actionState.value?.let { Text(it, color = Color.Red) }
    Button(onClick = { closeClicked.value = true }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.save_complete_done)) }
    LaunchedEffect(closeClicked.value) {
        if (closeClicked.value) {
            closeClicked.value = false
            nav.navigate(params.origin, SaveWayBack(3, params))
        }
    }
    LaunchedEffect(saveClicked.value) {
        if (saveClicked.value) {
            saveClicked.value = false
            when (params.type) {
                // A saved widget is listed in my widgets; an installed theme shows on the launcher.
                SavedResultType.WIDGET -> nav.navigate("my_widget")
                SavedResultType.THEME, SavedResultType.CONTROL_THEME -> runCatching {
                    context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                SavedResultType.DIY -> Unit
            }
        }
    }
}

/** Ads stand-in: the save page's native ad (no native-ad SDK fills one here, so nothing shows). */
@Composable
fun SaveNativeAd(show: Boolean, source: AdPlacement, resourceId: String?) = Unit

/** Ads stand-in: the page's full-screen ad slot (AdConfigs switches every slot off, so it is never composed). */
@Composable
fun SaveAdSlot(viewModel: SaveResultViewModel, params: SaveCompleteParams, ad: SlotInfo) = Unit

/**
 * The labels row of a theme's result (the first commit's ComposeScreens.ThemeColorRow stays in its
 * pending grab-bag: its labels' content, an obfuscated lambda, has no body anywhere).
 */
@Composable
fun ThemeColorRow(labels: List<String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { labels.forEach { Text(it, color = Color.Black) } }
}

private fun itemName(item: MaterialItem): String = when (item) {
    is MaterialResource -> item.resource.name
    is ThemeResource -> item.theme.name
    else -> item.key
}

/** System back: to the screen the save started from; if it is gone, open it (the close is SaveWayBack). */
fun backToOrigin(nav: NavHostController, origin: String) {
    if (!nav.popBackStack(origin, false)) nav.navigate(origin)
}

/** The screen's events: each one's activity is started through the page's launcher. */
class SaveEventEffect(
    private val viewModel: SaveResultViewModel,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val completion: Any?,
    private val case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.collect { launcher.launch(it.intent) }
    }
}
