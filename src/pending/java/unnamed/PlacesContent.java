/*
 * Composable content lambda that emits one PlaceItem for each place in the holder's list, passing
 * each the same size, date, value maps and factor. The two kind branches run identical code, so
 * the kind passed in does not change the output.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PlacesContent implements Function2 {
    public final int kind;
    public final BitmapHolder holder;
    public final Size size;
    public final Date date;
    public final Map values;
    public final double factor;
    public final Map extras;

    public PlacesContent(BitmapHolder bitmapHolder, Size size, Date date, Map values, double factor, Map extras, int kind) {
        this.kind = kind;
        this.holder = bitmapHolder;
        this.size = size;
        this.date = date;
        this.values = values;
        this.factor = factor;
        this.extras = extras;
    }

    /**
     * obj is the Composer and obj2 the packed changed flags; each cast fails at run time if
     * another type arrives.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        BitmapHolder bitmapHolder = this.holder;
        boolean z = false;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // z becomes true unless the low two bits are exactly 2, and shouldExecute receives
                // bit 0 alongside it. Example: flags 2 leave z false, while 0, 1 or 3 set it.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, z)) {
                    // The holder's value is read at composition time and cast to a List of
                    // BasePlace, so the items follow whatever list it holds at that moment.
                    Iterator it = ((List) bitmapHolder.value).iterator();
                    while (it.hasNext()) {
                        UserCityPickerKt.PlaceItem((BasePlace) it.next(), this.size, this.date, this.values, this.factor, this.extras, composerImpl, 0);
                    }
                } else {
                    // When the body does not execute, the group is skipped instead of emitting
                    // items.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                int changedBit2 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(changedBit2, z)) {
                    Iterator it2 = ((List) bitmapHolder.value).iterator();
                    while (it2.hasNext()) {
                        UserCityPickerKt.PlaceItem((BasePlace) it2.next(), this.size, this.date, this.values, this.factor, this.extras, composerImpl2, 0);
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
