/*
 * Coroutine body that renders a widget's sticker layers into a bitmap, saves it to a temporary
 * file and reports the outcome through a callback. While it runs, it sets the owner view model's
 * loading flow to true, and the finally block resets it to false whether rendering succeeds,
 * yields no bitmap or throws. On success the callback gets true and the Gson JSON of a
 * WidgetAddStickerResult holding the saved file path and the layers serialized as JSON; on failure
 * it gets false and null. create copies all captured values into a new instance for each launch,
 * and invoke runs that copy at once.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.ui.edit.sticker.WidgetAddStickerResult;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StickerCreateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float sizeDp;

    public final StickerViewModel owner;

    public final BigWidget widget;

    public final List layers;

    public final StickerCallback callback;

    public StickerCreateLambda(StickerViewModel owner, float sizeDp, BigWidget widget, List layers, StickerCallback callback, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.sizeDp = sizeDp;
        this.widget = widget;
        this.layers = layers;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StickerCreateLambda(this.owner, this.sizeDp, this.widget, this.layers, this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before any work starts or the loading
        // flag is set.
        ResultChecks.throwIfFailure(result);
        StickerViewModel owner = this.owner;
        MutableStateFlow loadingState = owner.loadingState;
        Boolean loading = Boolean.TRUE;
        loadingState.getClass();
        loadingState.setValue(loading);

        // the loading flag is cleared on every way out
        try {
            int sizePx = WidgetRenderer.dpToPx(this.sizeDp);
            WidgetSizeType sizeType = this.widget.getWidgetEntity().getSizeType();
            float scale = BitmapUtils.scaleFor(sizeType);
            // Renders the layers with the scale for the widget's size type and the pixel size
            // converted from sizeDp; a null bitmap is reported as failure, and the finally block
            // still clears loading.
            Bitmap bitmap = WidgetUtils8.renderStickerBitmap(StickerSavePartsKt.getLastSizePacked(owner), this.layers, scale, sizePx);
            if (bitmap == null) {
                this.callback.invoke(Boolean.FALSE, null);
                return Unit.INSTANCE;
            }

            int width = (int) BitmapUtils.sizeOf(sizeType).getWidth();
            // Scales the bitmap to the size type's width converted from dp to pixels, so the saved
            // image matches the widget's width.
            Bitmap scaled = BitmapUtils.scaleToWidth(bitmap, DensityUtils.dpToPx(WidgetUtils3.getApplication(), width));
            // The millisecond timestamp suffix gives a distinct file name to saves made in
            // different milliseconds.
            String path = BitmapLoader2.saveBitmap(scaled, "sticker_temp_" + System.currentTimeMillis()).toString();
            path.getClass();
            String layersJson = (new Gson()).toJson(this.layers);
            WidgetAddStickerResult stickerResult = new WidgetAddStickerResult(path, layersJson);
            // loading still holds TRUE here, so the callback receives the success flag.
            this.callback.invoke(loading, (new Gson()).toJson(stickerResult));
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.invoke(Boolean.FALSE, null);
        } finally {
            loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((StickerCreateLambda) this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
