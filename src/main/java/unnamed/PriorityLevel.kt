package unnamed

/** How soon a queued telemetry record is sent: the queue hands out higher [value]s first. */
enum class PriorityLevel(@JvmField val value: Int) {
    LOW(0),
    NORMAL(1),
    HIGH(2),
}
