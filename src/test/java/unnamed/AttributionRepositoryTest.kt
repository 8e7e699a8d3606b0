/*
 * Exercises both halves of AttributionRepository. buildAfUserInfo maps a raw conversion-data map
 * to an AFUserType, and getUserType reads the stored user info back from the appFlyer DataStore.
 * The mapping cases need no storage. The storage test sets AppContextHolder first because the
 * store is built from that application.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionRepositoryTest {
    /**
     * Keeps only the type, so each case reads as one input map and one expected enum.
     */
    private fun typeOf(vararg data: Pair<String, Any>) = AttributionRepository.buildAfUserInfo(mapOf(*data)).afUserType

    @Test
    fun conversionDataGivesTheUserType() {
        assertEquals(AFUserType.ORGANIC, typeOf("af_status" to "Organic"))
        assertEquals(AFUserType.FB, typeOf("af_status" to "Non-organic", "is_fb" to true, "media_source" to "Facebook Ads", "campaign" to "xm1_a"))
        // This differs from the FB case only in its campaign and its missing af_status, and the
        // result falls to FB_NON.
        assertEquals(AFUserType.FB_NON, typeOf("is_fb" to true, "media_source" to "Facebook Ads", "campaign" to "other"))
        assertEquals(AFUserType.ADWORDS, typeOf("media_source" to "googleadwords_int"))
        // Adding an agency key turns the plain googleadwords_int case from ADWORDS into
        // ADWORDS_NON.
        assertEquals(AFUserType.ADWORDS_NON, typeOf("media_source" to "googleadwords_int", "agency" to "a"))
        assertEquals(AFUserType.GA, typeOf("media_source" to "tiktok"))
        assertEquals(AFUserType.ORIGIN_CAP, typeOf("from_channel" to true, "from_boundleId" to "x.y"))
    }

    @Test
    fun storedUserInfoIsReadBackAndMissingIsUnknown() = runBlocking {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val store = DataStores.appFlyerStore(AppContextHolder.application)
        // Removing the key first makes the UNKNOWN check independent of anything an earlier test
        // stored. The value written next is Gson JSON of an AFUserInfo, the form getUserType must
        // read back.
        store.edit { it.remove(DataStores.AF_USER_INFO_KEY) }
        assertEquals(AFUserType.UNKNOWN, AttributionRepository.getUserType())
        store.edit { it[DataStores.AF_USER_INFO_KEY] = Gson().toJson(AFUserInfo("tiktok", AFUserType.GA)) }
        assertEquals(AFUserType.GA, AttributionRepository.getUserType())
    }
}
