package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

// The settings page (SettingsPage.java, the first commit's Log2.SettingsScreen) calls these; the first
// commit declares none of them, so they are written from the page's calls.

/**
 * The settings page's view model: the subscription state (the billing state), whether a control-centre
 * theme is applied, and a promotion (the first commit has no promotion source: none is shown).
 */
class ProfileNavigator : ViewModel() {
    @JvmField val promotionFlow: StateFlow<Promotion?> = MutableStateFlow(null)
    @JvmField val subscriptionFlow: StateFlow<SubscriptionState> = BillingManager.scope
    @JvmField val controlCenterFlow = MutableStateFlow(false)
    @JvmField val promotionLoader = PromotionLoader()

    /** The page is shown: its control-centre state is read again. */
    fun open(context: Context) = refreshStatus(context)

    /** Whether a control-centre theme is applied (what the control centre's service reads). */
    fun refreshStatus(context: Context) {
        controlCenterFlow.value = ServiceQueries.queryWindowName(context) != null
    }
}

/** A promotion banner's data and its picture loader: nothing in the first commit makes one. */
class Promotion
class PromotionLoader

object PromotionBanner {
    @JvmStatic
    fun show(promotion: Promotion, loader: PromotionLoader, kind: Int, modifier: Modifier, a: Any?, onClick: Function0<*>, b: Any?,
        composer: Composer, changed: Int, defaults: Int) {
    }
}

/** 24: a promotion tapped. */
class PromotionClick(private val kind: Int, private val navigator: ProfileNavigator, private val promotion: Promotion) : () -> Unit {
    override fun invoke() {}
}

/** The settings page's native ad (the first commit's CoroutineTask case 17 queues it for an unpaid user while the
 *  SETTING placement is on): an ads stand-in, no ad SDK serves here, so none is queued. */
class ProfileAdTask(private val navigator: ProfileNavigator, private val completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}

/** 6: while the page is shown, a return to it (ON_RESUME) reads the control-centre state again. */
class EditCommandCallback(
    private val owner: LifecycleOwner, private val navigator: ProfileNavigator, private val context: Context, private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) navigator.refreshStatus(context)
        }
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = owner.lifecycle.removeObserver(observer)
        }
    }
}

/** 18 contribute and 20 suggestions: a mail to the support address (the search page's feedback address); 19 rate us: the store page. */
class ContextRouteAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = when (kind) {
            19 -> Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            else -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(if (kind == 18) R.string.contribute else R.string.suggestions))
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            ToastUtils.show(R.string.send_email_failed)
        }
    }
}

/** 1 privacy policy, 2 terms of use: the web page (web/{data}) titled as the row; the addresses are placeholders (the first commit has none). */
class UrlRouteAction(private val navigator: NavHostController, private val title: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val url = if (kind == 1) "https://www.app.example/privacy" else "https://www.app.example/terms"
        navigator.navigate("web/" + ParamPair(title, url), null, null)
    }
}

/** A card's grid of rows (1: extension, three to a line; 0: setups, four to a line): icon over label, a tap runs the row. */
class GridContent(private val height: Float, private val items: List<*>, private val kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    private val body: @Composable ColumnScope.() -> Unit = { SetupsGrid(height, items.filterIsInstance<SetupsItem>(), if (kind == 1) 3 else 4) }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        SettingsPageCalls.invokeContent(body, scope, composer, changed)
    }
}

@Composable
private fun SetupsGrid(height: Float, items: List<SetupsItem>, columns: Int) {
    Column(Modifier.fillMaxWidth().height(height.dp).padding(vertical = 6.dp)) {
        items.chunked(columns).forEach { line ->
            Row(Modifier.fillMaxWidth()) {
                line.forEach { item ->
                    Column(
                        Modifier.weight(1f).clickable { item.onClick.invoke() }.padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(painterResource(item.icon), null, Modifier.size(36.dp))
                        Text(stringResource(item.id), fontSize = 12.sp, color = Color(0xFF1A1A1A), textAlign = TextAlign.Center)
                    }
                }
                repeat(columns - line.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** 12: the settings page's restart. */
class RouteRecomposer(private val navigator: NavHostController, private val onControlCenterClick: Function0<*>, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        SettingsPage.SettingsScreen(navigator, onControlCenterClick, composer, ChangedFlags.update(changed or 1))
}

/** 26: the settings header's restart. */
class IntArgLambda(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = SettingsPage.AppHeader(ChangedFlags.update(changed or 1), composer)
}

/** 18: the version line's restart. */
class ArgIntLambda(private val modifier: AlignmentModifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = SettingsPage.AppVersionText(modifier, composer, ChangedFlags.update(changed or 1))
}

/** 7: the subscribe banner's restart. */
class FunctionArgLambda(private val onClick: Function0<*>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = SettingsPage.SubscribeBanner(onClick, composer, ChangedFlags.update(changed or 1))
}

/** ColumnScope.align(alignment) as a modifier of its own (the version line, centred). */
class AlignmentModifier(alignment: Alignment.Horizontal) : Modifier by SettingsPageCalls.columnAlign(alignment)

/** The page's colours (packed Compose colours): its background and its cards' border. */
object ColorDefaults2 {
    @JvmField val PAGE_BACKGROUND: Long = ColorPalette.packed(0xFFF7F7FA)
    @JvmField val CARD_BORDER: Long = ColorPalette.packed(0x14000000)
}

/** The app's text styles (LocalTypography) under the name the settings page reads. */
object AppInfo3Holder {
    @JvmField val LOCAL_TYPOGRAPHY = LocalTypography.local
}

object Shapes2 {
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** A card's colours: the given container colour (a packed Compose colour), dark content. */
object BrushFactory {
    @JvmStatic
    fun solid(color: Long, composer: Composer): CardColors {
        val container = Color(color.toULong())
        return CardColors(container, Color(0xFF1A1A1A), container, Color(0xFF9A9AA0))
    }
}

object SettingsPageParts {
    @JvmStatic fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick.invoke() }
    @JvmStatic fun border(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
