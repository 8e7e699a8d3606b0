/*
 * Pairs a bitmap with an extras map and gives value equality over both; the hash is the bitmap
 * hash times 31 plus the extras hash.
 */
package unnamed

import android.graphics.Bitmap

class BitmapValue(val bitmap: Bitmap, val extras: Map<Any?, Any?>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BitmapValue && bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int = bitmap.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
