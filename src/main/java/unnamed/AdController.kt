package unnamed

/**
 * The gate asked before an app-open ("kp") ad. Its rules come with the remote ad style (the kp
 * switches, cool time and daily cap that AdStyleManager holds); until an ad style is loaded no kp
 * ad is allowed.
 */
object AdController {
    @JvmStatic
    fun canShow(firstStart: Boolean): Boolean = false
}
