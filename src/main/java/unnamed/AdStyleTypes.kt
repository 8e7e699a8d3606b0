package unnamed

import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle

/** The screens an interstitial ("cp") ad can show on: on a screen, or when entering it. */
enum class EntryType { HOME, THEME, WALL, ENTER_HOME, ENTER_THEME, ENTER_WALL, ENTER_SEARCH, SEARCH }

/** The native-ad slots an ad style switches on and styles (its *_switch / *_type pairs). */
enum class AdPlacement { HOME, THEME_LIST, THEME_RESOURCE, APPLY_THEME, WALL_LIST, WIDGET_EDIT, SETTING, OTHER, SEARCH_LIST, SAVE_WIDGET, SAVE_THEME, SAVE_DIYWALL, SAVE_DIYLIVE }

/** Whether a slot shows a native ad, and in which of the style's layouts. */
data class AdShow(val enabled: Boolean, val showStyle: String?)

object AdShowResolver {
    /** The slot's switch and layout type from the ad style; no style or a switch that is off shows none. */
    @JvmStatic
    fun resolve(style: AdStyle?, position: AdPlacement): AdShow {
        if (style == null) return AdShow(false, null)
        val (on, type) = when (position) {
            AdPlacement.HOME -> style.homelist_switch to style.homelist_type
            AdPlacement.THEME_LIST -> style.themelist_switch to style.themelist_type
            AdPlacement.THEME_RESOURCE -> style.themeresource_switch to style.themeresource_type
            AdPlacement.APPLY_THEME -> style.applytheme_switch to style.applytheme_type
            AdPlacement.WALL_LIST -> style.walllist_switch to style.walllist_type
            AdPlacement.WIDGET_EDIT -> style.widgetedit_switch to style.widgetedit_type
            AdPlacement.SETTING -> style.setting_switch to style.setting_type
            AdPlacement.OTHER -> style.other_switch to style.other_type
            AdPlacement.SEARCH_LIST -> style.searchlist_switch to style.searchlist_type
            AdPlacement.SAVE_WIDGET -> style.save_widget_switch to style.save_widget_type
            AdPlacement.SAVE_THEME -> style.save_theme_switch to style.save_theme_type
            AdPlacement.SAVE_DIYWALL -> style.save_diywall_switch to style.save_diywall_type
            AdPlacement.SAVE_DIYLIVE -> style.save_diylive_switch to style.save_diylive_type
        }
        return if (on == true) AdShow(true, type) else AdShow(false, null)
    }
}

/** Country rules of the ad styles. */
object ArrayUtils {
    /** Whether the style's country list takes this country ("ALL" takes every one), ignoring case. */
    @JvmStatic
    fun containsCountry(country: String, countries: List<String>): Boolean =
        countries.any { it.equals("ALL", true) || it.equals(country, true) }

    /** Whether the country is not among the style's filtered-out countries. */
    @JvmStatic
    fun isNotFiltered(country: String, filter: List<String>?): Boolean =
        filter.isNullOrEmpty() || filter.none { it.trim().equals(country, true) }

    /** The days as a list (pickWorkdayValue's default work days). */
    @JvmStatic
    fun listOf(days: Array<Int>): List<Int> = days.toList()
}

/** Reports an ad-style event with its value through the telemetry. */
object EventReporter {
    @JvmStatic
    fun report(eventId: String, value: String) {
        GapTelemetry.trackEvent(eventId, mapOf("value" to value))
    }
}
