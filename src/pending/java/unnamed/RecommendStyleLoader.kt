/*
 * Decodes a list of recommend configurations from JSON and settles on one RecommendStyle kept in
 * cachedStyle. A style already saved in the DataStore preferences wins. When nothing is saved and
 * memory is empty, it takes the first configuration whose version range covers the app's version
 * code. It then keeps the styles for the device country and draws one by weight. The pick is
 * written to preferences so later launches reuse it.
 */
package unnamed

import com.dalsaren.worldroid.utils.config.RecommendConfigure
import com.dalsaren.worldroid.utils.config.RecommendStyle
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

/**
 * 推荐样式加载器。
 * 解析配置 JSON 并选取推荐样式。
 * 命中样式保存后，下次启动直接复用，不重新随机。
 */
object RecommendStyleLoader {

    /** 当前加载的推荐样式 */
    @Volatile
    var cachedStyle: RecommendStyle? = null
        /**
         * Written only by loadRecommendStyle; volatile so other threads see the latest style.
         */
        private set

    /**
     * 加载推荐样式。
     *
     * @param jsonStr 推荐样式 JSON 配置
     * @return true=样式已加载，false=加载出错
     */
    suspend fun loadRecommendStyle(jsonStr: String): Boolean {
        // Any exception except cancellation becomes false; cancellation is rethrown so the
        // coroutine still stops.
        return try {
            // ── 1. 解析 JSON ──
            val configureList = Gson()
                .decode<List<RecommendConfigure>>(
                    jsonStr, RecommendConfigureListType().type
                )

            // ── 2. 读取缓存样式 ──
            val fPref = ConfigKeys.dataStore(AppContextHolder.get())
            val existingRandomStr =
                LayoutNodes.first(fPref.data).get(ConfigKeys.recommendStyleKey)

            // A saved style replaces whatever is in memory; a style already in memory is never
            // re-drawn.
            if (existingRandomStr != null) {
                // 缓存命中：直接使用，不重新随机
                cachedStyle = Gson().decodeToken(
                    existingRandomStr,
                    ClassToken(RecommendStyle::class.java)
                )
            } else if (cachedStyle == null) {// 无缓存 → 重新随机选取

                // ── 3. 筛选适用 configure ──
                val versionCode = AppVersions
                    .versionCode(AppContextHolder.get().packageName)
                    .toInt()
                // Both bounds are inclusive and the first match wins; with no match, styleList is
                // empty and nothing is picked.
                val validConfigure = configureList.firstOrNull {
                    versionCode >= it.min_version && versionCode <= it.max_version
                }

                // ── 4. 国家/地区匹配 ──
                val tm = AppContextHolder.get()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Uses the SIM country first, then the locale country, then US when both are
                // empty.
                var country = tm.simCountryIso
                if (country.isEmpty()) {
                    country = Locale.getDefault().country
                    if (country.isEmpty()) country = "US"
                }

                val styleList = (validConfigure?.style ?: emptyList())
                    .filter { style ->
                        style.percent > 0 &&
                                ColorTable.matchesCountry(
                                    country, style.country ?: emptyList()
                                ) &&
                                ColorTable.passesFilter(
                                    country, style.filter_ctry
                                )
                    }

                // ── 5. 按权重选取 ──
                val weightSum = styleList.sumOf { it.percent }
                // If no style has positive weight, nothing is chosen, cachedStyle stays as it was,
                // and the call still returns true.
                if (weightSum > 0) {
                    // Example: with percents 30 and 70, weightSum is 100. A rand of 45 becomes 15
                    // after the first style and -55 after the second, so the second style is
                    // chosen; rand 0 to 29 picks the first.
                    var rand = RandomBase.Default.nextInt(weightSum)
                    val selected = styleList.firstOrNull { style ->
                        rand -= style.percent
                        rand < 0
                    } ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
                    // ── 命中后保存 → 下次启动复用 ──
                    val prefs = ConfigKeys.dataStore(
                        AppContextHolder.get()
                    )
                    // The stored JSON is what the cache-hit branch decodes on the next load.
                    BrushEngine.edit(prefs) { preferences ->
                        preferences.set(ConfigKeys.recommendStyleKey, Gson().encode(selected))
                    }
                    cachedStyle = selected
                    // The AB-test event is logged only for a fresh pick with ab_retention set and
                    // a non-blank name.
                    if (validConfigure != null && validConfigure.ab_retention) {
                        val b = selected.name
                        if (!b.isNullOrBlank()) {
                            AppEventHelper.logAbTest("292", b)
                        }
                    }
                }
            }

            cachedStyle?.name

            true

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            false
        }
    }


    /** 默认支持的推荐类型 */
    val supportedTypes = setOf("widget", "theme", "diywall", "diylive")
}
