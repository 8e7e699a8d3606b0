package unnamed

import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/** How an install was attributed ($install_attribution's attr_type). */
enum class Attribution(@JvmField val value: String) { ORGANIC("organic"), PAID_SELF("paid_self"), PAID_THIRD("paid_third") }

/**
 * What AttributionListener keeps of a conversion, in the AppsFlyer store AttributionRepository
 * reads back: kind 0 the user info (AF_USER_INFO_KEY), kind 1 the conversion data (CONVERSION_KEY).
 */
class WaitTask(@JvmField val value: Any?, completion: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = DataStores.appFlyerStore(AppContextHolder.application)
        when (kind) {
            0 -> store.edit { it[DataStores.AF_USER_INFO_KEY] = Gson().toJson(value as AFUserInfo) }
            1 -> store.edit { it[DataStores.CONVERSION_KEY] = Gson().toJson(value as Map<*, *>) }
        }
    }
}
