/*
 * Renders a calendar widget image off the main path as a Kotlin suspend lambda: the constructor
 * captures every drawing input, create clones them for each new run, and invokeSuspend turns the
 * dp and sp sizes into pixels before handing everything to CalendarRenderer.drawCalendarBitmap.
 * invoke is the entry point used by the coroutine machinery; it always builds a fresh instance
 * through create and then runs invokeSuspend with Unit, so one captured set of inputs can start
 * many runs. The work finishes in one step and returns the Bitmap as the result.
 */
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

    public CalendarRenderLambda(Date date, Size size, float spacing, List holidays, int[] dayColors, Typeface headerTypeface, int[] weekendColors, int[] titleColors, Typeface dayTypeface, float textSize, float lunarTextSize, CalendarPlaceEntity placeEntity, float lunarPaddingTop, int[] borderColors, MutableState bitmapSource, Continuation continuation) {
        // Arity 2 matches Function2, whose first argument is the coroutine scope and whose second
        // is the continuation.
        super(2, continuation);
        this.date = date;
        this.size = size;
        this.spacing = spacing;
        this.holidays = holidays;
        this.dayColors = dayColors;
        this.headerTypeface = headerTypeface;
        this.weekendColors = weekendColors;
        this.titleColors = titleColors;
        this.dayTypeface = dayTypeface;
        this.textSize = textSize;
        this.lunarTextSize = lunarTextSize;
        this.placeEntity = placeEntity;
        this.lunarPaddingTop = lunarPaddingTop;
        this.borderColors = borderColors;
        this.bitmapSource = bitmapSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument obj is not stored; only the continuation differs between the copy and
        // this instance, so each run draws from identical inputs.
        return new CalendarRenderLambda(this.date, this.size, this.spacing, this.holidays, this.dayColors, this.headerTypeface, this.weekendColors, this.titleColors, this.dayTypeface, this.textSize, this.lunarTextSize, this.placeEntity, this.lunarPaddingTop, this.borderColors, this.bitmapSource, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap calendarBitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed into this lambda carries a failure, so rendering never
        // runs after an upstream exception.
        ResultKt.throwIfFailure(obj);

        // Widget width and height are held in dp and must be pixels for the bitmap, so both go
        // through dpToPx before drawing.
        int widthPx = WidgetRenderer.dpToPx((float) this.size.getWidth());
        int heightPx = WidgetRenderer.dpToPx((float) this.size.getHeight());
        // Spacing is read as an sp value, so it scales with the user's font size, unlike the
        // dp-based sizes around it.
        float spacingPx = WidgetRenderer.toPxFromTextUnit(TextUnitKt.getSp(this.spacing));
        Typeface headerTypeface = this.headerTypeface;
        // Calling getClass is a null check: a missing typeface throws NullPointerException here
        // rather than deep inside the renderer.
        headerTypeface.getClass();
        Typeface dayTypeface = this.dayTypeface;
        dayTypeface.getClass();
        // The state is read once per run, so a bitmap set after this line is not seen until the
        // next run.
        Bitmap bitmap = (Bitmap) this.bitmapSource.getValue();
        int textSizePx = WidgetRenderer.dpToPx(this.textSize);
        int lunarTextSizePx = WidgetRenderer.dpToPx(this.lunarTextSize);
        CalendarPlaceEntity calendarPlaceEntity = this.placeEntity;
        int weekItemHeightPx = WidgetRenderer.dpToPx((float) calendarPlaceEntity.getWeekItemHeight());
        int vspacingPx = WidgetRenderer.dpToPx(calendarPlaceEntity.getVspacing());
        LunarShowType lunarShowType = calendarPlaceEntity.getLunarShowType();
        // Two lunar top paddings reach the renderer: this one from the captured sp value, and the
        // next from the place entity in dp.
        float lunarPaddingTopPx = WidgetRenderer.toPxFromTextUnit(TextUnitKt.getSp(this.lunarPaddingTop));
        int entityLunarPaddingTopPx = WidgetRenderer.dpToPx(calendarPlaceEntity.getLunarPaddingTop());
        int[] borderColors = this.borderColors;
        calendarBitmap = CalendarRenderer.drawCalendarBitmap(this.date, widthPx, heightPx, spacingPx, this.holidays, this.dayColors, headerTypeface, this.weekendColors, this.titleColors, dayTypeface, bitmap, textSizePx, lunarTextSizePx, weekItemHeightPx, vspacingPx, lunarShowType, lunarPaddingTopPx, entityLunarPaddingTopPx, borderColors);
        return calendarBitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast is needed because create is declared to return a Continuation.
        return ((CalendarRenderLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
