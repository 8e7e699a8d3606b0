/*
 * Requests item beans for a theme's resource ids and keeps only those whose remark is one of five
 * listed types.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

suspend fun ThemeResourceFilterCoroutine(content: ThemeContent) =
    ThemeResourceRepository.requestItemBeans(content.resource_ids).filter {
        listOf("phonewallpaper", "phonelockpaper", "icon", "widget", "controlpack")
            .contains(it.remark)
    }
