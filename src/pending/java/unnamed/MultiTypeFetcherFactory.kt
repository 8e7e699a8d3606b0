/*
 * Picks an extractor for image data by type, which fixes both the class the data is cast to and
 * the extractor kind; null means this factory does not handle the data. Callers must pass data of
 * the class that type expects, since a mismatched cast throws ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

class MultiTypeFetcherFactory(
    @JvmField val type: Int
) : ExtractorFactory2 {
    override fun createExtractor(data: Any, options: BitmapLoadOptions): Extractor2? {
        // Uri types differ by test: 0 asks BitmapConfigHolder, 3 needs a content scheme and any
        // other unlisted type needs android.resource; types 1, 2, 4 and 5 always return an
        // extractor.
        when (type) {
            0 -> {
                val uri = data as Uri
                if (BitmapConfigHolder.accepts(uri)) {
                    return UriExtractor(uri, options, 0)
                }
            }
            1 -> {
                val bitmap = data as Bitmap
                return ValueExtractor(bitmap, options, 0)
            }
            2 -> {
                val byteBuffer = data as ByteBuffer
                return ValueExtractor(byteBuffer, options, 1)
            }
            3 -> {
                val uri2 = data as Uri
                if (uri2.getScheme() == "content") {
                    return UriExtractor(uri2, options, 1)
                }
            }
            4 -> {
                val drawable = data as Drawable
                return ValueExtractor(drawable, options, 2)
            }
            5 -> {
                val file = data as File
                return FileExtractor(file)
            }
            else -> {
                val uri3 = data as Uri
                if (uri3.getScheme() == "android.resource") {
                    return UriExtractor(uri3, options, 2)
                }
            }
        }
        return null
    }
}
