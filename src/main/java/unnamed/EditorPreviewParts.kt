package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.BubblesPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Written (no first-commit body): the pieces the first commit's editor widget preview
 * (WidgetPreview.renderWidget / renderPlace) calls by name.
 */

/**
 * The widget background picture's load (drawWidgetBackground): the file at url into bitmap; a
 * missing or unreadable file sets showError false, which shows the "background failed" text.
 */
class BackgroundLoadEffect(
    private val showError: State<Boolean>,
    private val url: String?,
    private val bitmap: State<Bitmap?>,
    private val completion: Any?,
    private val arity: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = withContext(Dispatchers.IO) { url?.takeIf { File(it).isFile }?.let { BitmapFactory.decodeFile(it) } }
        if (loaded != null) (bitmap as MutableState<Bitmap?>).value = loaded else (showError as MutableState<Boolean>).value = false
    }
}

/** The widget's sticker picture's load (renderSticker): the file at path into bitmap. */
class StickerLoadEffect(
    private val path: String,
    private val bitmap: MutableState<Bitmap?>,
    private val completion: Any?,
    private val arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bitmap.value = withContext(Dispatchers.IO) { File(path).takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) } }
    }
}

/** Compose calls the preview makes through its renamed holders. */
object PreviewCalls {
    /** foundation's border(width, colour, shape), the colour packed in a long. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /**
     * The widget's background: its colours (Compose or android colours) as a linear gradient from
     * start to end, packed unit points (x in the high half, a fraction of the size; an infinite
     * coordinate is the far edge); one colour is solid.
     */
    @JvmStatic
    fun gradientBackground(modifier: Modifier, colors: List<*>, start: Long, end: Long): Modifier {
        val list = colors.mapNotNull { color ->
            when (color) {
                is Color -> color
                is android.graphics.Color -> Color(color.toArgb())
                else -> null
            }
        }
        if (list.isEmpty()) return modifier
        if (list.size == 1) return modifier.background(SolidColor(list[0]))
        return modifier.background(object : ShaderBrush() {
            override fun createShader(size: androidx.compose.ui.geometry.Size) =
                LinearGradientShader(pointIn(start, size), pointIn(end, size), list)
        })
    }

    private fun pointIn(packed: Long, size: androidx.compose.ui.geometry.Size): Offset {
        val x = Float.fromBits((packed ushr 32).toInt())
        val y = Float.fromBits(packed.toInt())
        return Offset(if (x.isInfinite()) size.width else x * size.width, if (y.isInfinite()) size.height else y * size.height)
    }

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** foundation's padding(start, top) of the empty modifier. */
    @JvmStatic
    fun padding(start: Float, top: Float): Modifier = Modifier.padding(start = start.dp, top = top.dp)
}

/** foundation's Image of an ImageBitmap (the preview's background and sticker pictures). */
@Composable
fun ImageCall(bitmap: androidx.compose.ui.graphics.ImageBitmap, description: String?, modifier: Modifier, contentScale: ContentScale) =
    Image(bitmap.drawable(), description, modifier, contentScale = contentScale)

/** The editor preview's places that have no first-commit body (renderPlace calls them). */
object EditorPlaceViews {
    /**
     * A text place: the first commit's TextPlaceDrawer draws its text (placeholders resolved, the
     * next holiday by the widget's holiday table) in the template's font, colour, padding and
     * alignment; the picture stands at the place's offset and carries the text as its description.
     */
    @JvmStatic
    @Composable
    fun textPlace(place: TextPlaceEntity, size: Size, date: Date, scale: Double, holidayMap: Map<*, *>?) {
        val context = LocalContext.current
        @Suppress("UNCHECKED_CAST")
        val text = StatusResolver.resolveStatus(place.text, date, place.customize, null, null, holidayMap as Map<Int, HolidayConfig>?)!!
        val bitmap = remember(place, scale) { mutableStateOf<Bitmap?>(null) }
        val drawn = remember(place, scale) { mutableStateOf(Size.zero) }
        val offset = remember(place, scale) { mutableStateOf(place.origin.scaled(scale)) }
        LaunchedEffect(place, text, scale) {
            val draw = TextPlaceDrawer(
                place, scale, text, (place.fontSize * scale).toFloat(), place.textColors.map { it.toArgb() },
                place.font?.let { CommonFontRegistry.findTypeface(context, it) } ?: android.graphics.Typeface.DEFAULT,
                place.size.scaled(scale), ((place.entity.paddingX?.toFloatOrNull() ?: 0f) * scale).toFloat(),
                ((place.entity.paddingY?.toFloatOrNull() ?: 0f) * scale).toFloat(), TextBitmaps.alignmentOf(place.entity.textAlignment),
                place.lineLimit, place.size, drawn, offset, bitmap, null,
            )
            @Suppress("UNCHECKED_CAST")
            (draw as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        val picture = bitmap.value ?: return
        Image(
            picture.asImageBitmap(), text,
            Modifier.offset(offset.value.x.toFloat().dp, offset.value.y.toFloat().dp)
                .size(drawn.value.width.toFloat().dp, drawn.value.height.toFloat().dp),
        )
    }

    /**
     * An image place: its picture (the first of its images at the date, a file of the widget's
     * pictures by name; a relative one, as a friend's chat picture, under the external files as the
     * home-screen place loads it) cropped to its size at its offset.
     */
    @JvmStatic
    @Composable
    fun imagePlace(place: ImagePlaceEntity, size: Size, date: Date, imageDict: Map<*, *>, scale: Double, placeInfo: EditWidgetPlaceInfo?) {
        val path = place.calculateImagePath(date).firstOrNull()?.let { imageDict[it] as? String }
        val bitmap = remember(path) { mutableStateOf<Bitmap?>(null) }
        LaunchedEffect(path) {
            bitmap.value = withContext(Dispatchers.IO) {
                path?.let { File(it).takeIf { file -> file.isAbsolute } ?: File(WidgetUtils3.getApplication().getExternalFilesDir(null), it) }
                    ?.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) }
            }
        }
        val picture = bitmap.value ?: return
        Image(
            picture.asImageBitmap(), null,
            Modifier.offset((place.origin.x * scale).toFloat().dp, (place.origin.y * scale).toFloat().dp)
                .size((place.size.width * scale).toFloat().dp, (place.size.height * scale).toFloat().dp),
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * A calendar place: the first commit's CalendarBitmapCoroutine draws the month (CalendarRenderLambda) in the
     * template's colours, fonts and sizes, today over its background picture; the picture stands at the place's
     * offset, aligned in the place.
     */
    @JvmStatic
    @Composable
    fun calendarPlace(place: CalendarPlaceEntity, size: Size, date: Date, imageDict: Map<*, *>, scale: Double) {
        val context = LocalContext.current
        fun typeface(name: String?) = WidgetUtils2.typefaceOf(context, name)
        fun colors(list: List<android.graphics.Color>) = WidgetUtils2.colorsOf(list)
        val background = remember(place) { mutableStateOf(place.todayBgImage?.let { imageDict[it] as? String }?.let { BitmapFactory.decodeFile(it) }) }
        val bitmap = remember(place, scale) { mutableStateOf<Bitmap?>(null) }
        val drawn = remember(place, scale) { mutableStateOf<Size?>(Size.zero) }
        val offset = remember(place, scale) { mutableStateOf(place.origin.scaled(scale)) }
        LaunchedEffect(place, date, scale) {
            val draw = CalendarBitmapCoroutine(
                place.size.scaled(scale), place, date, place.size.scaled(scale), (place.hspacing * scale).toFloat(), emptyList<Any>(),
                colors(place.weekColor), typeface(place.weekFont), colors(place.dayColor), colors(place.todayColor), typeface(place.dayFont),
                (place.fontSize * scale).toFloat(), (place.lunarFontSize * scale).toFloat(), (place.fontSize * scale).toFloat(),
                colors(place.lunarColor), background, bitmap, drawn, offset, null,
            )
            @Suppress("UNCHECKED_CAST")
            (draw as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        val picture = bitmap.value ?: return
        val at = drawn.value ?: return
        Image(
            picture.asImageBitmap(), null,
            Modifier.offset(offset.value.x.toFloat().dp, offset.value.y.toFloat().dp).size(at.width.toFloat().dp, at.height.toFloat().dp),
        )
    }

    /**
     * A to-do place: its to-dos down the place as the home-screen widget draws them (WidgetUtils2's
     * TodoPlace, the first commit's TodoPlaceContent): the template's checked or unchecked box, then
     * the to-do's text as a picture that carries the text as its description, rows item spacing apart.
     */
    @JvmStatic
    @Composable
    fun todoPlace(place: TodoPlaceEntity, size: Size, imageDict: Map<*, *>, scale: Double) {
        val context = LocalContext.current
        val textSize = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, (place.fontSize * scale).toFloat(), context.resources.displayMetrics)
        val textWidth = if (place.itemWidth > 0) place.itemWidth * scale else place.size.width * scale - (place.checkedImageSize + place.imageSpacing) * scale
        val textHeight = if (place.itemHeight > 0) place.itemHeight * scale else place.fontSize * scale * 1.4
        Column(
            Modifier.offset((place.origin.x * scale).toFloat().dp, (place.origin.y * scale).toFloat().dp),
            Arrangement.spacedBy((place.itemSpacing * scale).toFloat().dp),
        ) {
            for (todo in place.todoEntityList.orEmpty()) Row(verticalAlignment = Alignment.CenterVertically) {
                val box = (if (todo.completed) place.checkedImage else place.uncheckedImage)?.let { imageDict[it] as? String }
                remember(box) { box?.let { BitmapFactory.decodeFile(it) } }?.let { Image(it.asImageBitmap(), null, Modifier.size((place.checkedImageSize * scale).toFloat().dp)) }
                Spacer(Modifier.width((place.imageSpacing * scale).toFloat().dp))
                TextBitmaps.render(
                    todo.content, textSize, place.textColors, WidgetUtils2.typefaceOf(context, place.font),
                    WidgetRenderer.dpToPx(textWidth.toFloat()), WidgetRenderer.dpToPx(textHeight.toFloat()), 0f, 0f, 0, 1,
                )?.let { Image(it.asImageBitmap(), todo.content, Modifier.size(textWidth.toFloat().dp, textHeight.toFloat().dp)) }
            }
        }
    }

    /**
     * A container place: a box of its size at its offset in its background colour and corner
     * radius, holding its places (each drawn by renderPlace in the container's size).
     */
    @JvmStatic
    @Composable
    fun containerPlace(
        place: ContainerPlaceEntity, size: Size, date: Date, imageDict: Map<*, *>, scale: Double,
        placeInfo: EditWidgetPlaceInfo?, holidayMap: Map<*, *>?,
    ) {
        val shape = androidx.compose.foundation.shape.RoundedCornerShape((place.cornerRadius * scale).toFloat().dp)
        val color = place.backgroundColor.firstOrNull()
        val modifier = Modifier.offset((place.origin.x * scale).toFloat().dp, (place.origin.y * scale).toFloat().dp)
            .size((place.size.width * scale).toFloat().dp, (place.size.height * scale).toFloat().dp)
            .clip(shape)
        Box(if (color != null) modifier.background(Color(color.toArgb()), shape) else modifier) {
            for (child in place.models) {
                Box { WidgetPreview.renderPlace(child, place.size, date, imageDict, scale, placeInfo, holidayMap, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }

    /**
     * A chat-picture place: what its home-screen place (MessageStamps.ChatPictureAttachmentPlace) draws, the friend's newest
     * message's text (else its send date, else its send time) in the place's font (none named: pingfangsc_regular), colours (two
     * or more a gradient across the place), size and padding, in a bubble of its background colours, height and rounding,
     * aligned in the place at its offset; nothing without a message.
     */
    @JvmStatic
    @Composable
    fun chatPicturePlace(place: ChatPictureAttachmentPlaceEntity, content: MessageContent?, size: Size, scale: Double) {
        fun stamp(pattern: String, seconds: Double) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(MiscHelpers.toMillis(seconds)))
        val text = content?.text?.takeIf { it.isNotEmpty() } ?: content?.sendDate?.let { stamp("yyyy/MM/dd", it) }
            ?: content?.sendTime?.let { stamp("h:mm a", it) } ?: return
        val area = if (Size.isEmpty(place.size)) size else place.size
        val at = place.entity.backgroundAlignment?.toAlignment()?.ordinal ?: 0
        val bubble = (if (place.backgroundHeight > 0) Modifier.height((place.backgroundHeight * scale).dp) else Modifier)
            .clip(RoundedCornerShape((place.cornerRadius * scale).dp))
        val typeface = CommonFontRegistry.findTypeface(LocalContext.current, place.font.orEmpty())
        val colors = place.textColors.map { Color(it.toArgb()) }
        val width = with(LocalDensity.current) { (area.width * scale).toFloat().dp.toPx() }
        Box(
            Modifier.offset((place.origin.x * scale).toFloat().dp, (place.origin.y * scale).toFloat().dp)
                .size((area.width * scale).toFloat().dp, (area.height * scale).toFloat().dp),
            BiasAlignment(at % 3 - 1f, at / 3 - 1f),
        ) {
            Box(PreviewCalls.gradientBackground(bubble, place.background?.parseColorList().orEmpty(), place.bgStartPoint.offset, place.bgEndPoint.offset), contentAlignment = Alignment.CenterStart) {
                Text(
                    text, Modifier.padding(((place.entity.textConfig?.paddingX?.toFloatOrNull() ?: 10f) * scale).toFloat().dp),
                    fontSize = (place.fontSize * scale * 0.9).sp, fontFamily = FontFamily(typeface),
                    style = LocalTextStyle.current.copy(brush = if (colors.size > 1) Brush.horizontalGradient(colors, 0f, width) else SolidColor(colors.firstOrNull() ?: Color.Black)),
                )
            }
        }
    }

    /**
     * A bubbles place: what its home-screen place (BubblesPlaceContent) draws, rows of bubbles as its layout counts them,
     * centred in the place at its offset, the checked picture for a popped bubble and the unchecked one otherwise.
     */
    @JvmStatic
    @Composable
    fun bubblesPlace(place: BubblesPlaceEntity, size: Size, imageDict: Map<*, *>, scale: Double, placeInfo: EditWidgetPlaceInfo?) {
        val states = place.bubblesConfig?.bubblesState.orEmpty()
        fun picture(name: String?) = name?.let { imageDict[it] as? String }?.let { BitmapFactory.decodeFile(it) }?.asImageBitmap()
        val checked = remember(place) { picture(place.entity.checkedImage) }
        val unchecked = remember(place) { picture(place.entity.uncheckedImage) }
        val item = Modifier.size((place.itemWidth * scale).toFloat().dp, (place.itemHeight * scale).toFloat().dp)
        Column(
            Modifier.offset((place.origin.x * scale).toFloat().dp, (place.origin.y * scale).toFloat().dp)
                .size((place.size.width * scale).toFloat().dp, (place.size.height * scale).toFloat().dp),
            Arrangement.spacedBy((place.vSpacing * scale).toFloat().dp), Alignment.CenterHorizontally,
        ) {
            var index = 0
            place.rowCountList.forEach { count ->
                Row(horizontalArrangement = Arrangement.spacedBy((place.hSpacing * scale).toFloat().dp)) {
                    repeat(count) {
                        val bubble = if (states.getOrNull(index++) == true) checked else unchecked
                        if (bubble != null) Image(bubble, null, item) else Spacer(item)
                    }
                }
            }
        }
    }
}
