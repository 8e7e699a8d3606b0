/*
 * Provides the shared setup for widget configuration screens. It first reports a cancelled result
 * and then reads the widget id from the launching intent. Without a valid id it opens MainActivity
 * as a fresh task with the isHome flag and closes. Otherwise it asks the subclass for a
 * WidgetSizeType, turns that into a line count and renders SizeContent.
 */
package com.dalsaren.worldroid.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.dalsaren.worldroid.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.WidgetSizeType

@AndroidEntryPoint
abstract class CommonAppWidgetConfigureActivity : ComponentActivity() {
  private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 设置为用户取消，结果代码设置为RESULT_CANCELED
    setResult(RESULT_CANCELED)
    val extras = intent.extras
    if (extras != null) {
      widgetId = extras.getInt(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID
      )
    }
    if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
      val intent = Intent(this, MainActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      intent.putExtra("isHome", true)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(intent)
      finish()
      return
    }

    val sizeType = getSizeType()
    // Depends on the declaration order of WidgetSizeType: ordinal 2 gives 1, ordinal 3 gives 2 and
    // every other ordinal gives 0, so reordering the enum changes the layout.
    val linesCount = when (sizeType.ordinal) {
      2 -> 1
      3 -> 2
      else -> 0
    }
    setContent(content = {
      SizeContent(sizeType, linesCount, this)
    })
  }

  abstract fun getSizeType(): WidgetSizeType

}
