/*
 * Fixes TypeToken's type argument to List<RecommendConfigure> and adds no members.
 */
package unnamed

import com.dalsaren.worldroid.utils.config.RecommendConfigure

class RecommendConfigureListType : TypeToken<List<RecommendConfigure>>() {
}
