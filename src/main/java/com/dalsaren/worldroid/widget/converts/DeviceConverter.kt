/*
 * Reads battery, screen brightness, network, Bluetooth, storage, memory, volume and hardware
 * details from Android system services, settings and /proc files, and returns each reading as a
 * String. The class holds no fields, so every call takes a fresh reading, getting the application
 * context from WidgetUtils3.getApplication() where one is needed. Status readings return digit
 * codes such as "0"/"1" or a band from "0" to "4", while percent and size readings return
 * formatted text. dynamicCall lets a caller choose a reading by method name at runtime. The @Keep
 * marks on most members stop code shrinkers from removing or renaming them, and that name lookup
 * depends on this.
 */
package com.dalsaren.worldroid.widget.converts

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings

import androidx.annotation.Keep

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Locale

import unnamed.BatteryLevel
import unnamed.BrightnessLevel
import unnamed.ChipNames
import unnamed.Delay
import unnamed.FloatPacker
import unnamed.OsType
import unnamed.WidgetUtils3

@Keep
class DeviceConverter {

    /**
     * Always returns Android, so osTypeStatus always yields "0".
     */
    private fun deviceOSType(): OsType {
        return OsType.Android
    }

    @SuppressLint("NewApi")
    @Keep
    fun batteryCapacity(): String {
        val context = WidgetUtils3.getApplication()
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Returns the capacity property as a bare integer, with no percent sign, unlike
        // batteryPercent.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
    }

    @Keep
    fun batteryPercent(): String {
        val context: Context = WidgetUtils3.getApplication()
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver with the sticky battery-changed action returns the last broadcast intent
        // without registering anything, so there is nothing to unregister; the intent may be null.
        val batteryStatus = context.registerReceiver(null, ifilter)
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Example: level 45 with scale 100 gives 0.45 and "45%". toInt truncates, so 0.456 becomes
        // 45, not 46.
        val batteryPct = level / scale.toFloat()
        return "${(batteryPct * 100).toInt()}%"
    }

    @Keep
    fun batteryPercentInt(): String {
        val context: Context = WidgetUtils3.getApplication()
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, ifilter)
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val batteryPct = level / scale.toFloat()
        // Same calculation as batteryPercent, but without the percent sign.
        return "${(batteryPct * 100).toInt()}"
    }

    @Keep
    fun batteryPercentFloat(): String {
        val context: Context = WidgetUtils3.getApplication()
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, ifilter)
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val batteryPct = level / scale.toFloat()
        // Returns the raw fraction, for example "0.45".
        return "$batteryPct"
    }

    @Keep
    fun batteryStatus(): String {
        val context: Context = WidgetUtils3.getApplication()
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, ifilter)
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val batteryPct = level / scale.toFloat()
        // Bands are lower-inclusive, so 0.3 falls in level1. For example, 0.45 gives level1 ("1"),
        // and anything at 0.95 or above gives level4.
        val status = when {
            batteryPct < 0.3 -> BatteryLevel.level0
            batteryPct < 0.5 -> BatteryLevel.level1
            batteryPct < 0.8 -> BatteryLevel.level2
            batteryPct < 0.95 -> BatteryLevel.level3
            else -> BatteryLevel.level4
        }
        // This when has no else branch, so it compiles only while these five cases cover every
        // BatteryLevel value; a new value must be mapped here.
        return when (status) {
            BatteryLevel.level0 -> "0"
            BatteryLevel.level1 -> "1"
            BatteryLevel.level2 -> "2"
            BatteryLevel.level3 -> "3"
            BatteryLevel.level4 -> "4"
        }
    }

    fun brightnessStatus(): String {
        val context: Context = WidgetUtils3.getApplication()
        val brightness =
            try { // To handle the exception if the setting is not found
                // getInt without a default throws when the setting is absent, so the catch is
                // needed to reach the -1 path.
                Settings.System.getInt(
                    context.contentResolver, Settings.System.SCREEN_BRIGHTNESS
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                -1
            }

        // Brightness is scaled from 0–255, and a failed read counts as 0 and lands in level0. For
        // example, 128 gives about 0.502, which is level2, so the method returns "2".
        val brightnessPct = if (brightness == -1) 0.0f else brightness / 255.0f

        val status = when {
            brightnessPct < 0.3 -> BrightnessLevel.level0
            brightnessPct < 0.5 -> BrightnessLevel.level1
            brightnessPct < 0.8 -> BrightnessLevel.level2
            brightnessPct < 0.95 -> BrightnessLevel.level3
            else -> BrightnessLevel.level4
        }
        return when (status) {
            BrightnessLevel.level0 -> "0"
            BrightnessLevel.level1 -> "1"
            BrightnessLevel.level2 -> "2"
            BrightnessLevel.level3 -> "3"
            BrightnessLevel.level4 -> "4"
        }
    }

    @Keep
    fun cellularStatus(): String {
        val context: Context = WidgetUtils3.getApplication()
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connMgr.activeNetwork
        // Only the active network is inspected, so a cellular link that is up but not active
        // reports "0". No active network, or no capabilities for it, also gives false.
        val isCellNetwork = network?.let { connMgr.getNetworkCapabilities(it) }
            ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ?: false

        return if (isCellNetwork) {
            "1"
        } else {
            "0"
        }
    }

    @Keep
    fun chargingStatus(): String {
        val context: Context = WidgetUtils3.getApplication()
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, ifilter)
        val chargingStatus = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // A full battery also reports "1", even if it is not drawing charge.
        val isCharging = (chargingStatus == BatteryManager.BATTERY_STATUS_CHARGING) ||
                (chargingStatus == BatteryManager.BATTERY_STATUS_FULL)

        return if (isCharging) {
            "1"
        } else {
            "0"
        }
    }

    // Invokes the member of this class whose name matches the given one
    @Keep
    fun dynamicCall(function: String): String {
        // members includes every callable on the class, including ones inherited from Any, and the
        // first name match wins. call passes only the receiver, so the name must match a member
        // that takes no other parameters.
        val clazz = DeviceConverter::class.members
        val pro = clazz.firstOrNull {
            it.name == function
        }
        // An unknown name, or a member that returns null, yields an empty string.
        return pro?.call(this) as String? ?: ""
    }

    fun osTypeStatus(): String {
        return when (deviceOSType()) {
            OsType.Android -> "0"
            else -> "1"
        }
    }

    @Keep
    fun blueToothStatus(): String {
        val context: Context = WidgetUtils3.getApplication()
        // Reads the global bluetooth_on setting directly. A value of 1 means on, and a missing
        // setting defaults to 0.
        return if (Settings.Global.getInt(context.contentResolver, "bluetooth_on", 0) == 1) "1" else "0"
    }

    @Keep
    fun brightnessPercent(): String {
        val context: Context = WidgetUtils3.getApplication()
        val brightness =
            try { // To handle the exception if the setting is not found
                Settings.System.getInt(
                    context.contentResolver, Settings.System.SCREEN_BRIGHTNESS
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                -1
            }

        // Uses integer math: 128*100/255 = 50, so the result is "50%". A failed read yields "-1%".
        val percent = if (brightness != -1) brightness * 100 / 255 else -1
        return "$percent%"
    }

    @Keep
    fun brightnessPercentInt(): String {
        val context: Context = WidgetUtils3.getApplication()
        val brightness =
            try { // To handle the exception if the setting is not found
                Settings.System.getInt(
                    context.contentResolver, Settings.System.SCREEN_BRIGHTNESS
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                -1
            }

        // Same as brightnessPercent, but without the percent sign, so a failed read yields "-1".
        val percent = if (brightness != -1) brightness * 100 / 255 else -1
        return "$percent"
    }

    @Keep
    fun brightnessPercentFloat(): String {
        val context: Context = WidgetUtils3.getApplication()
        val brightness =
            try { // To handle the exception if the setting is not found
                Settings.System.getInt(
                    context.contentResolver, Settings.System.SCREEN_BRIGHTNESS
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                -1
            }

        val percent = if (brightness != -1) brightness * 100 / 255 else -1
        // The percent is already truncated to a whole number, so 128 gives 50 and then "0.5". A
        // failed read gives -1/100, which is "-0.01".
        return (percent / 100.0f).toString()
    }

    @Keep
    fun chip(): String {
        var hardware = "Unknown"
        // Reads the hardware name reported in /proc/cpuinfo
        try {
            // use closes the reader even if reading throws. Every line that starts with Hardware
            // overwrites the value, so the last one wins.
            BufferedReader(FileReader("/proc/cpuinfo")).use { reader ->
                reader.forEachLine { line ->
                    if (line.startsWith("Hardware")) {
                        hardware = line.substringAfter(":").trim()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // contains is called with ignoreCase false, so after upper-casing only upper-case keys in
        // ChipNames.names can match. The first match in iteration order wins; otherwise the method
        // returns the upper-cased hardware name, or "UNKNOWN" if none was read.
        var chipName = hardware.uppercase(Locale.ROOT)
        for ((key, value) in ChipNames.names) {
            if (chipName.contains(key, false)) {
                chipName = value
                break
            }
        }
        return chipName
    }

    @Keep
    fun osVersion(): String {
        return "Android ${Build.VERSION.RELEASE}"
    }

    @Keep
    fun phoneName(): String {
        // Build.DEVICE is the device's build codename, not its marketing name.
        return  Build.DEVICE
    }

    @Keep
    fun phoneType(): String {
        // Build.MODEL is the end-user-visible model name.
        return Build.MODEL
    }

    @Keep
    fun remainStorage(): String {
        // Measures the data partition. Available blocks are those usable by apps, which can be
        // fewer than the free blocks.
        val stat = StatFs(Environment.getDataDirectory().path)
        var blockSize =  (stat.blockSizeLong)
        var availableBlock =  (stat.availableBlocksLong)
        // Size is block size times block count; for example, 4096 × 1,000,000 = 4,096,000,000
        // bytes is passed to FloatPacker.formatBytes.
        return FloatPacker.formatBytes(blockSize*availableBlock)
    }

    @SuppressLint("NewApi")
    @Keep
    fun totalRam(): String {
        val context: Context = WidgetUtils3.getApplication()
        val actManager =  (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val memInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills memInfo in place, so it must run before totalMem is read. totalMem
        // is a raw byte count and is returned unformatted.
        actManager.getMemoryInfo(memInfo)
        return "${memInfo.totalMem}"
    }

    @Keep
    fun totalStorage(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        var blockSize =  (stat.blockSizeLong)
        var totalBlock =  (stat.blockCountLong)
        return FloatPacker.formatBytes(blockSize*totalBlock)
    }

    @Keep
    fun usedRam(): String {
        val context: Application = WidgetUtils3.getApplication()
        // Calls Delay.memoryOf twice, once for total and once for available, and returns the
        // unformatted difference.
        return "${Delay.memoryOf(context).total - Delay.memoryOf(context).available}"
    }

    @Keep
    fun usedRamPercent(): String {
        return "50%"
    }

    @Keep
    fun usedRamPercentFloat(): String {
        return "0.5"
    }

    @Keep
    fun usedStorage(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        var blockSize =  (stat.blockSizeLong)
        var totalBlock =  (stat.blockCountLong)
        var availableBlock =  (stat.availableBlocksLong)

        // Used space is total blocks minus available blocks, multiplied by the block size.
        return FloatPacker.formatBytes((totalBlock-availableBlock)*blockSize)
    }

    @Keep
    fun usedStoragePercent(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        var blockSize =  (stat.blockSizeLong)
        var totalBlock =  (stat.blockCountLong)
        var availableBlock =  (stat.availableBlocksLong)
        val used = (totalBlock*blockSize-availableBlock*blockSize)
        val totalStat = StatFs(Environment.getDataDirectory().path)
        val total = (totalStat.blockCountLong*totalStat.blockSizeLong)
        // Multiplying by 100 before dividing keeps whole-percent precision in Long math, and the
        // result is truncated. For example, 30 GB used of 64 GB gives 3000/64 = 46, so "46%".
        return "${used*100/total}%"
    }

    @Keep
    fun usedStoragePercentFloat(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        var blockSize =  (stat.blockSizeLong)
        var totalBlock =  (stat.blockCountLong)
        var availableBlock =  (stat.availableBlocksLong)
        val used = (totalBlock*blockSize-availableBlock*blockSize).toFloat()
        val totalStat = StatFs(Environment.getDataDirectory().path)
        val total = (totalStat.blockCountLong*totalStat.blockSizeLong).toFloat()
        // String.format uses the default locale, so the decimal separator may be a comma. For
        // example, 0.46875 becomes "0.47".
        return  "%.2f".format(used/total)
    }

    @Keep
    fun volumnPercent(): String {
        val context: Context = WidgetUtils3.getApplication()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVol =
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            )
        // Integer division after scaling: volume 7 of maximum 15 gives 700/15 = 46. The maximum is
        // read from a second AudioManager lookup of the same service.
        return (streamVol * 100 / maxVol).toString()
    }

    @Keep
    fun volumnPercentFloat(): String {
        val context: Context = WidgetUtils3.getApplication()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Float division, so volume 7 of 15 gives "0.46666667".
        return (streamVol / maxVol.toFloat()).toString()
    }

    @Keep
    fun wifiStatus(): String {
        val context: Context = WidgetUtils3.getApplication()
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connMgr.activeNetwork
        // Same check as cellularStatus, but for the Wi-Fi transport. Only the active network
        // counts, and no network gives "0".
        val isWifiNetwork = network?.let { connMgr.getNetworkCapabilities(it) }
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ?: false

        return if (isWifiNetwork) {
            "1"
        } else {
            "0"
        }
    }
}
