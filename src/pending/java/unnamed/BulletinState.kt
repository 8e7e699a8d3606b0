package unnamed

/**
 * Equality and copies are based on the items list.
 */
internal data class BulletinState(
    val items: List<BulletinItem>,
)
