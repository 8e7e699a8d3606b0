package unnamed

import com.dalsaren.worldroid.utils.network.bean.ads.AdConfig

/**
 * Type token for a list of [AdConfig].
 */
class AdConfigListType2 : TypeToken<List<AdConfig>>()
