package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * kotlin.ResultKt.throwOnFailure (rethrows a failed Result's exception) under the names the compiled
 * coroutines call; and loadSampledBitmap, the app's picture loader.
 */
public final class ResultUtils {
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed Result's raw value (what a compiled coroutine's invokeSuspend is resumed with on a failure). */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlin's lazy(), as OfferCodeClaimer builds its service. */
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /**
     * The picture at uri decoded at the largest power-of-two reduction that still covers width x
     * height; null when it cannot be read.
     */
    public static Bitmap loadSampledBitmap(Uri uri, Context context, int width, int height) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs block(type, announced) in scope for each of types that GeniusResourceRepo announces (its
     * modules of that kind arrived), as long as the scope lives (the sticker model's STICKER status).
     */
    public static kotlinx.coroutines.Job launchAll(kotlinx.coroutines.CoroutineScope scope, ModuleType[] types,
            kotlin.jvm.functions.Function2<? super ModuleType, ? super java.util.Set<? extends ModuleType>, Unit> block) {
        return StickerViewModelPartsKt.launchAll(scope, types, (type, announced) -> block.invoke(type, announced));
    }

    private ResultUtils() {
    }
}
