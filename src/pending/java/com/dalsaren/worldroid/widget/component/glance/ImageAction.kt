/*
 * Handles a widget action that either moves a random-image widget to another picture or toggles
 * the bubbles mute flag. The action type comes from the params, the image source from an index
 * resolved for the runtime, and the widget entity is loaded from that source's url; its customize
 * JSON is then parsed. A missing value at any of these steps ends the action silently. A change is
 * saved first, and only then is the widget rendered and refreshed through the updater chosen for
 * its size.
 */
package com.dalsaren.worldroid.widget.component.glance

import android.content.Context

import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentImageEntity
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig

import unnamed.ActionParams
import unnamed.ActionType
import unnamed.ClassToken
import unnamed.ComponentHolder
import unnamed.ImageLoader
import unnamed.ImageSourceRepository
import com.google.gson.Gson
import unnamed.ListHelper
import unnamed.MathUtils
import unnamed.ParameterKey
import unnamed.RandomBase
import unnamed.WidgetSizeType
import unnamed.ValueHolder
import unnamed.WidgetAction
import unnamed.WidgetPayload
import unnamed.WidgetRenderer
import unnamed.WidgetRuntime
import unnamed.WidgetType
import unnamed.WidgetUpdaterFactory
import unnamed.findImageComponent
import unnamed.parseEnumOrNone

class ImageAction : WidgetAction {
    companion object {
        /**
         * Key for the action type string; when it is absent from the params the action returns at
         * once.
         */
        val actionTypeKey = ParameterKey<String>("action_type")
    }

    /**
     * Steps run in a fixed order: validate, load, change customize, save, render, refresh. Any
     * early return skips every later step.
     */
    override suspend fun runAction(context: Context, runtime: WidgetRuntime, params: ActionParams) {
        // 数据校验
        val actionType = params.get(actionTypeKey) ?: return
        // 明确 ActionType
        val actionTypeValue = actionType.parseEnumOrNone()

        // 获取 ImageSource 值对象
        val sourceIndex = ComponentHolder(context).resolveIndex(runtime)
        val imageSource = ImageSourceRepository.fetch(sourceIndex) ?: return
        val url = imageSource.url
        if (url.isNullOrEmpty()) return

        // Customize JSON must be non-empty and parse as WidgetCustomize; runCatching turns a parse
        // exception into null, which ends the action.
        val widgetEntity = ImageLoader.loadWidgetEntity(url) ?: return
        val customize = widgetEntity.customizeJson
            .takeUnless { it.isNullOrEmpty() }
            ?.let { json ->
                runCatching {
                    Gson().fromJson(json, ClassToken(WidgetCustomize::class.java))
                }
                    .getOrNull()
            } ?: return
        // hasChanges stays false unless a branch changes the copy, and that keeps unchanged
        // widgets from being saved or redrawn.
        var updatedCustomize = customize
        var hasChanges = false
        when (actionTypeValue) {
            ActionType.RANDOM -> {
                // 处理 RANDOM 随机图片操作
                val widgetType = widgetEntity.widgetType?.let {
                    try {
                        WidgetType.valueOf(it)
                    } catch (e: Exception) {
                        WidgetType.unknown
                    }
                }

                if (widgetType == WidgetType.randomImage) {
                    // The !! throws if a randomImage entity has no modelId.
                    val modelId = widgetEntity.modelId!!

                    // Size is the count of comma-separated entries in the image component's
                    // backgrounds; a missing model, component or backgrounds string, or an empty
                    // one, gives 0.
                    val size = ListHelper.findWidgetModel(modelId)
                        ?.let { model ->
                            // 在组件列表中查找图片组件
                            val holder = ValueHolder(0)
                            findImageComponent(holder, model.models)
                            (holder.value as ComponentImageEntity?)
                                ?.backgrounds
                                ?.takeUnless { it.isEmpty() }
                                ?.split(",")
                                ?.size
                        }
                        ?: 0

                    // With fewer than two backgrounds there is nothing to switch to, so nothing
                    // changes.
                    if (size > 1) {
                        val curPosition = MathUtils.pickIndex(MathUtils.range(1, size), RandomBase.instance)
                        // Adds the picked offset to the stored index, wrapping with modulo: size
                        // 4, stored index 3, offset 2 gives (2+3)%4 = 1. A missing stored index
                        // counts as 0.
                        val computeIndex =  (curPosition + (customize.randomIndex ?: 0)) % size
                        updatedCustomize = customize.copy(randomIndex = computeIndex)
                        hasChanges = true
                    }
                }
            }
            ActionType.BUBBLES -> {
                // 处理 BUBBlES 气泡操作
                val bubblesConfig = updatedCustomize.bubblesConfig ?: BubblesConfig()
                // isMute flips from 1 to 0, and any other value, including the default config's,
                // becomes 1.
                updatedCustomize = customize.copy(bubblesConfig = bubblesConfig.copy(isMute = if (bubblesConfig.isMute == 1) 0 else 1))
                hasChanges = true
            }
            else -> {

            }
        }

        if (!hasChanges) return
        // 保存更新后的配置
        ImageLoader.saveCustomize(widgetEntity, updatedCustomize)

        WidgetRenderer.render(context, runtime, WidgetPayload(widgetEntity))
        // 获取 WidgetSizeType 值对象
        val sizeIndex = definitionRecordToSizeType(imageSource.sizeName)
        // 获取 WidgetUpdater 类
        val instance = WidgetUpdaterFactory.createUpdater(sizeIndex)
        // 刷新组件
        instance.update(context, runtime)
    }

    // 根据尺寸名称转换成 WidgetSizeType 值对象
    private fun definitionRecordToSizeType(sizeName: String?): WidgetSizeType {
        // A null size name falls back to small, and a name that is not a WidgetSizeType constant maps to
        // unknown.
        return sizeName?.let {
            try {
                WidgetSizeType.valueOf(it)
            } catch (e: Exception) {
                WidgetSizeType.unknown
            }
        } ?: WidgetSizeType.small
    }
}
