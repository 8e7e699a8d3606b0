package types

/** The widget model's appendant keys, as the editor imports them. */
typealias AppendantKey = unnamed.AppendantKey

/**
 * Where the widget editor (edit_widget) takes its widget from: homeWidgets = the widget list given
 * in the route's arguments; tag = a saved widget by its id; server = the saved widget that a
 * home-screen widget (its appWidgetId) shows, as a widget tap opens it.
 */
enum class EditSource {
    homeWidgets,
    tag,
    server,
}

/** The pictures the multi-image editor works on: their paths, the one shown, and the crop ratio. */
data class ImageEdit(
    val paths: List<String>,
    val index: Int = 0,
    val ratio: Float = 1f,
)
