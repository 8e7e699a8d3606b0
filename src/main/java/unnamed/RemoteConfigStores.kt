package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dalsaren.worldroid.ui.splash.entity.SubConfigureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.ResponseBody
import retrofit2.Response

// The preference stores the remote config is kept in (the files and keys of DataStores) and the
// small helpers RemoteConfigLoader reads them with.

private val Context.remoteConfigDataStore by preferencesDataStore("remote_cfg")
private val Context.remoteSubConfigDataStore by preferencesDataStore("remote_sub_config")
private val Context.remoteAdConfigDataStore by preferencesDataStore("remote_ad_config")

/** The application's remote-config stores. */
object AppContextProvider {
    @JvmStatic
    fun get(): AppContextProvider = this

    val remoteConfigStore: DataStore<Preferences> get() = AppContextHolder.application.remoteConfigDataStore
    val remoteSubConfigStore: DataStore<Preferences> get() = AppContextHolder.application.remoteSubConfigDataStore
    val remoteAdConfigStore: DataStore<Preferences> get() = AppContextHolder.application.remoteAdConfigDataStore
}

val SUB_CONFIGURE_KEY = stringPreferencesKey("sub_configure")
val HOLIDAY_CONFIGURE_KEY = stringPreferencesKey("holiday_configure")
val KEYWORD_JUMP_CONFIGURE_KEY = stringPreferencesKey("keyword_jump_configure")
val AD_FIRST_DAY_CONFIGURE_KEY = stringPreferencesKey("adFirstDayConfigure")
val AD_LOYAL_CONFIGURE_KEY = stringPreferencesKey("adLoyalConfigure")

/** DataStore's edit (androidx.datastore.preferences.core.edit). */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    editPreferences(transform)

/** The flow's first element, or null when it ends empty. */
suspend fun <T> Flow<T>.anyElementSuspending(): T? = firstOrNull()

/** Retrofit's raw HTTP response and body, read as properties. */
val Response<*>.raw: okhttp3.Response get() = raw()
val <T> Response<T>.body: T? get() = body()

/** A config response body: DES-encrypted bytes. */
typealias EncryptedPayload = ResponseBody

typealias SubConfigure = SubConfigureConfig

/** Which flow an analytics event belongs to. */
enum class FlowType {
    COLD_START,
    BUY_FLOW,
}
