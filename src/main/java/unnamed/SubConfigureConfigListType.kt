/*
 * Subclassing TypeToken keeps the full List<SubConfigureConfig> type available at runtime.
 */
package unnamed

import com.dalsaren.worldroid.ui.splash.entity.SubConfigureConfig

class SubConfigureConfigListType : TypeToken<List<SubConfigureConfig>>()
