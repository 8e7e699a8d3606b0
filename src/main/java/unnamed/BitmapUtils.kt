package unnamed

import com.dalsaren.worldroid.widget.entity.widget.other.Size

/** Widget sizes and layout lookups shared by the home-screen widgets and their renderers. */
object BitmapUtils {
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

    /** The alignment of this config.json name, or null for a name that is none. */
    @JvmStatic
    fun toAlignment(name: String): AlignmentType? = name.toAlignment()
}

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
