/*
 * Coroutine body that lays out one text place. It writes the entity's scaled size and origin into
 * shared Compose state, converts the font, box and padding values to pixels, renders the text into
 * a bitmap and stores it. When a bitmap exists and CarouselIndexWrapper.matches accepts the
 * current size, the size is replaced by the bitmap's measured dp dimensions and the position is
 * recomputed against the scaled container using the entity's alignment. invoke builds a fresh copy
 * through create for each run, but every copy writes to the same three MutableState objects it was
 * given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.dalsaren.worldroid.widget.entity.widget.other.Point;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity;
import com.dalsaren.worldroid.widget.ext.OffsetExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextPlaceDrawer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextPlaceEntity entity;
    public final double scale;
    public final String text;
    public final float fontSize;
    public final List spans;
    public final Typeface typeface;
    public final Size boxSize;
    public final float paddingX;
    public final float paddingY;
    public final int horizontalAlign;
    public final int verticalAlign;
    public final Size containerSize;
    /**
     * First receives the entity's scaled original size; the measuring step may later overwrite it
     * with the rendered bitmap's size in dp.
     */
    public final MutableState sizeState;
    /**
     * First receives the scaled origin; the measuring step reads it back and may replace it with a
     * recomputed offset.
     */
    public final MutableState positionState;
    /**
     * Holds the rendered bitmap, and a non-null value here is required before the size and
     * position are measured again.
     */
    public final MutableState bitmapState;

    public TextPlaceDrawer(
            TextPlaceEntity entity,
            double scale,
            String text,
            float fontSize,
            List spans,
            Typeface typeface,
            Size boxSize,
            float paddingX,
            float paddingY,
            int horizontalAlign,
            int verticalAlign,
            Size containerSize,
            MutableState sizeState,
            MutableState positionState,
            MutableState bitmapState,
            Continuation continuation
    ) {
        // Arity 2 matches the two arguments of invoke, the scope and the completion continuation.
        super(2, continuation);
        this.entity = entity;
        this.scale = scale;
        this.text = text;
        this.fontSize = fontSize;
        this.spans = spans;
        this.typeface = typeface;
        this.boxSize = boxSize;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
        this.containerSize = containerSize;
        this.sizeState = sizeState;
        this.positionState = positionState;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TextPlaceDrawer(
                this.entity,
                this.scale,
                this.text,
                this.fontSize,
                this.spans,
                this.typeface,
                this.boxSize,
                this.paddingX,
                this.paddingY,
                this.horizontalAlign,
                this.verticalAlign,
                this.containerSize,
                this.sizeState,
                this.positionState,
                this.bitmapState,
                completion
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(result);
        // Size and position are published before rendering, so observers see the scaled entity
        // geometry even when no bitmap ends up in state.
        Size scaledSize = this.entity.getOriginalSize().scaled(this.scale);
        this.sizeState.setValue(scaledSize);
        Point scaledOrigin = this.entity.getOrigin().scaled(this.scale);
        this.positionState.setValue(scaledOrigin);
        // Font size is treated as sp and converted to pixels; the box goes through dpToPx instead,
        // while padding uses the same sp conversion as the font.
        float fontSize = WidgetRenderer.toPxFromTextUnit(TextUnitKt.getSp(this.fontSize));
        Typeface typeface = this.typeface;
        // getClass() is called only for its NullPointerException, so the run stops here if no
        // typeface was supplied.
        typeface.getClass();
        int boxWidth = WidgetRenderer.dpToPx((float) this.boxSize.getWidth());
        int boxHeight = WidgetRenderer.dpToPx((float) this.boxSize.getHeight());
        float paddingX = WidgetRenderer.toPxFromTextUnit(TextUnitKt.getSp(this.paddingX));
        float paddingY = WidgetRenderer.toPxFromTextUnit(TextUnitKt.getSp(this.paddingY));
        Bitmap bitmap = WidgetRenderer.renderTextBitmap(text,
                fontSize,
                this.spans,
                typeface,
                boxWidth,
                boxHeight,
                paddingX,
                paddingY,
                horizontalAlign,
                verticalAlign,
                verticalAlign);
        this.bitmapState.setValue(bitmap);
        // The bitmap is read back from the state, not from the local variable; when it is null,
        // the scaled size and origin set above stay in place.
        if ((Bitmap) this.bitmapState.getValue() != null) {
            Size currentSize = (Size) this.sizeState.getValue();
            // The measuring step runs only when CarouselIndexWrapper.matches returns true for the
            // size currently held in state.
            if (CarouselIndexWrapper.matches(Size.Companion, currentSize)) {
                Bitmap widthSource = (Bitmap) this.bitmapState.getValue();
                widthSource.getClass();
                // Pixel dimensions are converted back to dp, the unit that boxSize is converted
                // from above.
                double width = WidgetRenderer.pxToDp(widthSource.getWidth());
                Bitmap heightSource = (Bitmap) this.bitmapState.getValue();
                heightSource.getClass();
                double height = WidgetRenderer.pxToDp(heightSource.getHeight());
                Size measuredSize = new Size(width, height);
                this.sizeState.setValue(measuredSize);
                // The offset uses the container scaled by the same factor as the entity, the
                // origin written earlier and the size stored just before, so the two setValue
                // calls must keep this order.
                this.positionState.setValue(OffsetExtKt.calculateOffset(this.containerSize.scaled(this.scale),
                        (Point) this.positionState.getValue(),
                        (Size) this.sizeState.getValue(),
                        this.entity.getAlignment()));
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Casting the first argument throws ClassCastException for anything other than a
        // CoroutineScope; the copy is then run once with Unit as its resume value.
        return ((TextPlaceDrawer) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
