package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.compose.foundation.layout.padding as uiPadding
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.padding
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.ui.theme.CommonFontInfo
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity

// Names the chum widget's chat-picture place (MessageStamps, ChatPictureContentLambda,
// MessageContentRenderer, TextDrawLambda) calls and nothing declares, mapped to what the build has.

/** MessageSendDate/MessageSendTime's restart is MessageContentRenderer's stamp form (kind 0 date, 1 time). */
@Suppress("UNCHECKED_CAST")
fun MessageDateTimeRestart(
    stamp: Double?, fontSize: Float, colors: ArrayList<*>, typeface: Typeface, padding: Float, contentSize: Float,
    size: Size, density: Double, changed: Int, kind: Int,
) = MessageContentRenderer(stamp, fontSize, colors, typeface, padding, contentSize, size, density, changed, kind)
    as (androidx.compose.runtime.Composer, Int) -> Unit

/** MessageText's restart is the first commit's TextDrawLambda. */
@Suppress("UNCHECKED_CAST")
fun MessageTextRestart(
    text: String, fontSize: Float, colors: ArrayList<*>, typeface: Typeface, padding: Float, size: Size, density: Double, changed: Int,
) = TextDrawLambda(text, fontSize, colors, typeface, padding, size, density, changed) as (androidx.compose.runtime.Composer, Int) -> Unit

/** The friend's last message, as the compiled place reads ChumEntity.getLastMessageContent. */
val ChumEntity.lastMessageContent: MessageContent? get() = getLastMessageContent()

/**
 * The alignment of the place's bubble in its frame (Glance's Alignment), as the compiled place
 * hands it to ChatPictureContentLambda.
 */
class LayoutModifier(val alignment: Alignment)

object ExtraHelpers {
    @JvmStatic
    fun parseColors(text: String): List<Color>? = text.parseColorList()
}

object EmptyListImpl {
    @JvmField
    val instance: List<Nothing> = emptyList()
}

object CollectionHelpers {
    /** Kotlin's collectionSizeOrDefault(10). */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

object MiscHelpers {
    /** A config.json alignment name (AlignmentType) as Glance's; an unknown name is Box's own default. */
    @JvmStatic
    fun parseBackgroundHeight(name: String): LayoutModifier = when (name.toAlignment()) {
        AlignmentType.topLeading -> LayoutModifier(Alignment.TopStart)
        AlignmentType.top -> LayoutModifier(Alignment.TopCenter)
        AlignmentType.topTrailing -> LayoutModifier(Alignment.TopEnd)
        AlignmentType.leading -> LayoutModifier(Alignment.CenterStart)
        AlignmentType.center -> LayoutModifier(Alignment.Center)
        AlignmentType.trailing -> LayoutModifier(Alignment.CenterEnd)
        AlignmentType.bottomLeading -> LayoutModifier(Alignment.BottomStart)
        AlignmentType.bottom -> LayoutModifier(Alignment.BottomCenter)
        AlignmentType.bottomTrailing -> LayoutModifier(Alignment.BottomEnd)
        null -> BackgroundHeight.fallback
    }

    /** A message's send date or time (seconds since 1970, as the photograph's send stores it) in milliseconds. */
    @JvmStatic
    fun toMillis(seconds: Double): Long = (seconds * 1000).toLong()
}

object BackgroundHeight {
    /** No alignment given: Glance Box's own default. */
    @JvmField
    val fallback = LayoutModifier(Alignment.TopStart)
}

object FontCatalog {
    /** The app's font table. */
    @JvmStatic
    val fonts: List<CommonFontInfo> get() = CommonFontRegistry.ALL_FONTS

    /** The app font of that name. */
    @JvmStatic
    fun loadTypeface(context: Context, name: String): Typeface = CommonFontRegistry.findTypeface(context, name)
}

object FontResources {
    @JvmStatic
    fun getFont(context: Context, fontResId: Int): Typeface? = FontLoader.loadFont(context, fontResId)
}

object LayoutHelpers {
    @JvmStatic
    fun appContext(): Context = AppContextHolder.application

    /** foundation's padding(start, top, end, bottom) in dp (the mask names the sides left out, which are 0 here). */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") mask: Int): androidx.compose.ui.Modifier =
        modifier.uiPadding(start.dp, top.dp, end.dp, bottom.dp)
}

/** Glance modifiers (values in dp). */
object ModifierHelpers {
    /** padding(start = x, top = y): a place's offset in its container (the mask names the sides left out). */
    @JvmStatic
    fun offset(x: Float, y: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): GlanceModifier = GlanceModifier.padding(start = x.dp, top = y.dp)

    @JvmStatic
    fun paddingAll(padding: Float): GlanceModifier = GlanceModifier.padding(padding.dp)
}

object LambdaHelpers {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer) =
        ComposableLambdas.rememberComposableLambda(key, block, composer)
}

/** Compose's TextUnit packing: the unit type (1 shl 32 sp) in the high word, the value's float bits in the low one. */
object UnitPacking {
    @JvmStatic
    fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}

/**
 * ChatPictureAttachmentPlace's restart (the first commit has no body for it): the place again,
 * with the caller's flags.
 */
class ChatPictureRestart(
    val data: ChatPictureAttachmentPlaceEntity,
    val widgetSize: Size,
    val density: Double,
    val changed: Int,
    val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        MessageStamps.ChatPictureAttachmentPlace(data, widgetSize, density, composer, WidgetRenderUtils.updateChangedFlags(changed or 1))
}
