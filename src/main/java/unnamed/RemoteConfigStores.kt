package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import retrofit2.Response

// The preference stores the remote config is kept in (DataStores' files and keys, under the names
// RemoteConfigLoader reads them by) and the small helpers it reads them with.

/** The application's remote-config stores (DataStores' remote_cfg, remote_sub_config, remote_ad_config). */
object AppContextProvider {
    @JvmStatic
    fun get(): AppContextProvider = this

    /** The application, as the splash's subscription sync reads its stores from it. */
    @JvmStatic
    fun context(): android.content.Context = AppContextHolder.application

    val remoteConfigStore: DataStore<Preferences> get() = DataStores.remoteConfigStore(AppContextHolder.application)
    val remoteSubConfigStore: DataStore<Preferences> get() = DataStores.remoteSubConfigStore(AppContextHolder.application)
    val remoteAdConfigStore: DataStore<Preferences> get() = DataStores.remoteAdConfigStore(AppContextHolder.application)
}

val SUB_CONFIGURE_KEY: Preferences.Key<String> get() = DataStores.SUB_CONFIGURE_KEY
val HOLIDAY_CONFIGURE_KEY: Preferences.Key<String> get() = DataStores.HOLIDAY_CONFIGURE_KEY
val KEYWORD_JUMP_CONFIGURE_KEY: Preferences.Key<String> get() = DataStores.KEYWORD_JUMP_CONFIGURE_KEY
val AD_FIRST_DAY_CONFIGURE_KEY: Preferences.Key<String> get() = DataStores.AD_FIRST_DAY_CONFIGURE_KEY
val AD_LOYAL_CONFIGURE_KEY: Preferences.Key<String> get() = DataStores.AD_LOYAL_CONFIGURE_KEY

/** DataStore's edit (androidx.datastore.preferences.core.edit). */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    editPreferences(transform)

/** The flow's first element, or null when it ends empty. */
suspend fun <T> Flow<T>.anyElementSuspending(): T? = firstOrNull()

/** Retrofit's raw HTTP response and body, read as properties. */
val Response<*>.raw: okhttp3.Response get() = raw()
val <T> Response<T>.body: T? get() = body()

/** Which flow an analytics event belongs to. */
enum class FlowType {
    COLD_START,
    BUY_FLOW,
}
