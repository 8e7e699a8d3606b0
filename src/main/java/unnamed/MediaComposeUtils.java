/*
 * Static entry points that pass a string resource id, or a bubbles place, straight on to Compose's
 * stringResource or to EditorPlaceViews.bubblesPlace. The string lookups add a fixed changed value
 * of 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose UI's stringResource under the names the compiled screens call. */
public final class MediaComposeUtils {
    /**
     * Both string lookups make the same call, reading the resource through the given composer, so
     * they must run inside a composition.
     */
    public static String getStringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    private MediaComposeUtils() {
    }

    /** The bubbles place in the editor preview (WidgetPreview.renderPlace; written: EditorPlaceViews.bubblesPlace). */
    public static void bubblesPlace(com.dalsaren.worldroid.widget.entity.widget.place.BubblesPlaceEntity place, com.dalsaren.worldroid.widget.entity.widget.other.Size size, java.util.Map imageDict, double scale, com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo placeInfo, androidx.compose.runtime.Composer composer, int changed) {
        // Every argument goes through unchanged, including the caller's changed bits, rather than
        // the fixed 0 the string lookups pass.
        EditorPlaceViews.bubblesPlace(place, size, imageDict, scale, placeInfo, composer, changed);
    }
}
