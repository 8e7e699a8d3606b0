/*
 * Implements 4x4 float matrix math on raw 16-element arrays, plus a Matrix4 wrapper that compares
 * and hashes by content. Entry 4*i+j weights input component i in output component j, so x maps
 * through indices 0, 4 and 12, y through 1, 5 and 13, and 3, 7 and 15 form the perspective
 * divisor. The companion helpers change arrays in place and do nothing when an array has fewer
 * than 16 entries.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Keeps the array by reference, so the companion helpers can mutate a Matrix4's values directly,
 * and its hash shifts whenever they do.
 */
class Matrix4(
    val values: FloatArray
) {
    companion object {
        fun identity() = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        // Maps a point packed as float bits (x in the high half, y in the low half) through the matrix
        fun Long.transformPointPacked(values: FloatArray): Long {
            if (values.size < 16) return this
            val m00 = values[0];
            val m01 = values[1];
            val m03 = values[3]
            val m10 = values[4];
            val m11 = values[5];
            val m13 = values[7]
            val m30 = values[12];
            val m31 = values[13];
            val m33 = values[15]

            val x = Float.fromBits((this shr 32).toInt())
            val y = Float.fromBits((this and 0xFFFFFFFFL).toInt())

            // den is the reciprocal of the homogeneous w. When w is zero, den is infinite and the
            // coordinates are multiplied by 0 instead, so the point collapses to (0, 0). With 3
            // and 7 at zero and 15 at one, den is 1, so identity leaves (3, 4) as (3, 4).
            val den = 1.0f / (m03 * x + m13 * y + m33)
            val valX = (m00 * x + m10 * y + m30) * if (den.isFinite()) den else 0.0f
            val resY = (m01 * x + m11 * y + m31) * if (den.isFinite()) den else 0.0f

            // y's bits are masked after widening because toLong sign-extends; a negative y such as
            // -1f would otherwise fill the x half with ones.
            return (valX.toRawBits().toLong() shl 32) or (resY.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        // Maps the corners of bounds through the matrix and replaces bounds with the box enclosing them
        fun transformBounds(
            values: FloatArray,
            bounds: Bounds,
        ) {
            if (values.size < 16) return
            val m00 = values[0];
            val m01 = values[1];
            val m03 = values[3]
            val m10 = values[4];
            val m11 = values[5];
            val m13 = values[7]
            val m30 = values[12];
            val m31 = values[13];
            val m33 = values[15]
            // Corners are copied before any edge is overwritten, so the min and max below never
            // mix original and mapped edges.
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom

            fun transform(x: Float, y: Float): Pair<Float, Float> {
                val den = 1.0f / (m03 * x + m13 * y + m33)
                val mappedX = (m00 * x + m10 * y + m30) * if (den.isFinite()) den else 0.0f
                val mappedY = (m01 * x + m11 * y + m31) * if (den.isFinite()) den else 0.0f
                return mappedX to mappedY
            }
            // All four corners are mapped because rotation or perspective can make any of them the
            // extreme. After a 90 degree rotateZ on identity, (x, y) maps to about (-y, x), so
            // bounds 0, 0, 2, 1 become about -1, 0, 0, 2.
            val tl = transform(left, top)
            val tr = transform(right, top)
            val bl = transform(left, bottom)
            val br = transform(right, bottom)
            bounds.left = min(tl.first, min(tr.first, min(bl.first, br.first)))
            bounds.top = min(tl.second, min(tr.second, min(bl.second, br.second)))
            bounds.right = max(tl.first, max(tr.first, max(bl.first, br.first)))
            bounds.bottom = max(tl.second, max(tr.second, max(bl.second, br.second)))
        }

        fun setIdentity(values: FloatArray) {
            if (values.size < 16) return
            values[0] = 1f; values[1] = 0f; values[2] = 0f; values[3] = 0f
            values[4] = 0f; values[5] = 1f; values[6] = 0f; values[7] = 0f
            values[8] = 0f; values[9] = 0f; values[10] = 1f; values[11] = 0f
            values[12] = 0f; values[13] = 0f; values[14] = 0f; values[15] = 1f
        }

        // Translates the matrix in-place
        fun translateInPlace(values: FloatArray, x: Float, y: Float) {
            if (values.size < 16) return
            // New row 3 is x times row 0 plus y times row 1 plus the old row 3, so the shift acts
            // on points before the stored transform. From identity, translating by (5, 2) sets 12
            // to 5 and 13 to 2, mapping (1, 1) to (6, 3).
            val tx = x * values[0] + y * values[4] + 0f * values[8] + values[12]
            val ty = x * values[1] + y * values[5] + 0f * values[9] + values[13]
            val tz = x * values[2] + y * values[6] + 0f * values[10] + values[14]
            val tw = x * values[3] + y * values[7] + 0f * values[11] + values[15]
            values[12] = tx
            values[13] = ty
            values[14] = tz
            values[15] = tw
        }

        // Multiplies this matrix by another in-place
        fun multiplyInPlace(values: FloatArray, other: FloatArray) {
            if (values.size < 16 || other.size < 16) return

            // Both arrays are read fully before any write, because each output entry needs a whole
            // original row and column. This also keeps the result correct when values and other
            // are the same array.
            val a00 = values[0]; val a01 = values[1]; val a02 = values[2]; val a03 = values[3]
            val a10 = values[4]; val a11 = values[5]; val a12 = values[6]; val a13 = values[7]
            val a20 = values[8]; val a21 = values[9]; val a22 = values[10]; val a23 = values[11]
            val a30 = values[12]; val a31 = values[13]; val a32 = values[14]; val a33 = values[15]

            val b00 = other[0]; val b01 = other[1]; val b02 = other[2]; val b03 = other[3]
            val b10 = other[4]; val b11 = other[5]; val b12 = other[6]; val b13 = other[7]
            val b20 = other[8]; val b21 = other[9]; val b22 = other[10]; val b23 = other[11]
            val b30 = other[12]; val b31 = other[13]; val b32 = other[14]; val b33 = other[15]

            // Entry [i][j] is row i of values dotted with column j of other, so points pass
            // through values first and then other.
            values[0] = a00 * b00 + a01 * b10 + a02 * b20 + a03 * b30
            values[1] = a00 * b01 + a01 * b11 + a02 * b21 + a03 * b31
            values[2] = a00 * b02 + a01 * b12 + a02 * b22 + a03 * b32
            values[3] = a00 * b03 + a01 * b13 + a02 * b23 + a03 * b33

            values[4] = a10 * b00 + a11 * b10 + a12 * b20 + a13 * b30
            values[5] = a10 * b01 + a11 * b11 + a12 * b21 + a13 * b31
            values[6] = a10 * b02 + a11 * b12 + a12 * b22 + a13 * b32
            values[7] = a10 * b03 + a11 * b13 + a12 * b23 + a13 * b33

            values[8] = a20 * b00 + a21 * b10 + a22 * b20 + a23 * b30
            values[9] = a20 * b01 + a21 * b11 + a22 * b21 + a23 * b31
            values[10] = a20 * b02 + a21 * b12 + a22 * b22 + a23 * b32
            values[11] = a20 * b03 + a21 * b13 + a22 * b23 + a23 * b33

            values[12] = a30 * b00 + a31 * b10 + a32 * b20 + a33 * b30
            values[13] = a30 * b01 + a31 * b11 + a32 * b21 + a33 * b31
            values[14] = a30 * b02 + a31 * b12 + a32 * b22 + a33 * b32
            values[15] = a30 * b03 + a31 * b13 + a32 * b23 + a33 * b33
        }

        fun rotateZ(values: FloatArray, degrees: Float) {
            if (values.size < 16) return

            // Convert degrees to radians
            val radians = degrees * (Math.PI / 180.0)
            val s = sin(radians).toFloat()
            val c = cos(radians).toFloat()

            // Grab the existing matrix values for the first two columns
            val m00 = values[0]; val m01 = values[1]; val m02 = values[2]; val m03 = values[3]
            val m10 = values[4]; val m11 = values[5]; val m12 = values[6]; val m13 = values[7]

            // Apply the Z-rotation transformation
            // New X-axis (Column 0)
            values[0] = c * m00 + s * m10
            values[1] = c * m01 + s * m11
            values[2] = c * m02 + s * m12
            values[3] = c * m03 + s * m13

            // New Y-axis (Column 1)
            values[4] = -s * m00 + c * m10
            values[5] = -s * m01 + c * m11
            values[6] = -s * m02 + c * m12
            values[7] = -s * m03 + c * m13
            // Z and W columns remain untouched!
        }
    }
    override fun equals(other: Any?): Boolean =
        this === other || (other is Matrix4 && values.contentEquals(other.values))

    override fun hashCode(): Int = values.contentHashCode()

    /**
     * trimIndent, not trimMargin, is used, so each of the four lines keeps its pipe characters at
     * both ends.
     */
    override fun toString(): String {
        return """
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """.trimIndent()
    }
}
