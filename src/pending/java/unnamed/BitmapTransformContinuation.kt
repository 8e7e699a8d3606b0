/*
 * Turns a loaded image result into one whose drawable is a BitmapDrawable. It reuses the existing
 * bitmap when its config is in the supported set and otherwise redraws the drawable with the
 * requested config, size and scale. The new result keeps the input's sampled flag, data source and
 * cache key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

suspend fun BitmapTransformContinuation(
    scope: CoroutineScope,
    loader: ImageLoaderEngine?,
    input: ImageResult,
    options: BitmapLoadOptions,
    filters: List<Filter?>,
    transformer: LoaderOptions,
    contextHolder: ImageRequest
): ImageResult? {
    val drawable = input.drawable
    val bitmap = if (drawable is BitmapDrawable) {
        val bmp = drawable.getBitmap()
        // A bitmap with no config is checked as ARGB_8888.
        val config = bmp.config ?: Bitmap.Config.ARGB_8888
        if (!ArrayUtils.isOneOf(config, BitmapConfigHolder.supportedConfigs))
            Flows.convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
        else bmp
    } else {
        Flows.convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
    }

    // any entry ends the transform: a non-null one is reported as an error, a null one throws
    for (filter in filters) {
        if (filter != null) {
            ErrorHelper.fail()
            return null
        }
        throw NullPointerException()
    }

    val displayDrawable = BitmapDrawable(contextHolder.context.getResources(), bitmap)
    return ImageResult(displayDrawable, input.isSampled, input.dataSource, input.cacheKey)
}
