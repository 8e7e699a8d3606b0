/*
 * A coroutine body that renders a widget image from a date, an event list, grid columns, a
 * typeface, a font size, colors and a decay ratio by calling WidgetRenderer.render. All inputs are
 * captured at construction. create copies them into a fresh job for a new continuation, and invoke
 * runs that copy straight through invokeSuspend, which returns the render result directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TypefaceRenderJob extends SuspendLambda implements Function2 {
    public final Date $date;
    public final List $events;
    public final float $fontSize;
    public final int[] $gridColumns;
    public final Size $size;
    public final Typeface $typeface;
    public final int[] $widgetColorsArgb;
    public final float $widgetDecayRatio;
    public final MutableState $widgetImageBitmap$delegate;

    public TypefaceRenderJob(Date date, Size size, List list, int[] gridColumns, Typeface typeface, float fontSize, int[] widgetColorsArgb, float widgetDecayRatio, MutableState mutableState, ContinuationImpl continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.$date = date;
        this.$size = size;
        this.$events = list;
        this.$gridColumns = gridColumns;
        this.$typeface = typeface;
        this.$fontSize = fontSize;
        this.$widgetColorsArgb = widgetColorsArgb;
        this.$widgetDecayRatio = widgetDecayRatio;
        this.$widgetImageBitmap$delegate = mutableState;
    }

    @Override
    public final ContinuationImpl create(Object obj, ContinuationImpl continuation) {
        return new TypefaceRenderJob(this.$date, this.$size, this.$events, this.$gridColumns, this.$typeface, this.$fontSize, this.$widgetColorsArgb, this.$widgetDecayRatio, this.$widgetImageBitmap$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TypefaceRenderJob) create((CoroutineScope) obj, (ContinuationImpl) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Size size = this.$size;
        int width = AdStringUtil.roundToInt((float) size.getWidth());
        int height = AdStringUtil.roundToInt((float) size.getHeight());
        Typeface typeface = this.$typeface;
        // getClass() here only forces a NullPointerException when no typeface was supplied, before
        // any rendering work starts.
        typeface.getClass();
        float floatValue = AdStringUtil.toFloatValue(TextUnitUtil.toTextUnit(4294967296L, this.$fontSize));
        // The bitmap is read from the state when the job runs, not when the job was built, so the
        // state's latest value is the one rendered.
        Bitmap bitmap = (Bitmap) this.$widgetImageBitmap$delegate.getValue();
        // The decay ratio is passed on as a rounded int, unlike the font size, which goes through
        // a text-unit conversion first.
        return WidgetRenderer.render(this.$date, width, height, this.$events, this.$gridColumns, typeface, floatValue, this.$widgetColorsArgb, bitmap, AdStringUtil.roundToInt(this.$widgetDecayRatio));
    }
}
