/*
 * Success case of MaskResult that carries the mask bitmap; equality and hashCode depend only on
 * that bitmap, using Bitmap's own equals and hashCode.
 */
package unnamed

import android.graphics.Bitmap

class MaskResultSuccess(
    val maskBitmap: Bitmap,
) : MaskResult() {

    override fun toString(): String {
        return "Success(maskBitmap=$maskBitmap)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskResultSuccess) return false
        if (maskBitmap != other.maskBitmap) return false
        return true
    }

    override fun hashCode(): Int {
        return maskBitmap.hashCode()
    }
}
