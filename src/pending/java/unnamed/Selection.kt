package unnamed

/**
 * Represents the selection range defined by a start and end handle.
 */
data class Selection(
    val start: Handle,
    val end: Handle,
    val handlesCrossed: Boolean
)
