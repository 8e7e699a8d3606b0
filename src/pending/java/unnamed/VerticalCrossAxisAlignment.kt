/*
 * Implements f by calling vertical.a with space and size swapped relative to f's parameter order;
 * layoutDirection is not read.
 */
package unnamed

data class VerticalCrossAxisAlignment(
    val vertical: r60
) : jk7() {

    override fun f(
        size: Int,
        space: Int,
        layoutDirection: vw4
    ): Int {
        return this.vertical.a(
            space, size
        )
    }
}
