package unnamed

/** State of the current launch that the app's screens and reports read. */
object ThemeStore {
    /** How this launch started; MainActivity applies COLD_START once per process. */
    @JvmField
    var startType: StartType? = null

    @JvmStatic
    fun applyStartMode(mode: StartType) {
        startType = mode
    }
}
