package unnamed

import android.content.pm.PackageInfo

/** The installed app's package info, as the feedback mail and the API headers report it. */
object PackageInfoHolder {
    /** This app's package info, read once. */
    @JvmField
    val lazyInfo: Lazy<PackageInfo> = lazy { packageInfo(AppContextHolder.application.packageName) }

    private fun packageInfo(packageName: String): PackageInfo =
        AppContextHolder.application.packageManager.getPackageInfo(packageName, 0)

    /** The version name of the installed package [packageName] ("" when unknown). */
    @JvmStatic
    fun getVersionName(packageName: String): String =
        runCatching { packageInfo(packageName).versionName }.getOrNull() ?: ""

    /** The version code of the installed package [packageName] (0 when unknown). */
    @JvmStatic
    fun getVersionCode(packageName: String): Long = AppInfo.versionCode(packageName)
}
