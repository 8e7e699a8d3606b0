/*
 * Value holder whose equals compares alignment, size and animationSpec; hashCode and toString also
 * include a clip value fixed at true.
 */
package unnamed

class ChangeSizeData(
    val alignment: Key1,
    val size: Function1<*, *>,
    val animationSpec: Key9
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSizeData) return false

        if (alignment != other.alignment) return false
        if (size != other.size) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + animationSpec.hashCode()
        // The fixed true term adds the same amount to every hash, so equal instances still hash
        // alike.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=${true})"
    }
}
