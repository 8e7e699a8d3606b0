package unnamed

import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType
import kotlin.coroutines.CoroutineContext

/**
 * Work launched in this scope runs on the background dispatcher under its own job.
 */
object AttributionRepository : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        CoroutineDispatchers.background + BitmapLoader2.createJob()

    val userInfo = StateFlowFactory.create(false to AFUserInfo())
    val userInfoFlow = StateFlowWrapper(userInfo)

    val userTypeFlow = StateFlowFactory.create(null)
    val userTypeStateFlow = StateFlowWrapper(userTypeFlow)

    var cachedCampaign: String? = null

    /**
     * Branches are checked top to bottom and the first match wins. For example, a Facebook Ads
     * source with a non-empty from_boundleId still yields a channel type.
     */
    fun buildAfUserInfo(map: Map<String, Any>): AFUserInfo {

        // A missing or non-string af_status counts as organic. Only the exact text Non-organic
        // clears it.
        val isOrganic = map["af_status"] as? String != "Non-organic"

        val isFirstLaunch = map["from_channel"] as? Boolean ?: false
        val fromChannel = map["from_boundleId"] as? String
        val mediaSource = map["media_source"] as? String
        val agency = map["agency"] as? String
        val isFbFlag = map["is_fb"] != null
        val campaign = map["campaign"] as? String

        val userType = when {
            !isFirstLaunch && !fromChannel.isNullOrEmpty() ->
                AFUserType.NON_ORIGIN_CAP

            isFirstLaunch && !fromChannel.isNullOrEmpty() ->
                AFUserType.ORIGIN_CAP

            // The whole campaign must match xm.*_.*, so xm1_a gives FB while xm1 or a null
            // campaign gives FB_NON.
            isFbFlag && mediaSource == "Facebook Ads" ->
                if (campaign?.matches(Regex("xm.*_.*")) == true)
                    AFUserType.FB else AFUserType.FB_NON

            mediaSource == "googleadwords_int" &&
                    (agency.isNullOrEmpty()) ->
                AFUserType.ADWORDS

            // An agency paired with googleadwords_int lands here, because the branch above needs
            // an empty agency.
            !agency.isNullOrEmpty() &&
                    (mediaSource.isNullOrEmpty() ||
                            mediaSource == "googleadwords_int") ->
                AFUserType.ADWORDS_NON

            !mediaSource.isNullOrEmpty() &&
                    mediaSource != "googleadwords_int" &&
                    mediaSource != "Facebook Ads" ->
                AFUserType.GA

            else ->
                AFUserType.ORGANIC
        }
        userType.toString()

        return AFUserInfo(mediaSource, userType)
    }

    /**
     * A missing store entry and unparsable JSON both end as UNKNOWN. Parse errors are printed, not
     * thrown.
     */
    suspend fun getUserType(): AFUserType {
        val preferences = DataStores.appFlyerStore(WidgetUtils3.getApplication()).data
            .anyElementSuspending()
        val raw = preferences?.get(DataStores.AF_USER_INFO_KEY)

        return raw?.let {
            val info = kotlin.runCatching {
                Gson().fromJson(it, TypeToken.get(AFUserInfo::class.java))
            }.getOrElse { err ->
                err.printStackTrace()
                AFUserInfo()
            }
            info.afUserType ?: AFUserType.UNKNOWN
        } ?: AFUserType.UNKNOWN
    }

    /**
     * Only a found campaign is cached, so a miss rereads the store on every call.
     */
    suspend fun getCampaign(): String? {
        cachedCampaign?.let { return it }

        val preferences = DataStores.appFlyerStore(WidgetUtils3.getApplication()).data
            .anyElementSuspending()
        val raw = preferences?.get(DataStores.CONVERSION_KEY)

        if (raw != null) {
            val data = JsonParser.fromJson(
                Map::class.java,
                Gson(),
                raw
            ) as Map<String, Any>

            if (data.containsKey("campaign")) {
                cachedCampaign = data["campaign"].toString()
                return cachedCampaign
            }
        }
        return null
    }
}
