/*
 * Fixes ad9's type argument to List<RecommendConfigure> and adds no members.
 */
package unnamed

import com.dalsaren.worldroid.utils.config.RecommendConfigure

class RecommendConfigureListType : ad9<List<RecommendConfigure>>() {
}
