// Written for the cutout_enter route (not a first-commit file): the {data} the route parses (CutoutParams, which
// the DIY editor builds as WallpaperEntry) and the element type a finished cutout goes back to the DIY editor as.
package unnamed

import android.net.Uri
import com.google.gson.Gson

/** The kind of DIY element a cutout was started for; CutoutScreen hands it back as cutout_enter_type. */
enum class DiyElementType { NONE, DIY_STICKER }

/**
 * cutout_enter/{data}: the picture to cut out (a content:// or file:// URI or a path), the element type it was
 * started for, the DIY wallpaper's id and the new element's id. Its string form is the route's URL-encoded JSON.
 */
data class CutoutParams(
    val source: String? = null,
    val enterType: DiyElementType = DiyElementType.NONE,
    val diyId: String? = null,
    val elementId: String? = null,
) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}

typealias WallpaperEntry = CutoutParams
