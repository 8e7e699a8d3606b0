package unnamed

/** Renamed library types the settings part's files use. */
typealias ColorValue = androidx.compose.ui.graphics.Color

/** A tutorial entry (id, title) as TutorialState names it. */
typealias TutorialOption = TutorialModel
