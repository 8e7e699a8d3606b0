/*
 * Keeps, in each page's analytics map, the route a user came from and an ad source, and later uses
 * them to send the user back. saveOriginAndAdSource carries an origin already saved on the current
 * page forward, so a chain of pages keeps the first origin, while returnToOrigin reads the origin
 * from the previous page.
 */
package unnamed

import androidx.navigation.NavHostController

object OriginRouteHelper {
    
    @JvmStatic
    fun returnToOrigin(screen: NavHostController) {
        val currentPage = screen.previousPage()
        if (currentPage?.analytics()?.get("save_return_to_origin") == true) {
            val saveToRoute = currentPage.analytics().get("save_origin_route") as String?
            val route = saveToRoute ?: "home"
            // When navigateTo returns false, control falls through to navigateHome, so a saved
            // route that cannot be reached still leaves the screen somewhere.
            if (NavHostController.navigateTo(screen, route)) {
                return
            }
        }
        screen.navigateHome()
    }

    @JvmStatic
    fun saveOriginAndAdSource(screen: NavHostController, page: ViewModelPage, adSource: AdPlacement?) {
        val currentPage = screen.currentPage()
        // An origin already set on the target page is never overwritten.
        if (page.analytics().get("save_origin_route") == null) {
            var saveToRoute = currentPage?.analytics()?.get("save_origin_route") as String?
            if (saveToRoute == null) {
                saveToRoute = currentPage?.route?.path ?: "home"
            }
            page.analytics().set(saveToRoute, "save_origin_route")
        }
        if (getSavedAdSource(page) == null) {
            // Only sources with ordinals 8..12 are remembered
            val interstitialSource = currentPage?.let { getSavedAdSource(it) } ?: adSource?.takeIf { 
                it.ordinal >= 8 && it.ordinal <= 12 
            }
            interstitialSource?.let {
                page.analytics().set(it.name, "save_ad_source")
            }
        }
    }

    @JvmStatic
    fun getSavedAdSource(page: ViewModelPage): AdPlacement? {
        val name = page.analytics().get("save_ad_source") as String? ?: return null
        // Only the name is stored, so a saved name whose source has an ordinal outside 8..12 reads
        // back as null.
        return AdPlacement.sources.find { it.name == name && it.ordinal >= 8 && it.ordinal <= 12 }
    }
}
