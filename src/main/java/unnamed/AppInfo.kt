package unnamed

/** The installed app as the API clients describe it. */
object AppInfo {
    /** The app's package name, sent as the caller's identity. */
    @JvmStatic
    fun sessionId(): String = AppContextHolder.application.packageName

    /** The version code of the installed package [packageName] (0 when unknown). */
    @JvmStatic
    fun versionCode(packageName: String): Long =
        runCatching { AppContextHolder.application.packageManager.getPackageInfo(packageName, 0).longVersionCode }.getOrDefault(0L)
}
