/*
 * Composable content lambda that draws one place widget from captured fields. The constructor used
 * fixes type. The six-argument one gives type 0, which honours Compose skipping and draws nothing
 * when place is null. The seven-argument one gives type 1, which always calls renderPlace.
 * drawImageWidget is a static pass-through to WidgetPreview.renderPlace that adds a placeInfo
 * argument.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;

import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PlaceRenderer implements Function2 {
    public final int type;
    public final Map imageDict;
    public final Date date;
    public final BasePlace place;
    public final Map holidayMap;
    public final double scale;
    public final Size size;

    public PlaceRenderer(BasePlace place, Size size, Date date, Map imageDict, double scale, Map holidayMap) {
        this.type = 0;
        this.place = place;
        this.size = size;
        this.date = date;
        this.imageDict = imageDict;
        this.scale = scale;
        this.holidayMap = holidayMap;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // shouldRun is false only when the low two bits of the changed int equal 2; for
                // example 2 gives false, while 0, 1 or 3 give true. shouldExecute then decides
                // together with bit 0.
                boolean shouldRun = (intValue & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, intValue & 1)) {
                    BasePlace basePlace = this.place;
                    if (basePlace == null) {
                        // Each branch uses its own group key, so the composer can tell the empty
                        // branch from the drawing branch when place switches between null and
                        // non-null.
                        composerImpl.startReplaceableGroup(1578246786);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceableGroup(1578246787);
                        // The caller's changed bits are not passed on; renderPlace receives 0.
                        WidgetUtils2.renderPlace(basePlace, this.size, this.date, this.imageDict, this.scale, this.holidayMap, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // When the body is skipped, the composer keeps what was emitted last time for
                    // this group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Type 1 ignores the incoming int and always uses interleaveBits(1). It passes
                // place on without a null check.
                int flags = ChangedFlags.interleaveBits(1);
                WidgetUtils2.renderPlace(this.place, this.size, this.date, this.imageDict, this.scale, this.holidayMap, composer2, flags);
                return Unit.INSTANCE;
        }
    }

    /** renderPlace under the name the advance container calls it by. */
    public static void drawImageWidget(BasePlace place, Size size, Date date, Map imageDict, double scale,
                                       com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo placeInfo, Map holidayMap, Composer composer, int changed) {
        WidgetPreview.renderPlace(place, size, date, imageDict, scale, placeInfo, holidayMap, composer, changed);
    }

    /**
     * The trailing int is not stored; calling this overload is what selects type 1.
     */
    public PlaceRenderer(BasePlace place, Size size, Date date, Map imageDict, double scale, Map holidayMap, int i) {
        this.type = 1;
        this.place = place;
        this.size = size;
        this.date = date;
        this.imageDict = imageDict;
        this.scale = scale;
        this.holidayMap = holidayMap;
    }
}
