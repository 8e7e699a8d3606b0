/*
 * Checks that the device converter's battery band comes from the sticky battery broadcast's level
 * and scale.
 */
package com.dalsaren.worldroid.widget.converts

import android.content.Intent
import android.os.BatteryManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder

@RunWith(RobolectricTestRunner::class)
class DeviceConverterTest {
    @Test
    fun theBatteryBandFollowsTheLastBatteryBroadcast() {
        val context = RuntimeEnvironment.getApplication()
        // The converter reaches the context through AppContextHolder, so it must be set before the
        // broadcast is read.
        AppContextHolder.application = context
        // Sent sticky, so a later registration with a null receiver still gets this intent as the
        // current battery state.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 62).putExtra(BatteryManager.EXTRA_SCALE, 100))

        // 62 % lies in the third band (50 to 80 %).
        assertEquals("2", DeviceConverter().dynamicCall("batteryStatus"))
    }
}
