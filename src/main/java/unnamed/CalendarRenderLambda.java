package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Coroutine body that renders the calendar bitmap from values captured at construction. It never
 * suspends and returns the bitmap as its result.
 */
public final class CalendarRenderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Date date;
    public final Size size;
    public final float spacing;
    public final List holidays;
    public final int[] dayColors;
    public final Typeface headerTypeface;
    public final int[] weekendColors;
    public final int[] titleColors;
    public final Typeface dayTypeface;
    public final float textSize;
    public final float lunarTextSize;
    public final CalendarPlaceEntity placeEntity;
    public final float lunarPaddingTop;
    public final int[] borderColors;
    public final MutableState bitmapSource;

    public CalendarRenderLambda(Date date, Size size, float f, List list, int[] iArr, Typeface typeface, int[] iArr2, int[] iArr3, Typeface typeface2, float f2, float f3, CalendarPlaceEntity calendarPlaceEntity, float f4, int[] iArr4, MutableState mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.date = date;
        this.size = size;
        this.spacing = f;
        this.holidays = list;
        this.dayColors = iArr;
        this.headerTypeface = typeface;
        this.weekendColors = iArr2;
        this.titleColors = iArr3;
        this.dayTypeface = typeface2;
        this.textSize = f2;
        this.lunarTextSize = f3;
        this.placeEntity = calendarPlaceEntity;
        this.lunarPaddingTop = f4;
        this.borderColors = iArr4;
        this.bitmapSource = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same captured values, bound to the given continuation,
        // so each run starts from a clean state.
        return new CalendarRenderLambda(this.date, this.size, this.spacing, this.holidays, this.dayColors, this.headerTypeface, this.weekendColors, this.titleColors, this.dayTypeface, this.textSize, this.lunarTextSize, this.placeEntity, this.lunarPaddingTop, this.borderColors, this.bitmapSource, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap calendarBitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, before any drawing begins.
        ResultKt.throwIfFailure(obj);

        int dpToPx = WidgetRenderer.dpToPx((float) this.size.getWidth());
        int dpToPx2 = WidgetRenderer.dpToPx((float) this.size.getHeight());
        // Spacing is packed with the same constant as lunarPaddingTop below, then converted to
        // pixels.
        float pxFromTextUnit = WidgetRenderer.toPxFromTextUnit(TextUnitKt.getSp(this.spacing));
        Typeface headerTypeface = this.headerTypeface;
        // Fails fast with a NullPointerException if either typeface is null, before any drawing
        // work starts.
        headerTypeface.getClass();
        Typeface dayTypeface = this.dayTypeface;
        dayTypeface.getClass();
        // Reads the holder's current value on each run, so the latest bitmap at render time is
        // passed on.
        Bitmap bitmap = (Bitmap) this.bitmapSource.getValue();
        int dpToPx3 = WidgetRenderer.dpToPx(this.textSize);
        int dpToPx4 = WidgetRenderer.dpToPx(this.lunarTextSize);
        CalendarPlaceEntity calendarPlaceEntity = this.placeEntity;
        int dpToPx5 = WidgetRenderer.dpToPx((float) calendarPlaceEntity.getWeekItemHeight());
        int dpToPx6 = WidgetRenderer.dpToPx(calendarPlaceEntity.getVspacing());
        LunarShowType lunarShowType = calendarPlaceEntity.getLunarShowType();
        // The captured lunarPaddingTop becomes a text-unit pixel value, while the entity's own
        // lunarPaddingTop is converted from dp below. Both are passed on.
        float pxFromTextUnit2 = WidgetRenderer.toPxFromTextUnit(TextUnitKt.getSp(this.lunarPaddingTop));
        int dpToPx7 = WidgetRenderer.dpToPx(calendarPlaceEntity.getLunarPaddingTop());
        int[] borderColors = this.borderColors;
        calendarBitmap = CalendarRenderer.drawCalendarBitmap(this.date, dpToPx, dpToPx2, pxFromTextUnit, this.holidays, this.dayColors, headerTypeface, this.weekendColors, this.titleColors, dayTypeface, bitmap, dpToPx3, dpToPx4, dpToPx5, dpToPx6, lunarShowType, pxFromTextUnit2, dpToPx7, borderColors);
        return calendarBitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for this call and runs it at once with Unit as the resumed value.
        return ((CalendarRenderLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
