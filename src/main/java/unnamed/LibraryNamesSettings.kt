package unnamed

/** Renamed library types the settings part's files use. */
typealias ColorValue = androidx.compose.ui.graphics.Color
