/*
 * The save page's way back (the navigate options of its close): case 3 of the merged
 * MultiCaseFunction (a pending grab-bag), moved out. RouteBuilder is navigation's NavOptionsBuilder;
 * the compiled popUpTo(route) it spelt out field by field (route, id -1, not inclusive, no saved
 * state), whose setters are private, is called as popUpTo(route) (the same four values).
 */
package unnamed

import androidx.navigation.NavOptionsBuilder
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams

typealias RouteBuilder = NavOptionsBuilder

class SaveWayBack(val kind: Int, val target: Any?) : (RouteBuilder) -> Unit {

    override operator fun invoke(value: RouteBuilder) {
        val params = target as SaveCompleteParams
        val builder = value as RouteBuilder
        // Pops back to the origin route from params, non-inclusive and without saving
        // state.
        builder.popUpTo(params.origin)
    }
}
