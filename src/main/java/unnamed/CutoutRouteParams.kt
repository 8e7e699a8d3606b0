// Written for the cutout_enter route (not a first-commit file): the {data} the route parses (CutoutParams, which
// the DIY editor builds) and the element type a finished cutout goes back to the DIY editor as.
package unnamed

import android.net.Uri
import com.google.gson.Gson

/** The kind of DIY element a cutout was started for; CutoutScreen hands it back as cutout_enter_type. */
enum class DiyElementType { NONE, DIY_STICKER }

/**
 * cutout_enter/{data}: the picture to cut out (a content:// or file:// URI or a path), the element type it was
 * started for, the DIY wallpaper's id and the new element's id; the options cutout_operation is opened with
 * (CoroutineTask2 case 23) and the title the screen shows (ThemePreviewContent's kind 1 read it as name).
 * Its string form is the route's URL-encoded JSON.
 */
data class CutoutParams(
    val source: String? = null,
    val enterType: DiyElementType = DiyElementType.NONE,
    val diyId: String? = null,
    val elementId: String? = null,
    val options: String? = null,
    @JvmField val name: String? = null,
) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}

/** cutout_operation/{data}: the picture to cut out by hand or place (PlaceEditable(source, options) / CutoutOperation()). */
data class AdapterParams(val source: String? = null, val options: String? = null) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}
