/*
 * Turns each theme resource into a rendered preview widget by downloading its file, building a
 * widget entity from it and picking the model whose size type matches the resource. Resources that
 * fail at any step are dropped. The survivors are published to the view model's widget and
 * selection states, with paid items placed last. Last, an ad may be requested through the view
 * model's ad manager.
 */
package unnamed

import android.net.Uri

import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem
import com.dalsaren.worldroid.ui.subject.install.widget.WidgetSelectionState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.widget.entity.widget.BigWidget

import java.security.MessageDigest

import kotlin.text.Charsets

// 为主题资源加载用于预览的小部件
class ThemeWidgetLoader(
    private val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    private val viewModel: ShortcutPinViewModel
) {

    suspend operator fun invoke() {
        val result = resources.mapNotNull { resource ->
            // 以 id 和 url 的 MD5 作为已下载文件的键
            val key = "${resource.id}_${(resource.url ?: "")}"
            // The lowercase hex digest of "id_url" is passed as the entity's packageName, so the
            // same id and url always give the same key.
            val uri = MessageDigest.getInstance("MD5")
                .digest(key.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
            // A null or empty url, or a download that yields null, drops the resource through
            // mapNotNull; the same happens below for a null path, a null entity or no size match.
            val file = resource.url?.takeIf { it.isNotEmpty() }?.let { MaterialRepository.download(it) }
                ?: return@mapNotNull null
            val filePath = file.path ?: return@mapNotNull null
            val multiTemplate = resource.moreInfo.multiTemplate()
            //从已下载的文件中加载小部件的信息
            val widgetDetailEntity = ThemeWidgetPacks.createWidgetEntity(
                packageName = uri,
                shortCode = resource.id.toString(),
                name = resource.name,
                multiTemplate = multiTemplate,
                templateId = resource.moreInfo.template,
                dexFilePath = filePath
            )
            widgetDetailEntity?.let { entity ->
                val widgetType = resource.moreInfo.widget_type
                // A missing widget_type defaults to small; a string that is not an exact
                // WidgetSizeType constant name makes valueOf throw, and that is caught as unknown.
                val sizeType = if(widgetType != null) {
                    try{
                        WidgetSizeType.valueOf(widgetType)
                    }catch(e: Exception){
                        WidgetSizeType.unknown
                    }
                }else{
                    WidgetSizeType.small
                }

                // Multi-template resources take their models from the template entity's items,
                // others from the entity's own model list.
                val widgetModelList = if (multiTemplate) {
                    entity.templateWidgetEntity.items
                } else {
                    entity.widgetModelList
                }

                //查找尺寸类型匹配的小部件作为预览
                val widgetModel = widgetModelList
                    .firstOrNull { it.model.sizeType == sizeType }
                // Only the first model with the matching size is rendered, so at most one preview
                // comes from each resource.
                widgetModel?.let {
                    val preview = WidgetRenderer.loadWidget(widgetModel.model, AppContextHolder.getApplication())
                    val widget = preview as BigWidget
                    BigThemeWidget(
                        ThemeWidgetItem(
                            true,
                            sizeType,
                            entity,
                            widget,
                            resource.lockType == ResourceLockType.PAY,
                            resource.superscript,
                            resource.moreInfo.android_ad_lock,
                            resource.lockType
                        )
                    )
                }
            }
        }
        // compareBy on a Boolean orders false before true, so non-paid widgets come first; the
        // sort is stable, so each group keeps the resource order.
        val sortedWidgets = result.sortedWith(compareBy<BigThemeWidget> { it.item.lockType == ResourceLockType.PAY })
        viewModel.widgetsState.value = sortedWidgets
        // The second flag is true when at least one paid widget is present.
        viewModel.widgetSelectionState.value =
            WidgetSelectionState(true, sortedWidgets.any { it.item.lockType == ResourceLockType.PAY })

        val adPlacement = AdPlacement.APPLY_THEME
        // The ad is tried only outside the subscribe step, with at least four widgets and an
        // enabled ad style.
        if(viewModel.stepState.value != LoadState2.InSubscribe
            && sortedWidgets.size > 3
            && adPlacement.resolveAdStyle().enabled) {
            val adFormat = adPlacement.styleFlow()
            // The provider sets the step state to Loading only when tryShow invokes it, and then
            // returns the format resolved above.
            viewModel.adShowManager.tryShow(adFormatProvider = {
                viewModel.stepState.value = LoadState2.Loading
                adFormat
            })
        }
    }

}
