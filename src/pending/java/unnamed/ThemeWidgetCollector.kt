/*
 * Builds the list of theme widgets offered for install from the given resources, keeping only
 * those whose pack is already in ResourceCache and whose widget detail holds a model of the wanted
 * size. Each kept resource becomes a ThemeWidgetHolder. The list is published to the owner's theme
 * flow sorted by size, and the selection state records whether any item is paid. For users not
 * subscribed, with more than three items and the ad placement enabled, the list is published again
 * with ad holders inserted.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem
import com.dalsaren.worldroid.ui.subject.install.widget.WidgetSelectionState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import java.security.MessageDigest
import kotlin.text.Charsets

class ThemeWidgetCollector(
    private val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    private val owner: SaveWidgetsViewModel
) {
    suspend fun collect() {
        val flow = owner.themeFlow
        val state = owner.selectionFlow

        val resultList = arrayListOf<ThemeWidgetHolder>()

        resources.forEach { resource ->
            val id = resource.id.toString()
            // A null url still gives a key, hashed from "<id>_", so such resources can still match
            // a cache entry.
            val url = resource.url ?: ""

            // cache key: MD5 hex of "<id>_<url>"
            val keyStr = MessageDigest.getInstance("MD5")
                .digest("${id}_$url".toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

            // Resources with no entry in ResourceCache are skipped, and nothing here starts a
            // download for them.
            val zipItem = ResourceCache.cache[keyStr] ?: return@forEach

            val packUri = Uri.parse(zipItem.url)
            // Only the path part of the cached item's url is passed on as the pack location, and
            // an item whose url has no path is dropped.
            val packPath = packUri.path ?: return@forEach

            val multiApp = resource.moreInfo.multiTemplate()
            // A null detail from WidgetDetailFactory drops the resource.
            val entity = WidgetDetailFactory.create(
                keyStr,
                resource.id.toString(),
                resource.name,
                multiApp,
                resource.moreInfo.template,
                packPath,
            ) ?: return@forEach

            // A missing widget_type counts as small, and a name that is not a WidgetSizeType constant
            // becomes unknown.
            val widgetSizeName =
                resource.moreInfo.widget_type ?: WidgetSizeType.small.name

            val sizeType = try {
                WidgetSizeType.valueOf(widgetSizeName)
            } catch (e: Exception) {
                WidgetSizeType.unknown
            }

            // multiTemplate picks the model source, and only the first model whose sizeType
            // matches is used.
            val widgetModel = if (multiApp) {
                entity.templateWidgetEntity.items
            } else {
                entity.widgetModelList
            }.firstOrNull {
                it.model.sizeType == sizeType
            }

            widgetModel ?: return@forEach

            val bigWidget =
                createBigWidget(widgetModel.model, AppContextHolder.application())

            // privacy is true only for PAY resources, while lockType itself is kept on the item.
            val item = ThemeWidgetItem(
                isPaintingRequire = true,

                sizeType = sizeType,
                entity = entity,

                bigWidget = bigWidget,

                privacy = resource.lockType == ResourceLockType.PAY,
                label = resource.superscript,
                video = resource.moreInfo.android_ad_lock,
                lockType = resource.lockType
            )

            resultList.add(ThemeWidgetHolder(item))
        }

        // Sorted by WidgetSizeType ordinal in ascending order, and sortedWith is stable, so items of the
        // same size keep their resource order.
        val finalList = resultList.sortedWith { left, right ->
            left.item.sizeType.ordinal - right.item.sizeType.ordinal
        }

        // The sorted list is published before the ad check, so observers may see this value and
        // then the merged list.
        flow.value = finalList

        val isPri = finalList.any { it.item.lockType == ResourceLockType.PAY }

        // The second argument is true when at least one listed item has the PAY lock type.
        state.value = WidgetSelectionState(true, isPri)

        val placement = AdRequestInfo.APPLY_THEME

        if (
            owner.subscriptionState.value != SubscriptionState.InSubscribe &&
            finalList.size > 3 &&
            placementSetting(AdStyleManager.adConfig, placement).enable
        ) {

            val slice = placementSetting(AdStyleManager.adConfig, placement).count

            // The placement's configured count is passed as the slice, and each ad the call
            // supplies is wrapped in a ThemeAdHolder.
            val merged = finalList.insertAdsIntoList(
                placement,
                2,
                slice,
                3,
                3,
                1,
            ) { ThemeAdHolder(it) }

            flow.value = merged
        }
    }
}
