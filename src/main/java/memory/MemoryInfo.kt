package memory

import android.app.ActivityManager
import android.content.Context
import unnamed.AppContextHolder

/** The device's memory. */
object MemoryInfo {
    /** Total RAM in bytes, as ActivityManager reports it. */
    @JvmStatic
    fun totalMemory(): Long {
        val info = ActivityManager.MemoryInfo()
        (AppContextHolder.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem
    }
}
