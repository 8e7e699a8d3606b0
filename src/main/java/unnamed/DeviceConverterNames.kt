package unnamed

import android.app.ActivityManager
import android.content.Context

/*
 * Written: the names the first commit's DeviceConverter (the widgets' #{device.x} values) calls, from
 * that caller, with only the members it calls.
 */

enum class OsType { Android }

/** A battery charge band (DeviceConverter.batteryPercent: below 30, 50, 80, 95 %, else full). */
enum class BatteryLevel { level0, level1, level2, level3, level4 }

/** A screen brightness band, the same bands as BatteryLevel. */
enum class BrightnessLevel { level0, level1, level2, level3, level4 }

/** The chip names by hardware name: the first commit's SocNameTable. */
object ChipNames {
    @Suppress("UNCHECKED_CAST")
    val names: Map<String, String> get() = SocNameTable.SOC_NAME_MAP as Map<String, String>
}

/** The byte-size text (the first commit's FloatPacker.formatByteSize, moved out into ByteSizeFormat). */
object FloatPacker {
    fun formatBytes(size: Long): String = ByteSizeFormat.formatByteSize(size)

    /** A font size in sp, packed as TextUnit (the control theme editor's add sheet). */
    @JvmStatic fun sp(value: Int): Long = TextUnits.sp(value)
}

/** The device's memory in bytes, as ActivityManager reports it. */
class MemorySize(val total: Long, val available: Long)

fun memorySizeOf(context: Context): MemorySize {
    val info = ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
    return MemorySize(info.totalMem, info.availMem)
}
