package unnamed

/**
 * Equality compares progress and the nullable settleOpen, with null as a value of its own.
 */
internal data class Gesture(
    val progress: Float,
    val settleOpen: Boolean?,
) : InputEvent2
