package com.dalsaren.worldroid.ui.ctm.service

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.service.notification.NotificationListenerService
import android.view.accessibility.AccessibilityEvent
import androidx.core.app.NotificationManagerCompat
import unnamed.ControlCenterOverlay

/**
 * The control centre. While the user has it enabled in the accessibility settings it keeps a thin
 * pull-down strip at the top edge of the screen; pulling it down (DragTouchListener) or a tap
 * request opens the applied theme's panel, which ControlCenterOverlay draws in an accessibility
 * overlay window. It also switches on the media listener that feeds the panel's media card.
 */
class ControlCenterAccessibilityService : AccessibilityService() {

    /** The panel and its pull-down strip; null while the service is not connected. */
    @JvmField
    var overlay: ControlCenterOverlay? = null

    public override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
        ControlMediaNotificationListenerService.enabled = true
        // The media listener unbinds itself while the control centre is off; it is asked back
        // when the user has granted notification access (as ComposeScreens.checkNotificationRebind).
        runCatching {
            if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)) {
                NotificationListenerService.requestRebind(ComponentName(this, ControlMediaNotificationListenerService::class.java))
            }
        }
        overlay = ControlCenterOverlay(this).also { it.attachTrigger() }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /** Turns the control centre off: removes its windows and stops the service. */
    fun disable() {
        release()
        runCatching { disableSelf() }
    }

    private fun release() {
        overlay?.detach()
        overlay = null
        ControlMediaNotificationListenerService.enabled = false
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        /** The connected service, for the app's screens and the panel's callbacks. */
        @JvmField
        @Volatile
        var instance: ControlCenterAccessibilityService? = null
    }
}
