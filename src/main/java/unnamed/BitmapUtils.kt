package unnamed

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import com.dalsaren.worldroid.widget.appwidget.LargeAppWidget
import com.dalsaren.worldroid.widget.appwidget.MediumAppWidget
import com.dalsaren.worldroid.widget.appwidget.SmallAppWidget
import com.dalsaren.worldroid.widget.entity.widget.other.Size

/** Widget sizes and layout lookups shared by the home-screen widgets and their renderers. */
object BitmapUtils {
    /** The circle progress place in the editor preview (WidgetPreview.renderPlace): not built for the editor, draws nothing there. */
    @JvmStatic
    fun circleProgressPlace(place: com.dalsaren.worldroid.widget.entity.widget.place.CircleProgressPlaceEntity, size: com.dalsaren.worldroid.widget.entity.widget.other.Size, date: java.util.Date, scale: Double, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** Glance's Box (modifier, content alignment, content) as the plus-minus buttons call it. */
    @JvmStatic
    fun render(modifier: GlanceModifier, contentAlignment: Alignment?, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        DrawStyle.offsetBox(modifier, contentAlignment, content, composer, changed, defaults)

    /** The bitmap scaled to [width] x [height] (MaskPaintView.setImages fits its picture and mask to the view so). */
    @JvmStatic
    fun resize(bitmap: android.graphics.Bitmap, width: Int, height: Int): android.graphics.Bitmap =
        android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** The bitmap at [width] x [height] (the cutout mask at the picture's size); may be the bitmap itself. */
    @JvmStatic
    fun scale(bitmap: android.graphics.Bitmap, width: Int, height: Int): android.graphics.Bitmap = resize(bitmap, width, height)

    /** The bitmap's alpha as a white mask (what a cutout keeps is opaque). */
    @JvmStatic
    fun toAlphaMask(bitmap: android.graphics.Bitmap): android.graphics.Bitmap {
        val mask = android.graphics.Bitmap.createBitmap(bitmap.width, bitmap.height, android.graphics.Bitmap.Config.ARGB_8888)
        val paint = android.graphics.Paint().apply {
            colorFilter = android.graphics.PorterDuffColorFilter(android.graphics.Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN)
        }
        android.graphics.Canvas(mask).drawBitmap(bitmap, 0f, 0f, paint)
        return mask
    }

    /** ui's AndroidView(factory, modifier): the camera preview view. */
    @JvmStatic
    fun cameraPreview(factory: Function1<android.content.Context, android.view.View>, modifier: androidx.compose.ui.Modifier, update: Function1<android.view.View, Unit>?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        PhotoViews.androidView(factory, modifier, composer)

    /** ui's AndroidView(factory, modifier): the web page's WebView (WebPageContent). */
    @JvmStatic
    fun androidView(factory: Function1<android.content.Context, android.view.View>, modifier: androidx.compose.ui.Modifier, update: Function1<android.view.View, Unit>?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        PhotoViews.androidView(factory, modifier, composer)

    /**
     * The design size (dp) of a widget of this size class, which config.json coordinates refer
     * to; the home-screen widget scales it to the room the launcher gives.
     */
    @JvmStatic
    fun sizeOf(sizeType: WidgetSizeType): Size = when (sizeType) {
        WidgetSizeType.medium -> Size(338.0, 158.0)
        WidgetSizeType.large -> Size(338.0, 354.0)
        else -> Size(158.0, 158.0)
    }

    /** Width over height of this size class's design size (the sticker Save's picture). */
    @JvmStatic
    fun scaleFor(sizeType: WidgetSizeType): Float = WidgetSizes.aspectRatio(sizeType)

    /** The same ratio as the sticker canvas reads it (its widget box and clip). */
    @JvmStatic
    fun sizeFactor(sizeType: WidgetSizeType): Float = WidgetSizes.aspectRatio(sizeType)

    /** The bitmap scaled to width pixels, its aspect kept. */
    @JvmStatic
    fun scaleToWidth(bitmap: android.graphics.Bitmap, width: Int): android.graphics.Bitmap = StickerBitmaps.scaleToWidth(bitmap, width)

    /** The alignment of this config.json name, or null for a name that is none. */
    @JvmStatic
    fun toAlignment(name: String): AlignmentType? = name.toAlignment()

    /** The home-screen widget of this size class (an unknown size is drawn as small). */
    @JvmStatic
    fun forSize(sizeType: WidgetSizeType): GlanceAppWidget = when (sizeType) {
        WidgetSizeType.medium -> MediumAppWidget()
        WidgetSizeType.large -> LargeAppWidget()
        else -> SmallAppWidget()
    }

    @JvmStatic
    fun widgetFor(sizeType: WidgetSizeType): GlanceAppWidget = forSize(sizeType)

    /** A Glance box with this alignment of its content. */
    @Composable
    fun Container(modifier: GlanceModifier, contentAlignment: Alignment, content: @Composable () -> Unit) {
        Box(modifier = modifier, contentAlignment = contentAlignment, content = content)
    }

    // Compose node updates (Updaters) and the Box measure policy, under the names compiled screens call.
    @JvmStatic
    fun setNodeValue(composer: androidx.compose.runtime.Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun update(composer: androidx.compose.runtime.Composer, value: Any?, block: Any) = Updaters.update(composer, value, block)

    @JvmStatic
    fun setNodeUpdate(composer: androidx.compose.runtime.Composer, block: Any) = Updaters.reconcile(composer, block)

    /** Modifier.border(width.dp, brush, shape). */
    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, width: Float, brush: androidx.compose.ui.graphics.Brush, shape: androidx.compose.ui.graphics.Shape) =
        ControlModifiers.border(modifier, width, brush, shape)

    /**
     * Reports a setup step with its value (control_theme_install: SETUP_THEME with the theme id). The first
     * commit has no body for it and nothing in the build reads setup steps: written as a no-op.
     */
    @JvmStatic
    @Composable
    fun ReportSetupStep(done: Boolean, step: SetupStep, value: String?) {
    }

    @JvmStatic
    fun init(composer: androidx.compose.runtime.Composer, block: Any) = Updaters.init(composer, block)

    @JvmStatic
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        BoxMeasurePolicy.create(alignment, propagateMinConstraints)
}

/** The home-screen widget that draws widgets of this size class. */
fun updaterFor(sizeType: WidgetSizeType): GlanceAppWidget = BitmapUtils.forSize(sizeType)

/** Picks what a widget's place shows when a default is needed. */
object AlbumPlacer {
    /**
     * The default notification cover of a widget: the first image of the place (a container's
     * first image place), as a path in the widget's folder; null when the place shows no image.
     */
    @JvmStatic
    fun textOf(
        model: com.dalsaren.worldroid.widget.entity.widget.WidgetModel,
        place: com.dalsaren.worldroid.widget.entity.widget.place.BasePlace,
    ): String? = when (place) {
        is com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity ->
            place.entity.backgrounds?.split(",")?.firstOrNull { it.isNotBlank() && !it.contains("#{") }
                ?.let { model.folderPath + java.io.File.separator + it }
        is com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity ->
            place.models.firstNotNullOfOrNull { textOf(model, it) }
        else -> null
    }
}
