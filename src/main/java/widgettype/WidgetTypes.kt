package widgettype

/** The widget refresh kinds as the refresh receivers import them. */
typealias RefreshType = unnamed.RefreshType

/** Whether a widget refresh was asked for by the user or came on its own. */
enum class UpdateType {
    auto,
    manual,
}
