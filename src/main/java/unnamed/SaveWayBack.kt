/*
 * The save page's way back (the navigate options of its close): case 3 of the merged
 * MultiCaseFunction (a pending grab-bag), moved out. It takes navigation's NavOptionsBuilder;
 * the compiled popUpTo(route) it spelt out field by field (route, id -1, not inclusive, no saved
 * state), whose setters are private, is called as popUpTo(route) (the same four values).
 */
package unnamed

import androidx.navigation.NavOptionsBuilder
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams

class SaveWayBack(val kind: Int, val target: Any?) : (NavOptionsBuilder) -> Unit {

    override operator fun invoke(value: NavOptionsBuilder) {
        val params = target as SaveCompleteParams
        val builder = value as NavOptionsBuilder
        // Pops back to the origin route from params, non-inclusive and without saving
        // state.
        builder.popUpTo(params.origin)
    }
}
