package unnamed

import com.dalsaren.worldroid.ui.splash.entity.SubKzConfig
import com.dalsaren.worldroid.utils.config.KeywordJumpRule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import com.dalsaren.worldroid.ui.splash.entity.SubConfigureConfig

/**
 * The remote config in memory, as RemoteConfigLoader left it: the subscription switches (sub_kz),
 * the subscription timers (sub_configure) and the keyword jump rules; loadedState turns true once
 * a load has ended, whatever its outcome.
 */
object AdConfigCache {
    @JvmStatic
    @Volatile
    var subKzConfig: SubKzConfig? = null

    @JvmStatic
    @Volatile
    var subConfigList: List<SubConfigureConfig> = emptyList()

    /** subConfigList as the splash reads it. */
    @JvmStatic
    var subList: List<SubConfigureConfig>
        get() = subConfigList
        set(value) {
            subConfigList = value
        }

    @Volatile
    private var keywordJumpRules: Map<String, KeywordJumpRule> = emptyMap()

    @JvmField
    val loadedState = MutableStateFlow(false)

    /** Keeps the keyword jump rules of a keyword_jump_configure JSON object (keyword to rule); bad JSON keeps none. */
    @JvmStatic
    fun saveKeywordJump(json: String) {
        keywordJumpRules = runCatching {
            Gson().fromJson<Map<String, KeywordJumpRule>>(json, object : TypeToken<LinkedHashMap<String, KeywordJumpRule>>() {}.type)
        }.getOrNull() ?: emptyMap()
    }

    /** The jump rule for a keyword (an install's campaign keyword), or null. */
    @JvmStatic
    fun getRule(keyword: String?): KeywordJumpRule? = keyword?.let { keywordJumpRules[it] }

    /** The app's version name, which config answers are chosen for. */
    @JvmStatic
    fun versionName(): String {
        val app = AppContextHolder.application
        return runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull() ?: ""
    }
}
