/*
 * Turns a widget template folder into a WidgetModel and draws saved widgets as Glance previews.
 * readWidgetModel parses config.json with Gson, maps the enum names and collects the data entries.
 * It then builds places recursively, taking each id from list order and each position from the
 * enclosing container; a component that fails to parse or has an unknown type is dropped.
 * renderWidgetPreview stacks the background and every top-level place in a box of the design size
 * times the scaling factor, and Place dispatches each place by kind, recursing into containers.
 * Calendar, text and calendar-week places render asynchronously: a LaunchedEffect fills remembered
 * bitmap, size and offset states, and PlacedBitmap shows nothing until a bitmap and a size are
 * both set.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentAdvanceContainerEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentAnalogClockEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentBubblesEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCalendarEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCalendarWeekEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCapsuleEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentChatPictureAttachmentEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCircleProgressEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentColorEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentContainerEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentDigitalClockEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentEmptyPlusMinusEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentImageEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentProgressEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentTextEntity
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentTodoEntity
import com.dalsaren.worldroid.widget.entity.widget.json.ConfigJsonEntity
import com.dalsaren.worldroid.widget.entity.widget.json.JsonComponentEntity
import com.dalsaren.worldroid.widget.entity.widget.json.JsonDataEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace
import com.dalsaren.worldroid.widget.entity.widget.place.BubblesPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarWeekPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.CircleProgressPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ColorPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.DigitalClockPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.glance.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.LocalContext
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.dalsaren.worldroid.work.PlayAudioWorker
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.google.gson.Gson
import java.io.File

/**
 * Reads a widget template folder: its config.json (ConfigJsonEntity) becomes a WidgetModel whose
 * places are the components, each laid out in its container by JsonComponentEntity.position (the
 * top level in the design size of the widget's size class). A component of a type this reader
 * does not know is left out.
 */
object WidgetUtils2 {
    /** The editor preview's renderPlace as the status place content (PlaceRenderer) calls it: without place info. */
    @JvmStatic
    fun renderPlace(place: BasePlace, size: Size, date: java.util.Date, imageDict: Map<*, *>, scale: Double, holidayMap: Map<*, *>?,
                    composer: androidx.compose.runtime.Composer, changed: Int) =
        WidgetPreview.renderPlace(place, size, date, imageDict, scale, null, holidayMap, composer, changed)

    /** The loading overlay (the chum screens' loading dialog) while visible. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun loadingOverlay(visible: Boolean?) = ChumLoadingDialog(visible == true)

    /** The discard-changes dialog (the cutout editor's close): Cancel runs [onDismiss], Confirm [onConfirm]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun confirmDialog(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
        ChumConfirmDialog(visible, com.dalsaren.worldroid.R.string.edit_back_hint, 0, onDismiss, onConfirm)

    /** material3's Button. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun button(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, enabled: Boolean = true,
               shape: androidx.compose.ui.graphics.Shape, colors: androidx.compose.material3.ButtonColors, elevation: Any? = null,
               border: Any? = null, contentPadding: androidx.compose.foundation.layout.PaddingValues, content: Any) =
        ProfileEditParts.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)

    /** Compose UI's painterResource. */
    @JvmStatic
    fun painterResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int) = AdapterBase.painterResource(id, composer, changed)

    /** foundation-layout's systemBarsPadding. */
    @JvmStatic
    fun systemBarsModifier(): androidx.compose.ui.Modifier = PhotographCalls.systemBarsPadding()

    /** The model of the template in this folder, or null when its config.json is missing or unreadable. */
    @JvmStatic
    fun readWidgetModel(path: String): WidgetModel? {
        // Trailing slashes and separators are trimmed, so "dir/" and "dir" give the same
        // folderPath, and config.json is resolved inside that folder.
        val folder = path.trimEnd('/', File.separatorChar)
        val gson = Gson()
        // A missing file and malformed JSON both end in null, because every exception from reading
        // or parsing is swallowed here.
        val config = runCatching {
            gson.fromJson(File(folder, "config.json").readText(), ConfigJsonEntity::class.java)
        }.getOrNull() ?: return null
        // An unrecognised sizeType name falls back to unknown, and the top-level places are laid
        // out in the design size that BitmapUtils.sizeOf returns for the resulting size class.
        val sizeType = enumOr(config.sizeType, WidgetSizeType.unknown)
        // One map is built here, and the same map is passed to the model and to every text, image,
        // container and advanced container place.
        val appendant = appendantOf(config.data)
        val models = placesOf(gson, config.components, BitmapUtils.sizeOf(sizeType), appendant)
        // Unlike sizeType and widgetType, a refreshType that is absent or matches no constant
        // becomes null rather than a default.
        val model = WidgetModel(
            config.name,
            sizeType,
            enumOr(config.widgetType, WidgetType.unknown),
            config.refreshType?.let { name -> RefreshType.entries.firstOrNull { it.name == name } },
            appendant,
            models,
            config.thumbnail,
            config.background,
        )
        // folderPath is set after construction and holds the trimmed path, not the argument as
        // given.
        model.folderPath = folder
        return model
    }

    /**
     * Matches the exact, case-sensitive constant name, and any other string yields the default.
     * For example, "Medium" gives unknown when the only constant is medium.
     */
    private inline fun <reified T : Enum<T>> enumOr(name: String, default: T): T =
        enumValues<T>().firstOrNull { it.name == name } ?: default

    /** The template's data: its appendant entries, its content (as JSON text) and background points. */
    private fun appendantOf(data: JsonDataEntity?): Map<AppendantKey, String> {
        // A LinkedHashMap keeps the appendant entries in config order, followed by the content and
        // background points.
        val map = LinkedHashMap<AppendantKey, String>()
        data ?: return map
        // An entry whose key names no AppendantKey constant is dropped without notice.
        data.appendant?.forEach { (key, value) ->
            AppendantKey.entries.firstOrNull { it.name == key }?.let { map[it] = value }
        }
        // These three are written after the appendant entries, so they overwrite a same-named
        // appendant entry, which keeps its original position in the map. Content is stored in its
        // toString form.
        data.content?.let { map[AppendantKey.content] = it.toString() }
        data.bgStartPoint?.let { map[AppendantKey.bgStartPoint] = it }
        data.bgEndPoint?.let { map[AppendantKey.bgEndPoint] = it }
        return map
    }

    /**
     * Builds the places of one level. Each id is the component's 1-based index in this list,
     * counted before filtering, so a dropped component leaves a gap: [text, unknownKind, image]
     * gives ids 1 and 3. Ids restart at 1 inside every container.
     */
    private fun placesOf(
        gson: Gson,
        components: List<JsonComponentEntity>?,
        containerSize: Size,
        appendant: Map<AppendantKey, String>,
    ): List<BasePlace> = components.orEmpty().mapIndexedNotNull { index, component ->
        runCatching { placeOf(gson, index + 1, component, containerSize, appendant) }.getOrNull()
    }

    /**
     * Maps one component to a place type by its type string. placesOf turns both a null (unknown
     * type) and any exception from position or Gson into an omitted place.
     */
    private fun placeOf(
        gson: Gson,
        id: Int,
        component: JsonComponentEntity,
        containerSize: Size,
        appendant: Map<AppendantKey, String>,
    ): BasePlace? {
        // position resolves the component against its container's size, and the resulting offset,
        // size and originalSize go unchanged into whichever place constructor matches.
        val at = component.position(containerSize)
        val origin = at.offset
        val size = at.size
        val originalSize = at.originalSize
        val content = component.content
        // circleProgress and gauge share ComponentCircleProgressEntity and differ only in the
        // WidgetStyle passed. Alignment is passed only to text, calendar, calendar-week, bubbles
        // and plus-minus places.
        return when (component.type) {
            "text" -> TextPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentTextEntity::class.java), component.alignment, appendant)
            "image" -> ImagePlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentImageEntity::class.java), appendant)
            "color" -> ColorPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentColorEntity::class.java))
            "container" -> {
                // Children are positioned against the container's own size, so their offsets are
                // relative to the container. A child that fails is dropped alone, but if the
                // container's own content fails to parse, the whole subtree is lost.
                val entity = gson.fromJson(content, ComponentContainerEntity::class.java)
                ContainerPlaceEntity(id, origin, size, originalSize, entity, placesOf(gson, entity.components, size, appendant), appendant)
            }
            "advanceContainer" -> {
                val entity = gson.fromJson(content, ComponentAdvanceContainerEntity::class.java)
                AdvanceContainerPlaceEntity(id, origin, size, originalSize, entity, placesOf(gson, entity.components, size, appendant), appendant)
            }
            "analogClock" -> AnalogClockPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentAnalogClockEntity::class.java))
            "digitalClock" -> DigitalClockPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentDigitalClockEntity::class.java))
            "calendar" -> CalendarPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentCalendarEntity::class.java), component.alignment)
            "calendarWeek" -> CalendarWeekPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentCalendarWeekEntity::class.java), component.alignment)
            "capsule" -> CapsulePlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentCapsuleEntity::class.java))
            "progress" -> ProgressPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentProgressEntity::class.java))
            "circleProgress", "gauge" -> CircleProgressPlaceEntity(
                id, origin, size, originalSize,
                if (component.type == "gauge") WidgetStyle.gauge else WidgetStyle.circle,
                gson.fromJson(content, ComponentCircleProgressEntity::class.java),
            )
            "bubbles" -> BubblesPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentBubblesEntity::class.java), component.alignment)
            "todo" -> TodoPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentTodoEntity::class.java))
            "chatPictureAttachment" -> ChatPictureAttachmentPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentChatPictureAttachmentEntity::class.java))
            "emptyPlusMinus" -> EmptyPlusMinusPlaceEntity(id, origin, size, originalSize, gson.fromJson(content, ComponentEmptyPlusMinusEntity::class.java), component.alignment)
            else -> null
        }
    }

    /**
     * Draws a widget on the home screen: its design size times scalingFactor, rounded, its
     * background (colour or image) under its places, each place at its offset in its container;
     * a tap anywhere calls onModelClick with the widget.
     */
    @Composable
    fun renderWidgetPreview(widget: BigWidget, scalingFactor: Double, onModelClick: (BigWidget) -> Unit) {
        // widgetEntity is the model built by readWidgetModel, and only its size class fixes the
        // outer box.
        val model = widget.widgetEntity
        // Sizes are in design units and are multiplied by scalingFactor before dp: a width of 100
        // at 1.5 gives a 150.dp box, and the corner radius scales the same way.
        val size = BitmapUtils.sizeOf(model.sizeType)
        Box(
            modifier = GlanceModifier
                .size(dp(size.width * scalingFactor), dp(size.height * scalingFactor))
                .cornerRadius(dp(21.0 * scalingFactor))
                .clickable { onModelClick(widget) },
        ) {
            // It is drawn first, so within the Box it lies beneath every place. When
            // replaceBackground is null, nothing is drawn.
            Background(widget.replaceBackground, widget.imageDict, size, scalingFactor)
            // Only top-level places are iterated here, because each container draws its own
            // children inside Place.
            model.models.forEach { Place(it, widget, scalingFactor) }
        }
    }

    /**
     * A widget with an analog clock on a launcher before Android 12, which cannot show one: a
     * rounded box of the widget's size with the clock icon of its size class; a tap calls
     * onModelClick with the widget.
     */
    @Composable
    fun renderAnalogWidgetPreview(widget: BigWidget, scalingFactor: Double, onModelClick: (BigWidget) -> Unit) {
        val sizeType = widget.widgetEntity.sizeType
        val size = BitmapUtils.sizeOf(sizeType)
        // The icon and its side length depend on the size class. Small, unknown and any other
        // class take the small icon at 18. For example, large at scale 2 gives a centred 94.dp
        // square icon.
        val (icon, clockSize) = when (sizeType) {
            WidgetSizeType.medium -> R.drawable.ic_widget_not_support_clock_medium to 39
            WidgetSizeType.large -> R.drawable.ic_widget_not_support_clock_large to 47
            else -> R.drawable.ic_widget_not_support_clock_small to 18
        }
        // It keeps the outer size, corners and tap of renderWidgetPreview, but the placeholder
        // drawable replaces the template background and no places are drawn.
        Box(
            modifier = GlanceModifier
                .size(dp(size.width * scalingFactor), dp(size.height * scalingFactor))
                .background(ImageProvider(R.drawable.bg_widget_placeholder))
                .cornerRadius(dp(21.0 * scalingFactor))
                .clickable { onModelClick(widget) },
            contentAlignment = Alignment.Center,
        ) {
            Image(ImageProvider(icon), null, GlanceModifier.size(dp(clockSize * scalingFactor), dp(clockSize * scalingFactor)))
        }
    }

    /**
     * The Double is narrowed to Float before it becomes Dp.
     */
    private fun dp(value: Double): Dp = value.toFloat().dp

    /**
     * The colour goes through its ARGB int and reaches Glance as a fixed ColorProvider.
     */
    private fun colorOf(color: android.graphics.Color): ColorProvider = ColorProvider(Color(color.toArgb()))

    /**
     * A file of the widget's folder, decoded no larger than needed for this many pixels wide. A
     * home-screen widget's folder is relative to the app's external files: the first commit's
     * BitmapLoader reads it there.
     */
    private fun bitmapOf(path: String?, widthPx: Int): Bitmap? {
        // A null or empty path returns null without touching the file system.
        if (path.isNullOrEmpty()) return null
        // A relative path is handed to BitmapLoader, with the requested width raised to at least
        // 1.
        if (!File(path).isAbsolute) return BitmapLoader.loadBitmap(path, widthPx.coerceAtLeast(1), 0)
        // An absolute path that is not a regular file gives null.
        if (!File(path).isFile) return null
        // This first pass reads only the dimensions, without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // sample doubles only while half the width still covers the request. For outWidth 1600 and
        // widthPx 300, the checks 800 and 400 pass and 200 fails, so sample is 4, about 400 pixels
        // wide. A widthPx of 0 or less, or unreadable bounds, keeps sample at 1.
        while (widthPx > 0 && bounds.outWidth / (sample * 2) >= widthPx) sample *= 2
        // The second pass decodes with that power-of-two sample size, and it returns null if the
        // decoder cannot read the file.
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /**
     * A background string starting with "#" is a colour, and anything else is an image name or a
     * path.
     */
    @Composable
    private fun Background(background: String?, imageDict: Map<String, String>, size: Size, scale: Double) {
        // With no background, only the places are drawn on the outer box.
        background ?: return
        if (background.startsWith("#")) {
            // A colour that cannot be parsed draws nothing; there is no fallback colour.
            val color = ColorListParser.parseColor(background) ?: return
            Box(GlanceModifier.size(dp(size.width * scale), dp(size.height * scale)).background(colorOf(color))) {}
            return
        }
        // The name is looked up in imageDict first, and the string itself is used as the path if
        // it is absent. The decode width is three times the scaled width.
        val bitmap = bitmapOf(imageDict[background] ?: background, (size.width * scale * 3).toInt()) ?: return
        // Crop fills the whole box and cuts off the overflow.
        Image(ImageProvider(bitmap), null, GlanceModifier.size(dp(size.width * scale), dp(size.height * scale)), contentScale = ContentScale.Crop)
    }

    /**
     * One place at its offset; what it shows depends on its kind (image, colour, container; a
     * text, calendar or calendar week is the first commit's picture of it, a to-do list the first
     * commit's to-do rows; a capsule, progress or plus-minus place the first commit's Glance place, a digital clock its lines' pictures, an analog clock the first commit's remote clock, bubbles their pictures, a chat picture the first commit's ChatPictureAttachmentPlace).
     */
    @Composable
    private fun Place(place: BasePlace, widget: BigWidget, scale: Double) {
        // These kinds return early and position themselves, so they are not wrapped in the origin
        // padding below.
        if (place is TextPlaceEntity) return TextPlace(place, widget, scale)
        if (place is CalendarPlaceEntity) return CalendarPlace(place, widget, scale)
        if (place is CalendarWeekPlaceEntity) return CalendarWeekPlace(place, widget, scale)
        if (place is TodoPlaceEntity) return TodoPlace(place, widget, scale)
        // The analog clock, digital clock and chat picture receive the widget's design size, while
        // the other early kinds receive place.size.
        if (place is AnalogClockPlaceEntity) return drawAnalogClock(place, BitmapUtils.sizeOf(widget.widgetEntity.sizeType), widget.imageDict, scale, currentComposer, 0)
        if (place is BubblesPlaceEntity) return BubblesPlaceContent.Place(place, widget, scale)
        if (place is CircleProgressPlaceEntity) return CircleProgressContent.CircleProgressPlace(place, place.size, widget.date, scale, currentComposer, 0)
        if (place is CapsulePlaceEntity) return CapsuleImageContent.CapsuleImage(place, place.size, scale, currentComposer, 0)
        if (place is DigitalClockPlaceEntity) return DigitalClockPictures.Place(place, BitmapUtils.sizeOf(widget.widgetEntity.sizeType), widget.date, scale)
        if (place is EmptyPlusMinusPlaceEntity) return PlusMinusPlace.PlusMinusPlaceItem(place, place.size, scale, currentComposer, 0)
        if (place is ProgressPlaceEntity) return ProgressContent.ProgressPlace(place, place.size, widget.date, widget.imageDict, scale, currentComposer, 0)
        if (place is ChatPictureAttachmentPlaceEntity) return MessageStamps.ChatPictureAttachmentPlace(place, BitmapUtils.sizeOf(widget.widgetEntity.sizeType), scale, currentComposer, 0)
        // The remaining kinds are offset by padding of origin times scale inside their parent, so
        // a container's children land relative to the container box.
        Box(GlanceModifier.padding(start = dp(place.origin.x * scale), top = dp(place.origin.y * scale))) {
            val modifier = GlanceModifier.size(dp(place.size.width * scale), dp(place.size.height * scale))
            when (place) {
                is ImagePlaceEntity -> {
                    // handlerStatus runs with the widget's date on each composition, before the
                    // image path for that same date is computed.
                    place.handlerStatus(widget.date)
                    // The dated path passes through WorkdayValuePicker with the place's frequency,
                    // customize and appendant entries. The result is a template image name, or
                    // null.
                    val name = WorkdayValuePicker.pickWorkdayValue(place.calculateImagePath(widget.date), widget.date, place.frequency, place.customize, place.appendantMap)
                    // The name is resolved through imageDict; an unresolved name or an unreadable
                    // file leaves the frame empty.
                    val bitmap = bitmapOf(name?.let { widget.imageDict[it] }, (place.size.width * scale * 3).toInt())
                    if (bitmap != null) {
                        Image(ImageProvider(bitmap), null, modifier, contentScale = ContentScale.Crop)
                    }
                }
                is ColorPlaceEntity -> {
                    // the first commit's colorPlace (ColorPlaceView): the gradient picture of its colours from bgStartPoint to bgEndPoint
                    if (place.colors.isNotEmpty()) {
                        // The gradient bitmap takes the scaled size truncated to whole pixels, so
                        // 120.6 becomes 120. Colours are passed as ARGB ints in list order, and
                        // the corner radius scales with the frame. With no colours the frame stays
                        // empty.
                        Box(modifier.background(ImageProvider(GradientBitmapUtils.createGradientFillBitmap(place.colors.map { it.toArgb() }.toIntArray(), (place.size.width * scale).toInt(), (place.size.height * scale).toInt(), place.bgStartPoint.offset, place.bgEndPoint.offset, 0f))).cornerRadius(dp(place.cornerRadius * scale))) {}
                    }
                }
                is ContainerPlaceEntity -> {
                    // the first commit's container content (WidgetPreviewContent): one colour is a solid background, more a gradient picture
                    val colors = place.backgroundColor
                    // One colour gives a solid background and two or more a gradient bitmap built
                    // as for a colour place. With none, only the bare frame remains, and the
                    // children still draw.
                    val boxModifier = if (colors.size == 1) modifier.background(colorOf(colors[0])) else if (colors.size > 1) modifier.background(ImageProvider(GradientBitmapUtils.createGradientFillBitmap(colors.map { it.toArgb() }.toIntArray(), (place.size.width * scale).toInt(), (place.size.height * scale).toInt(), place.bgStartPoint.offset, place.bgEndPoint.offset, 0f))) else modifier
                    // A tap on a container with a sound (a desktop pet's, loadMultiDesktopAudio) plays it, as the first commit's SwitchLambda case 21 queues it
                    val context = LocalContext.current
                    // Only a container with audioReplaceData gets a tap handler. REPLACE under the
                    // fixed unique name "VoiceWorker" cancels any queued or running work of that
                    // name before enqueuing the new request, so quick taps do not pile up. The
                    // context is read during composition because the click lambda cannot read
                    // composition locals.
                    val tap = place.audioReplaceData?.let { item ->
                        GlanceModifier.clickable { WorkManager.getInstance(context).enqueueUniqueWork("VoiceWorker", ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<PlayAudioWorker>().setInputData(workDataOf("play_audio_worker_data" to Gson().toJson(item.data))).build()) }
                    } ?: GlanceModifier
                    // The tap modifier is added after the background and corners. Children recurse
                    // with the same widget and scale.
                    Box(boxModifier.cornerRadius(dp(place.cornerRadius * scale)).then(tap)) {
                        place.models.forEach { Place(it, widget, scale) }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A calendar place: the first commit's CalendarBitmapCoroutine draws the month (through
     * CalendarRenderLambda) once the widget is shown; the picture then stands in the place's
     * frame, aligned there by the place's alignment once its size is known.
     */
    @Composable
    private fun CalendarPlace(place: CalendarPlaceEntity, widget: BigWidget, scale: Double) {
        // The context is read here so that the effect can look up fonts.
        val context = LocalContext.current
        // The background for today's cell is decoded once per place, at three times the scaled
        // item width. It stays null when todayBgImage is absent or not in imageDict.
        val background = remember(place) { mutableStateOf(place.todayBgImage?.let { imageOf(it, widget, (place.itemSize.width * scale * 3).toInt()) }) }
        val bitmap = remember(place) { mutableStateOf<Bitmap?>(null) }
        // size starts at Size.zero rather than null, but PlacedBitmap also needs the bitmap, so
        // nothing shows until the drawer writes one.
        val size = remember(place) { mutableStateOf<Size?>(Size.zero) }
        // offset starts at the scaled origin, and the drawer may overwrite it.
        val offset = remember(place) { mutableStateOf(place.origin.scaled(scale)) }
        // The effect reruns when the place or the widget's date changes. The states are keyed only
        // by place, so after a date change the old picture stays until the new one is written.
        LaunchedEffect(place, widget.date) {
            val draw = CalendarBitmapCoroutine(
                place.size.scaled(scale), place, widget.date, place.size.scaled(scale), (place.hspacing * scale).toFloat(),
                widget.holidayConfigureMap?.entries?.toList().orEmpty(), colorsOf(place.weekColor), typefaceOf(context, place.weekFont),
                colorsOf(place.dayColor), colorsOf(place.todayColor), typefaceOf(context, place.dayFont),
                (place.fontSize * scale).toFloat(), (place.lunarFontSize * scale).toFloat(), (place.fontSize * scale).toFloat(),
                colorsOf(place.lunarColor), background, bitmap, size, offset, null,
            )
            // The drawer is invoked as a suspend function on the effect's scope, so it runs within
            // the effect and is cancelled with it.
            @Suppress("UNCHECKED_CAST")
            (draw as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        // Any of the three states changing recomposes this call.
        PlacedBitmap(bitmap.value, size.value, offset.value)
    }

    /**
     * A text place: the first commit's TextPlaceDrawer draws its text (placeholders resolved) in
     * the template's font and colour; the picture carries the text as its description.
     */
    @Composable
    private fun TextPlace(place: TextPlaceEntity, widget: BigWidget, scale: Double) {
        val context = LocalContext.current
        // The text is resolved on every composition from the date, the customize and appendant
        // entries, the chum entity and the holiday map.
        val text = StatusResolver.resolveStatus(place.text, widget.date, place.customize, place.appendantMap, place.chumEntity, widget.holidayConfigureMap)!!
        val bitmap = remember(place) { mutableStateOf<Bitmap?>(null) }
        val size = remember(place) { mutableStateOf(Size.zero) }
        val offset = remember(place) { mutableStateOf(place.origin.scaled(scale)) }
        // The effect is also keyed on the resolved text, so a changed placeholder value redraws
        // the picture even when the place is unchanged.
        LaunchedEffect(place, text) {
            // Padding strings are parsed as floats, so "4" at scale 1.5 gives 6f; a null or
            // non-numeric value counts as 0.
            val draw = TextPlaceDrawer(
                place, scale, text, (place.fontSize * scale).toFloat(), place.textColors.map { it.toArgb() }, typefaceOf(context, place.font),
                place.size.scaled(scale), ((place.entity.paddingX?.toFloatOrNull() ?: 0f) * scale).toFloat(),
                ((place.entity.paddingY?.toFloatOrNull() ?: 0f) * scale).toFloat(), TextBitmaps.alignmentOf(place.entity.textAlignment),
                place.lineLimit, place.size, size, offset, bitmap, null,
            )
            @Suppress("UNCHECKED_CAST")
            (draw as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        // The resolved text becomes the image's content description.
        PlacedBitmap(bitmap.value, size.value, offset.value, text)
    }

    /**
     * A to-do place: its to-dos (as the widget's refresh hands them over) down the place, each the
     * first commit's to-do row (TodoPlaceContent): the template's checked or unchecked box and the
     * to-do's text as a picture (its font, colour and size), no space after the last row.
     */
    @Composable
    private fun TodoPlace(place: TodoPlaceEntity, widget: BigWidget, scale: Double) {
        val context = LocalContext.current
        // A null list gives an empty column.
        val todos = place.todoEntityList.orEmpty()
        // This pixel size, from the scaled checkedImageSize, is used to decode both the checked
        // and unchecked icons.
        val boxPx = WidgetRenderer.dpToPx((place.checkedImageSize * scale).toFloat())
        // A missing image name or file passes a null icon to the row.
        val checked = place.checkedImage?.let { imageOf(it, widget, boxPx) }
        val unchecked = place.uncheckedImage?.let { imageOf(it, widget, boxPx) }
        val typeface = typefaceOf(context, place.font)
        // The scaled font size is converted from sp to px with the display metrics, so the system
        // font scale applies.
        val textSize = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, (place.fontSize * scale).toFloat(), context.resources.displayMetrics)
        // Without an itemWidth, the text gets the width left beside the box and spacing: 150 − (20
        // + 6) at scale 1 gives 124.
        val textWidth = if (place.itemWidth > 0) place.itemWidth * scale else place.size.width * scale - (place.checkedImageSize + place.imageSpacing) * scale
        // Without an itemHeight, the height is 1.4 times the scaled font size, so fontSize 10 at
        // scale 1 gives 14.
        val textHeight = if (place.itemHeight > 0) place.itemHeight * scale else place.fontSize * scale * 1.4
        Box(GlanceModifier.padding(start = dp(place.origin.x * scale), top = dp(place.origin.y * scale))) {
            Column(GlanceModifier.size(dp(place.size.width * scale), dp(place.size.height * scale))) {
                // The last-row flag is true for one row only, and with a single to-do that row is
                // also the first.
                todos.forEachIndexed { index, todo ->
                    val text = TextBitmaps.render(
                        todo.content, textSize, place.textColors, typeface, WidgetRenderer.dpToPx(textWidth.toFloat()),
                        WidgetRenderer.dpToPx(textHeight.toFloat()), 0f, 0f, 0, 1,
                    )
                    // A completed to-do shows the checked icon and any other shows the unchecked
                    // one.
                    val icon = if (todo.completed) checked else unchecked
                    // The row is rendered directly into this Column scope with the current
                    // composer.
                    TodoPlaceContent(0, 0, index == todos.lastIndex, place, scale, icon, text).renderContent(this, currentComposer, 0)
                }
            }
        }
    }

    /** A calendar-week place: the first commit's CalendarWeekBitmapLoader draws the week row. */
    @Composable
    private fun CalendarWeekPlace(place: CalendarWeekPlaceEntity, widget: BigWidget, scale: Double) {
        val context = LocalContext.current
        // This background is decoded once per place like the calendar's, at three times the scaled
        // item width.
        val background = remember(place) { mutableStateOf(place.currentWeekBgImage?.let { imageOf(it, widget, (place.itemSize.width * scale * 3).toInt()) }) }
        val bitmap = remember(place) { mutableStateOf<Bitmap?>(null) }
        val size = remember(place) { mutableStateOf(Size.zero) }
        val offset = remember(place) { mutableStateOf(place.origin.scaled(scale)) }
        // load runs on each place or date change and writes the bitmap, offset and size states.
        LaunchedEffect(place, widget.date) {
            CalendarWeekBitmapLoader(
                place.size.scaled(scale), place, widget.date, place.size.scaled(scale), place.weekNames.orEmpty(),
                colorsOf(place.weekColor), typefaceOf(context, place.weekFont), (place.fontSize * scale).toFloat(),
                colorsOf(place.currentWeekColor), (place.hSpacing * scale).toFloat(), background, bitmap, offset, size,
            ).load()
        }
        PlacedBitmap(bitmap.value, size.value, offset.value)
    }

    /**
     * offset and size already carry the scale, so they become dp without being multiplied again. A
     * null bitmap or size draws nothing.
     */
    @Composable
    private fun PlacedBitmap(bitmap: Bitmap?, size: Size?, offset: Point, description: String? = null) {
        if (bitmap == null || size == null) return
        Box(GlanceModifier.padding(start = dp(offset.x), top = dp(offset.y))) {
            Image(ImageProvider(bitmap), description, GlanceModifier.size(dp(size.width), dp(size.height)))
        }
    }

    /**
     * Returns ARGB ints in list order for the bitmap drawers; an empty list gives an empty array.
     */
    internal fun colorsOf(colors: List<android.graphics.Color>): IntArray = colors.map { it.toArgb() }.toIntArray()

    /** A template font by name (the app's font table), or the default face. */
    internal fun typefaceOf(context: android.content.Context, name: String?): Typeface =
        name?.let { CommonFontRegistry.findTypeface(context, it) } ?: Typeface.DEFAULT

    /** An image of the widget's folder by its name in the template. */
    private fun imageOf(name: String, widget: BigWidget, widthPx: Int): Bitmap? = bitmapOf(widget.imageDict[name], widthPx)
}

/** The model of the widget template in this folder (see WidgetUtils2.readWidgetModel). */
fun String.readWidgetModel(): WidgetModel? = WidgetUtils2.readWidgetModel(this)
