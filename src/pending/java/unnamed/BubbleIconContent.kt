/*
 * A composable lambda that builds one box node. The node is sized from size through nw7.l and
 * shaped by BubbleIconContentKt.shape, with a top-start measure policy. Its content is rendered
 * under two provided values, one built from color and one from a text style read through the
 * composer.
 */
package unnamed

import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import kotlin.Unit
import kotlin.jvm.functions.Function2

class BubbleIconContent : Function2<Any?, Any?, Any?> {
    val size: Float
    val color: Long
    val content: p41

    constructor(size: Float, color: Long, content: p41) {
        this.size = size
        this.color = color
        this.content = content
    }

    override fun s(p0: Any?, p1: Any?): Any? {
        val changed = (p1 as Number).toInt()
        // When the low two bits of changed equal 2, shouldCompose is false and the composer may
        // take the b0 branch; changed = 3, for example, always composes.
        val shouldCompose = (changed and 3) != 2
        val force = changed and 1
        val composer = p0 as fp3
        if (composer.Y(force, shouldCompose)) {
            val size = this.size
            val modifier = eo.E(nw7.l(ft5.d, size, 8), BubbleIconContentKt.shape)
            val measurePolicy = s90.c(Alignment.TopStart, false)
            val hash = xd.n(composer)
            val locals = composer.m()
            val materialized = composer.materialize(modifier)
            val nodeFactory = x81.b
            composer.m0()
            // When S is set, the node is created from nodeFactory; otherwise v0 is called and the
            // existing node is kept.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.v0()
            }
            rv.b0(composer, measurePolicy, x81.e)
            rv.b0(composer, locals, x81.d)
            val setHash = x81.f
            // The hash is written only for a new node or when the stored value T() differs from
            // it.
            if (composer.S || composer.T() != hash) {
                qh0.p(hash, composer, hash, setHash)
            }
            rv.b0(composer, materialized, x81.c)
            val values = arrayOfNulls<fn>(2)
            val textStyle = a49.a(uj6.d, composer)
            values[0] = he1.a.a(c01(this.color))
            values[1] = vj8.a.a(textStyle)
            ug5.b(values,
                this.content,
                composer,
                8)
            composer.r(true)
        } else {
            composer.b0()
        }
        return Unit
    }

}
