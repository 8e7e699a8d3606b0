/*
 * Groups an optional appearance resource, an optional expression resource and an optional
 * background string.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

data class EmojiAvatarData(
    val appearance: GeniusResp.GeniusRespItem.BasicModule.Resource?,
    val expression: GeniusResp.GeniusRespItem.BasicModule.Resource?,
    val background: String?
)
