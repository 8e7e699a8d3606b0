package unnamed

/** Runs WidgetApplication.attachBaseContext's call to super. */
object ImageExporter {
    @JvmStatic
    fun execute(block: () -> Unit) = block()
}
