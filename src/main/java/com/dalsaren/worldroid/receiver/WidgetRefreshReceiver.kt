/*
 * Turns widget broadcasts into background refresh work. onReceive reads the optional size type and
 * widget ids from the intent. It then either queues a plain refresh or, for a newly pinned widget,
 * also shows a toast and runs PinnedWidgetRefreshAction on a coroutine while goAsync keeps the
 * broadcast open. Every refresh goes through enqueueRefresh, which queues WidgetRefreshWorker
 * under one shared unique work name.
 */
package com.dalsaren.worldroid.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.work.WidgetRefreshWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.PinnedWidgetRefreshAction
import unnamed.WidgetSizeType
import unnamed.ToastUtils
import kotlinx.coroutines.Dispatchers

/**
 * 刷新组件
 */
class WidgetRefreshReceiver : BroadcastReceiver() {

    companion object {
        fun enqueueRefresh(
            context: Context,
            sizeType: WidgetSizeType?,
            appWidgetIds: IntArray?,
            databaseId: String?
        ) {
            // Only non-null arguments become keys, so the worker sees a missing key rather than a
            // null value; the size type is stored by its enum name.
            val bundle = LinkedHashMap<String, Any?>().apply {
                sizeType?.let {
                    put("sizeType", it.name)
                }
                appWidgetIds?.let {
                    put("appWidgetIds", it)
                }
                databaseId?.let {
                    put("databaseId", it)
                }
            }

            val refreshWork = OneTimeWorkRequestBuilder<WidgetRefreshWorker>().apply {
                setInputData(
                    Data.Builder().putAll(bundle).build()
                )
            }.build()
            // All refreshes share one unique name; APPEND_OR_REPLACE runs a new request after any
            // pending one, or starts a fresh chain if the existing one failed or was cancelled.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "WidgetRefreshWork",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                refreshWork
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val sizeTypeName = intent.getStringExtra("sizeType")
        // A name that is not a WidgetSizeType constant maps to WidgetSizeType.unknown, while an absent extra
        // leaves sizeType null.
        val sizeType = sizeTypeName?.run {
            try {
                WidgetSizeType.valueOf(this)
            } catch (e: Exception) {
                WidgetSizeType.unknown
            }
        }
        val appWidgetIds = intent.getIntArrayExtra("appWidgetIds")
        when (action) {
            "com.dalsaren.worldroid.appwidget.ACTION_UPDATE" -> {
                enqueueRefresh(context, sizeType, appWidgetIds, null)
            }

            "com.dalsaren.worldroid.appwidget.ACTION_WIDGET_PINNED" -> {
                val databaseId = intent.getStringExtra("databaseId")
                val pinnedAppWidgetId = intent.getIntExtra("appWidgetId", -1)
                // getIntExtra returns -1 when the id is absent, so the > 0 check also rejects a
                // missing extra.
                if (null != databaseId && pinnedAppWidgetId > 0) {
                    ToastUtils.showToast(R.string.install_success)
                    enqueueRefresh(
                        context, sizeType,
                        intArrayOf(pinnedAppWidgetId),
                        databaseId
                    )
                    // goAsync keeps the broadcast alive after onReceive returns; its PendingResult
                    // is handed to PinnedWidgetRefreshAction together with the database id.
                    val result = goAsync()
                    CoroutineScope(Dispatchers.IO).launch {
                        PinnedWidgetRefreshAction(
                            databaseId, result, context, sizeType
                        ).invoke()
                    }
                }
            }
        }
    }
}
