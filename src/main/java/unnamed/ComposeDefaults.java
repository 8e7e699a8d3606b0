package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty (the slot table's "nothing remembered yet" marker) under the name the compiled code reads it by. */
public final class ComposeDefaults {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = Composer.Companion.getEmpty();

    /** foundation-layout's padding(start, top, end, bottom) (dp; the mask's sides stay 0). */
    public static androidx.compose.ui.Modifier paddingEach(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PhotographCalls.padding(modifier, start, top, end, bottom);
    }

    /** padding(horizontal, vertical) with the mask of defaulted sides (0 dp). */
    public static androidx.compose.ui.Modifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int mask) {
        return PhotographCalls.padding(modifier, horizontal, vertical);
    }

    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return PhotographCalls.padding(modifier, horizontal, vertical);
    }

    private ComposeDefaults() {
    }

    /** The advance container place of the editor preview (WidgetPreview.renderPlace): the first commit's drawAdvanceContainer. */
    public static void advanceContainerPlace(com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity place, com.dalsaren.worldroid.widget.entity.widget.other.Size size, java.util.Date date, java.util.Map imageDict, double scale,
                                             com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo placeInfo, java.util.Map holidayMap, androidx.compose.runtime.Composer composer, int changed) {
        AdvanceContainerContentKt.drawAdvanceContainer(place, size, date, imageDict, scale, placeInfo, holidayMap, composer, changed);
    }
}
