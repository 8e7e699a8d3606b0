package com.dalsaren.worldroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Started by a theme icon's pinned shortcut (ShortcutPinViewModel.requestPinShortcut): opens the
 * app named by the "target_package" extra through its launch intent, then closes. Shows nothing.
 */
class ThemeIconProxyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pkg = intent.getStringExtra("target_package")
        val launch = pkg?.let { packageManager.getLaunchIntentForPackage(it) }
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(launch)
        }
        finish()
    }
}
