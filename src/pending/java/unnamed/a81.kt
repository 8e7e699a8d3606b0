/*
 * Subclass of b16, tagged "navigation", whose a and g_3 both return z71(this).
 */
package unnamed

@f26("navigation")
class a81(h: h26) : b16(h) {
    override fun a(): x06 = z71(this)

    override fun g_3(): z06 = z71(this)
}
