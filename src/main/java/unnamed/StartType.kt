package unnamed

/** How the app was started: COLD_START is the first MainActivity of the process. */
enum class StartType {
    COLD_START,
    HOT_START
}
