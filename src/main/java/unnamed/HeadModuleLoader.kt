/*
 * Fills the view model's header state from the synced user info and from remote config cached as a
 * JSON array of modules. It copies the avatar and nickname first, then reads the stored config
 * once, parses it and picks the title and head modules by id. loadingState ends false after
 * success, after a caught parse exception and when the JSON is null or empty.
 */
package unnamed

import unnamed.Gson
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.flow.first

/**
 * 加载头部模块信息
 */
internal suspend fun ThemeResourceViewModel.loadHeadModules() {
    // 获取用户信息
    val userInfoValue = UserInfoSync.userInfoState.value
    userInfo = userInfoValue
    userInfoValue?.apply {
        // 初始化默认值
        thumbnailState.value = avatar
        coverState.value = nickname
    }


    // 读取配置
    val prefs = DataStores.remoteConfigStore(AppContextHolder.getApplication()).data.first()
    // first() suspends until the store emits and takes only that snapshot, so later config changes
    // are not picked up here.
    val json = prefs[DataStores.RESOURCES_KEY]
    if (!json.isNullOrEmpty()) {
        try {
            // If id 455 is missing or its module list is empty, resourcesState and resourceState
            // keep their earlier values.
            val allModules = Gson().fromJson(json, Array<GeniusResp.GeniusRespItem>::class.java)

            // 查找标题模块
            titleState.value = allModules.find { it.id == 525L }?.basic_modules

            // 查找头部模块
            allModules.find { it.id == 455L }?.basic_modules
                ?.takeIf { it.isNotEmpty() }
                ?.let { modules ->
                    // 加载外观模块
                    resourcesState.value = modules.find { it.type == "headAppearance" }?.resources

                    // 加载表情模块
                    resourceState.value = modules.find { it.type == "headExpression" }?.resources
                }
            loadingState.value = false
        } catch (e: Exception) {
            e.printStackTrace()
            loadingState.value = false
        }
    } else {
        loadingState.value = false
    }
}
