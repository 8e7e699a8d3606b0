package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;

import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Holds two lambdas. The 6-argument constructor gives type 0 and the 7-argument constructor gives
 * type 1.
 */
public final class PlaceRenderer implements Function2 {
    public final int type;
    public final Map data;
    public final Date date;
    public final BasePlace entity;
    public final Map options;
    public final double scale;
    public final Size size;

    public PlaceRenderer(BasePlace basePlace, Size size, Date date, Map data, double scale, Map options) {
        this.type = 0;
        this.entity = basePlace;
        this.size = size;
        this.date = date;
        this.data = data;
        this.scale = scale;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The body runs unless the low two bits equal 2.
                boolean z = (intValue & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    BasePlace basePlace = this.entity;
                    // The null and non-null branches use distinct group keys, so switching between
                    // them replaces the content rather than reusing it.
                    if (basePlace == null) {
                        composerImpl.startReplaceableGroup(1578246786);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceableGroup(1578246787);
                        WidgetUtils2.renderPlace(basePlace, this.size, this.date, this.data, this.scale, this.options, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Type 1 ignores the incoming int and always uses interleaveBits(1). It passes
                // entity on without a null check.
                int flags = ChangedFlags.interleaveBits(1);
                WidgetUtils2.renderPlace(this.entity, this.size, this.date, this.data, this.scale, this.options, composer2, flags);
                return Unit.INSTANCE;
        }
    }

    /** renderPlace under the name the advance container calls it by. */
    public static void drawImageWidget(BasePlace place, Size size, Date date, Map imageDict, double scale,
                                       com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo placeInfo, Map holidayMap, Composer composer, int changed) {
        WidgetPreview.renderPlace(place, size, date, imageDict, scale, placeInfo, holidayMap, composer, changed);
    }

    public PlaceRenderer(BasePlace basePlace, Size size, Date date, Map data, double scale, Map options, int i) {
        this.type = 1;
        this.entity = basePlace;
        this.size = size;
        this.date = date;
        this.data = data;
        this.scale = scale;
        this.options = options;
    }
}
