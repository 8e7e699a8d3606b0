package unnamed

/**
 * Size class of a home-screen widget. Stored and passed around by name ("small", "sizeType" extras,
 * work data, the app_widget_entity column), so valueOf reads those names back; a name that is no
 * constant is taken as unknown by the callers. The configure screen reads the ordinal: medium (2)
 * and large (3) show one and two lines.
 */
enum class WidgetSizeType {
    unknown,
    small,
    medium,
    large,
}
