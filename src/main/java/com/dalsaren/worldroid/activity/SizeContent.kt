/*
 * Shows the saved widgets of one size class and binds the tapped one to the home-screen widget
 * being configured. The database is read once inside LaunchedEffect into the saved state, and the
 * column redraws when that state changes. A tap then does three things in order: it enqueues a
 * refresh carrying the widget id and the saved widget's id, sets the result, and closes the
 * activity.
 */
package com.dalsaren.worldroid.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.WidgetRefreshReceiver
import unnamed.SavedWidgetEntity
import unnamed.WidgetSizeType

/**
 * The configure screen of a new home-screen widget: the saved widgets of its size class; picking
 * one binds it to the widget (as a pinned widget is bound: a refresh with its database id), sets
 * RESULT_OK for the widget id and closes. Each name shows on up to linesCount + 1 lines.
 */
@Composable
fun SizeContent(sizeType: WidgetSizeType, linesCount: Int, activity: CommonAppWidgetConfigureActivity) {
    // Null means not loaded yet, which is different from an empty list. Until the read ends, only
    // the title is drawn.
    var saved by remember { mutableStateOf<List<SavedWidgetEntity>?>(null) }
    // Keyed on sizeType, so the query reruns only if the size changes. The filter compares the
    // stored string with the enum name, so a row stored as "medium" matches only
    // WidgetSizeType.medium.
    LaunchedEffect(sizeType) {
        saved = ResourceDatabase.get().savedWidgetDao.getAll().filter { it.sizeType == sizeType.name }
    }
    // Without the extra this is INVALID_APPWIDGET_ID, and that value is what the tap passes on.
    val widgetId = activity.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.widget_configure_title), fontSize = 20.sp)
        // Leaving the Column here stops everything below it from drawing while the list is still
        // loading.
        val list = saved ?: return@Column
        if (list.isEmpty()) {
            Text(stringResource(R.string.widget_configure_empty), Modifier.padding(top = 16.dp))
            return@Column
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // A widget named "Clock" with index 3 reads "Clock #3". A null name reads "NoName #3".
            items(list) { widget ->
                Text(
                    text = (widget.name ?: "NoName") + " #${widget.index}",
                    maxLines = linesCount + 1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Runs before setResult and finish, so the refresh request is queued
                            // while the activity is still alive.
                            WidgetRefreshReceiver.enqueueRefresh(activity, sizeType, intArrayOf(widgetId), widget.id)
                            // The host adds the widget only when it gets RESULT_OK with the same
                            // widget id back.
                            activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
                            activity.finish()
                        }
                        .padding(vertical = 12.dp),
                )
            }
        }
    }
}
