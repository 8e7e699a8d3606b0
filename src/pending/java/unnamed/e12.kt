/*
 * Holds five values fixed at construction: sg5.a.X in a, b02.i shared by b, c and d, and the
 * Bitmap.Config from h.b in e, compared by value.
 */
package unnamed

import android.graphics.Bitmap

class e12 {
    val a: ao1
    val b: ao1
    val c: ao1
    val d: ao1
    val e: Bitmap.Config

    init {
        val mainDispatcher: ry3 = sg5.a.X
        val ioDispatcher: b02 = b02.i
        val config: Bitmap.Config = h.b
        a = mainDispatcher
        b = ioDispatcher
        c = b
        d = c
        e = config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is e12) {
            if (a == other.a && b == other.b && c == other.c && d == other.d) {
                val transition = x46.a
                if (transition == transition) {
                    if (e == other.e) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash mixes a to d and e with constant terms (x46's class, go6.AUTOMATIC, two g67.k
        // results, lf0.ENABLED three times), so instances that are equal always hash equally.
        val i = a.hashCode() * 31
        val i1 = (b.hashCode() + i) * 31
        val i2 = (c.hashCode() + i1) * 31
        val i3 = (d.hashCode() + i2) * 31
        val i4 = (x46::class.java.hashCode() + i3) * 31
        val i5 = (go6.AUTOMATIC.hashCode() + i4) * 31
        val k = g67.k(false, g67.k(true, (e.hashCode() + i5) * 31, 31), 923521)
        val lf = lf0.ENABLED
        val i6 = (lf.hashCode() + k) * 31
        val i7 = (lf.hashCode() + i6) * 31
        return lf.hashCode() + i7
    }
}
