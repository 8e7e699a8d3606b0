/*
 * Coroutine body for saving stickers. It flags the view model as loading and renders the stickers
 * on the view model's canvas at the widget's aspect ratio. On success it scales the bitmap to the
 * widget width, saves it under a time-based name, and reports TRUE with JSON holding the saved
 * path and the stickers' JSON. A null bitmap or any exception reports FALSE with null. create and
 * invoke follow the coroutine pattern: invoke builds a fresh copy bound to the given continuation
 * and runs invokeSuspend with Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.ui.edit.sticker.WidgetAddStickerResult;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StickerSaveCoroutine extends SuspendTask implements Function2 {
    public final StickerEditViewModel viewModel;
    public final float size;
    public final BigWidget widget;
    public final List stickers;
    public final ResultCallback callback;

    public StickerSaveCoroutine(StickerEditViewModel viewModel, float size, BigWidget widget, List stickers, ResultCallback callback, ContinuationImpl continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.size = size;
        this.widget = widget;
        this.stickers = stickers;
        this.callback = callback;
    }

    @Override
    public final ContinuationImpl create(Object value, ContinuationImpl continuation) {
        // Each start gets its own instance tied to the new continuation. The value argument is not
        // used.
        StickerSaveCoroutine coroutine = new StickerSaveCoroutine(this.viewModel, this.size, this.widget, this.stickers, this.callback, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        StickerSaveCoroutine coroutine = (StickerSaveCoroutine) this.create((CoroutineScope) obj, (ContinuationImpl) obj1);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        List stickers = this.stickers;

        ResultCallback callback = this.callback;

        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        Results.throwOnFailure(value);
        StickerEditViewModel viewModel = this.viewModel;
        FlowState loading = viewModel.loading;
        Boolean loadingValue = Boolean.TRUE;

        loading.getClass();
        // Passes TRUE into the loading state before rendering. The finally block passes FALSE on
        // every exit, including exceptions.
        loading.compareAndUpdate(null, loadingValue);
        try {
            // The float size is rounded to whole pixels, so 120.6 becomes 121.
            int pixelSize = AdStringUtil.roundToInt(this.size);
            SizeType sizeType = this.widget.getWidgetEntity().getSizeType();
            float ratio = SizeTypes.aspectRatio(sizeType);
            Bitmap savedBitmap = AlbumPlacer.renderStickers(viewModel.stickerCanvas, stickers, ratio, pixelSize);
            // Rendering that yields no bitmap counts as a failure without throwing.
            if (savedBitmap == null) {
                callback.invoke(Boolean.FALSE, null);
            } else {
                float widthPx = SizeTypes.dimensions(sizeType).getWidth();
                String path = CryptoUtil.saveBitmap(
                        BitmapUtils.scaleToWidth(savedBitmap, BitmapUtils.dpToPx((int) widthPx, AppContextHolder.getContext())),
                        "sticker_temp_" + System.currentTimeMillis()).toString();
                path.getClass();
                JsonParser parser = new JsonParser();
                String stickersJson = parser.toJson(stickers);
                WidgetAddStickerResult result = new WidgetAddStickerResult(path, stickersJson);
                JsonParser parser2 = new JsonParser();
                String resultJson = parser2.toJson(result);
                // loadingValue is the TRUE object, reused here as the success flag.
                callback.invoke(loadingValue, resultJson);
            }
        } catch (Exception exception) {
            // Any Exception is logged and reported as a failure, so the caller always gets one
            // callback.
            exception.printStackTrace();
            callback.invoke(Boolean.FALSE, null);
        } finally {
            Boolean loadingFalse = Boolean.FALSE;
            loading.getClass();
            loading.compareAndUpdate(null, loadingFalse);
        }
        return Unit.INSTANCE;
    }
}
