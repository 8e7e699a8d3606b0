package unnamed

import com.dalsaren.worldroid.utils.network.bean.ads.AdConfig

/**
 * Helper class to get the type of a List<AdConfig>.
 */
class AdConfigListType : TypeToken<List<AdConfig?>?>()
