package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.dalsaren.worldroid.R

/*
 * The friends_manage screen's app-side pieces its compiled code calls and the first commit does not hold:
 * the app's colours and type styles (read through LocalColors/LocalTypography and HelpScreen.colors/typography),
 * the remote avatar painter, the text and search-field calls, the confirm and loading dialogs, the options
 * sheet of the top bar and the top bar itself.
 */

/** The app's colours (packed Compose colours) as the compiled screens read them. */
/** The app's colours as the edit_person screen reads them (ColorPalette is the one instance). */
open class AppColorScheme {
    @JvmField val textPrimary: Long = ColorPalette.packed(0xFF1A1A1A)
    @JvmField val background: Long = ColorPalette.packed(0xFFFFFFFF)
    @JvmField val accent: Long = ColorPalette.packed(0xFFFF5C8A)
    @JvmField val disabledContainer: Long = ColorPalette.packed(0xFFD9D9DE)
    @JvmField val surfaceVariant: Long = ColorPalette.packed(0xFFEDEDF2)
    /** The cutout free-use dialog's two buttons (filled in one, the content of the other); secondary is also the sticker panel's title. */
    @JvmField val primary: Long = ColorPalette.packed(0xFFFF5C8A)
    @JvmField val secondary: Long = ColorPalette.packed(0xFF1A1A1A)
    /** Text and icons on a surface (the cutout editor's labels). */
    @JvmField val onSurface: Long = ColorPalette.packed(0xFF1A1A1A)
    @JvmField val panelColor: Long = ColorPalette.packed(0xFFEDEDF2)
    @JvmField val cardColor: Long = ColorPalette.packed(0xFFFFFFFF)
    @JvmField val textColor: Long = ColorPalette.packed(0xFF1A1A1A)
    @JvmField val accentColor: Long = ColorPalette.packed(0xFFFF5C8A)
    /** The photo tabs' selected and unselected text. */
    @JvmField val primaryColor: Long = ColorPalette.packed(0xFF1A1A1A)
    @JvmField val secondaryColor: Long = ColorPalette.packed(0xFF9A9AA0)
}

class ColorPalette : AppColorScheme() {
    @JvmField val textSecondary: Long = packed(0xFF6E6E73)
    @JvmField val textHint: Long = packed(0xFF9A9AA0)
    @JvmField val inputBackground: Long = packed(0xFFF2F2F5)
    @JvmField val primaryText: Long = textPrimary
    @JvmField val secondaryText: Long = textSecondary
    @JvmField val buttonBackground: Long = packed(0xFFEDEDF2)
    @JvmField val screenBackground: Long = packed(0xFFF7F7FA)
    @JvmField val surface: Long = packed(0xFFFFFFFF)
    @JvmField val backgroundColor: Long = screenBackground
    @JvmField val surfaceColor: Long = surface
    @JvmField val hintColor: Long = textHint
    @JvmField val foreground: Long = packed(0xFF1A1A1A)
    /** The settings page's cards. */
    @JvmField val cardBackground: Long = packed(0xFFFFFFFF)
    /** control_theme_install's chips (primary is the scheme's). */
    @JvmField val primaryVariant: Long = packed(0xFF2C2C34)

    companion object {
        @JvmField val copyText: Long = packed(0xFFFFFFFF)
        @JvmField val gradientStart: Long = packed(0xFFFF8A65)
        @JvmField val gradientEnd: Long = packed(0xFFFF5C8A)

        @JvmStatic fun packed(argb: Long): Long = Color(argb.toInt()).value.toLong()
    }
}

/** The app's text styles as the edit_person screen reads them (TextStyles is the one instance). */
open class ExtensionDefaults {
    @JvmField val body = TextStyle(fontSize = 14.sp)
    @JvmField val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    @JvmField val titleStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 17.sp)
    @JvmField val captionStyle = TextStyle(fontSize = 12.sp)
    /** The control theme editor's add sheet button label. */
    @JvmField val hintStyle = TextStyle(fontSize = 16.sp)
    /** The settings page's section titles (Extension, Setups). */
    @JvmField val sectionTitleStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp)
}

/** The app's text styles as the compiled screens read them. */
class TextStyles : ExtensionDefaults() {
    @JvmField val title = titleStyle
    @JvmField val bodyStyle = TextStyle(fontSize = 14.sp)
    @JvmField val smallStyle = TextStyle(fontSize = 11.sp)
    @JvmField val caption = captionStyle
    @JvmField val labelStyle = label
}

object LocalColors {
    @JvmField val local = staticCompositionLocalOf { ColorPalette() }
    /** The same local under the name the settings page reads. */
    @JvmField val LOCAL = local
    /** The same local under the name the web page (WebPageContent) reads. */
    @JvmField val KEY = local
    @JvmField val current = local
    @JvmField val CURRENT = local
    @JvmField val Current = local
}

object LocalTypography {
    @JvmField val local = staticCompositionLocalOf { TextStyles() }
    @JvmField val current = local
}

/** TextStyle.copy as the compiled code calls it: the colour and font size (a packed TextUnit); when the mask leaves textAlign set (bit 15 clear), centred. */
object TextStyle2 {
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, a: Any?, b: Any?, c: Any?, d: Long, e: Any?, f: Long, g: Any?, h: Any?, mask: Int): TextStyle {
        // Mask bit 0 set: the colour is left as the style's (the caller passed no colour).
        val base = style.copy(color = if (mask and 1 != 0) style.color else Color(color.toULong()), fontSize = unpackTextUnit(fontSize))
        return if (mask and (1 shl 15) == 0) base.copy(textAlign = TextAlign.Center) else base
    }

    /** A TextUnit's packed long (unit type in bits 32-39, the float value in the low 32 bits). */
    @JvmStatic
    fun unpackTextUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            1L shl 32 -> value.sp
            2L shl 32 -> value.em
            else -> TextUnit.Unspecified
        }
    }
}

object TextStyleSpec {
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, a: Any?, b: Any?, c: Any?, d: Long, e: Any?, f: Long, g: Any?, h: Any?, mask: Int): TextStyle =
        TextStyle2.copy(style, color, fontSize, a, b, c, d, e, f, g, h, mask)
}

/** A text in the given style; overflow 2 ellipsizes, maxLines 0 means no limit; a colour or font size of 0 (packed) and no alignment keep the style's. */
@Composable
fun ChumText(text: String, modifier: Modifier, style: TextStyle, overflow: Int, maxLines: Int, color: Long, fontSize: Long, textAlign: Any?) {
    Text(
        text = text,
        modifier = modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = TextStyle2.unpackTextUnit(fontSize),
        textAlign = TextAlignment.of(textAlign),
        style = style,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
    )
}

/** An image loaded from a URL, with the placeholder while loading and the error painter for an empty or failing URL. */
@Composable
fun RemoteImagePainter(url: String, placeholder: Painter, error: Painter): Painter =
    rememberAsyncImagePainter(model = url.ifEmpty { null }, placeholder = placeholder, error = error, fallback = error)

/** A one-line text field whose decoration is the compiled code's decoration lambda (hint and inner field). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChumTextField(value: String, onValueChange: Any, modifier: Modifier, style: TextStyle, singleLine: Boolean, decorationBox: Any?) {
    val change: (String) -> Unit = erasedCast(onValueChange)
    val decoration: (@Composable (@Composable () -> Unit) -> Unit)? = erasedCast(decorationBox)
    BasicTextField(
        value = value,
        onValueChange = change,
        modifier = modifier,
        textStyle = style,
        singleLine = singleLine,
        decorationBox = decoration ?: { inner -> inner() },
    )
}

/** An unchecked cast with no arity check (a ComposableLambda implements Function2 to Function21). */
@Suppress("UNCHECKED_CAST")
private fun <T> erasedCast(value: Any?): T = value as T

/** A LazyColumn whose content is the compiled code's list-content lambda. */
@Composable
fun ChumLazyColumn(modifier: Modifier, contentPadding: androidx.compose.foundation.layout.PaddingValues, arrangement: Arrangement.Vertical, content: Any) {
    val items: (androidx.compose.foundation.lazy.LazyListScope) -> Unit = erasedCast(content)
    androidx.compose.foundation.lazy.LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = arrangement) { items(this) }
}

/** A confirm dialog: the hint and two buttons, cancel and the confirm label (R.string.confirm when 0). */
@Composable
fun ChumConfirmDialog(visible: Boolean, hintRes: Int, confirmRes: Int, onCancel: () -> Unit, onConfirm: () -> Unit) {
    if (!visible) return
    val colors = ColorPalette()
    Dialog(onDismissRequest = onCancel) {
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(hintRes), color = Color(colors.textPrimary.toULong()), fontSize = 15.sp, textAlign = TextAlign.Center)
            Row(Modifier.fillMaxWidth().padding(top = 20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                DialogButton(stringResource(R.string.cancel), Color(colors.buttonBackground.toULong()), Color(colors.textPrimary.toULong()), Modifier.weight(1f), onCancel)
                DialogButton(
                    stringResource(if (confirmRes == 0) R.string.confirm else confirmRes),
                    Color(ColorTokens2.refreshButton.toULong()), Color.White, Modifier.weight(1f), onConfirm,
                )
            }
        }
    }
}

@Composable
private fun DialogButton(label: String, background: Color, content: Color, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier.height(40.dp).background(background, RoundedCornerShape(20.dp)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = content, fontSize = 14.sp)
    }
}

/** A modal progress indicator while visible. */
@Composable
fun ChumLoadingDialog(visible: Boolean) {
    if (!visible) return
    Dialog(onDismissRequest = {}) {
        Box(Modifier.size(72.dp).background(Color.White, RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(32.dp))
        }
    }
}

/** One entry of the friends screen's options sheet: its label and what it opens. */
class SheetOption(val labelRes: Int, val route: String)

/** The friends screen's options sheet (opened from the top bar's more button): each option opens its route. */
@Composable
fun ChumOptionsSheet(visible: Boolean, options: List<*>, onDismiss: () -> Unit, navigator: NavHostController?) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(vertical = 8.dp)) {
            options.filterIsInstance<SheetOption>().forEach { option ->
                Text(
                    stringResource(option.labelRes),
                    Modifier.fillMaxWidth().clickable {
                        onDismiss()
                        navigator?.navigate(option.route)
                    }.padding(horizontal = 20.dp, vertical = 14.dp),
                    fontSize = 15.sp,
                )
            }
            Text(
                stringResource(R.string.cancel),
                Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(horizontal = 20.dp, vertical = 14.dp),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** The friends screen's top bar: back, the title, and the more button that opens the options sheet. */
@Composable
fun FriendsTopBar(navigator: NavHostController, onMore: () -> Unit) {
    Box(Modifier.fillMaxWidth().statusBarsPadding().height(48.dp)) {
        Text(
            "‹",
            Modifier.align(Alignment.CenterStart).clickable { navigator.popBackStack() }.padding(horizontal = 16.dp),
            fontSize = 26.sp,
        )
        Text(stringResource(R.string.friends_manage), Modifier.align(Alignment.Center), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Text(
            "⋯",
            Modifier.align(Alignment.CenterEnd).clickable(onClick = onMore).padding(horizontal = 16.dp),
            fontSize = 22.sp,
        )
    }
}

/** The friends screen's entering effect: the soft keyboard is hidden when the screen leaves. */
fun hideKeyboardOnDispose(scope: DisposableEffectScope, view: View): DisposableEffectResult = with(scope) {
    onDispose {
        val imm = view.context.getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Modifier and brush calls of the compiled friends screen whose library functions take inline-class arguments. */
object ChumModifiers {
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(brush, shape)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun horizontalGradient(colors: List<*>): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.Brush.horizontalGradient(colors as List<Color>)

    @JvmStatic fun colorList(colors: LongArray): List<Color> = colors.map { Color(it.toULong()) }

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The friends screen's actions on AddFriendViewModel: add by pairing code, unfriend, refresh, retry. */
object FriendActions {
    /** Adds the friend whose pairing code was entered (trimmed); a blank code sends nothing. */
    @JvmStatic
    fun addByCode(viewModel: AddFriendViewModel, code: String?) {
        val trimmed = code.orEmpty().trim()
        if (trimmed.isEmpty()) return
        viewModel.loading.value = true
        viewModel.viewModelScope.launch(Dispatchers.IO) { FriendActionSuspendLambda(trimmed, viewModel, 1).invoke(this) }
    }

    /** Removes the friend picked for unfriending. */
    @JvmStatic
    fun unfriend(viewModel: AddFriendViewModel) {
        val friend = viewModel.pendingFriend ?: return
        viewModel.loading.value = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            FriendActionSuspendLambda(friend.userId.toString(), viewModel, 0).invoke(this)
        }
    }

    /** Loads the signed-in user again when there is none (the screen's not-ready retry). */
    @JvmStatic
    fun retry(viewModel: AddFriendViewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { UserInfoSync.handleMissingUser() }
    }
}

/** The pairing-code card's copy and share actions (nothing happens while no user is loaded). */
object PairingCodeActions {
    @JvmStatic
    fun copy(state: androidx.compose.runtime.State<*>, clipboard: androidx.compose.ui.platform.ClipboardManager) {
        val info = state.value as com.dalsaren.worldroid.utils.network.bean.chum.UserInfo? ?: return
        clipboard.setText(androidx.compose.ui.text.AnnotatedString(info.identityCode))
        ToastUtils.show(R.string.copied)
    }

    @JvmStatic
    fun share(state: androidx.compose.runtime.State<*>, context: android.content.Context) {
        val info = state.value as com.dalsaren.worldroid.utils.network.bean.chum.UserInfo? ?: return
        val shareIntent = android.content.Intent().apply {
            action = android.content.Intent.ACTION_SEND
            putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.share_pairing_code_hint, info.identityCode))
            type = "text/plain"
        }
        val chooser = android.content.Intent.createChooser(shareIntent, context.getString(R.string.share))
        if (context !is android.app.Activity) chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}

/** The pairing-code field's decoration: the hint while it is empty, under the field itself. */
@Composable
fun CodeFieldDecoration(query: String?, inner: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        if (query.isNullOrEmpty()) {
            Text(stringResource(R.string.enter_pairing_code_here), color = Color(ColorPalette().textHint.toULong()), fontSize = 12.sp)
        }
        inner()
    }
}
