/*
 * Clears the stored click event from one album widget's configuration and saves the result back to
 * both places that hold it. The config is read first from the widget's Glance state and, failing
 * that, from the configUnit column of its database row. The cleared config is written to the
 * database and then, when a GlanceId exists, back into the Glance state. For two transition types,
 * the curType value is also toggled.
 */
package com.dalsaren.worldroid.work

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.Gson
import unnamed.TypeToken
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import unnamed.AppWidgetDao
import unnamed.TransitionType
import unnamed.updateAppWidgetUnit

class ClearClickEventWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val context = context
        val appWidgetId = inputData.getInt("appWidgetId", -1)
        if (appWidgetId == -1) {
            return Result.failure()
        }
        // 数据库拿小组件信息
        val appWidget = AppWidgetDao.findWidgetById(appWidgetId) ?: return Result.failure()
        val unitId = appWidget.unitId
        if (unitId.isNullOrEmpty()) {
            return Result.failure()
        }
        var appWidgetUnit: String? = null
        // 取小组件对应的 GlanceId，ID 无效时为 null
        val clearCacheRequest = try {
            GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        } catch (e: Exception) {
            null
        }
        clearCacheRequest?.let {
            // 读出小组件当前保存的配置
            context.updateAppWidgetUnit(it) { unit ->
                appWidgetUnit = unit
                unit
            }
        }
        val unitString = appWidgetUnit
        var config: AlbumConfig? = null
        if (!unitString.isNullOrEmpty()) {
            // Malformed JSON yields null through runCatching instead of throwing, which lets the
            // database copy be tried next.
            val result = runCatching { Gson().fromJson(unitString, TypeToken.get(AlbumConfig::class.java)) }.getOrNull()
            config = result
        }
        // The database configUnit is used only when the Glance state was empty or did not parse.
        if (config == null) {
            val configUnit = appWidget.configUnit
            if (!configUnit.isNullOrEmpty()) {
                config = runCatching { Gson().fromJson(configUnit, TypeToken.get(AlbumConfig::class.java)) }.getOrNull()
            }
        }
        config ?: return Result.failure()
        // 已经是空了，无需进行处理，直接返回
        if (config.clickEvent == null) {
            return Result.success()
        }
        // An albumSubCategory that is not a TransitionType name becomes null, so it takes the
        // plain branch below.
        val subCategory = config.albumSubCategory?.let {
            try {
                TransitionType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        val newConfig = if (subCategory in listOf(
                TransitionType.rollTwosizeTwoline,
                TransitionType.ascension
            )
        ) {
            config.copy(
                clickEvent = null,
                curType = if (config.curType == null || config.curType == 1) 2 else 1
            )
        } else {
            config.copy(
                clickEvent = null
            )
        }
        val configUnitNew = Gson().toJson(newConfig)

        // 更新数据并刷新
        appWidget.configUnit = configUnitNew
        AppWidgetDao.update(appWidget)
        if (clearCacheRequest != null) {
            try {
                context.updateAppWidgetUnit(clearCacheRequest) {
                    configUnitNew
                }
            } catch (e: Exception) {
                e.message
            }
        }
        return Result.success()
    }
}
