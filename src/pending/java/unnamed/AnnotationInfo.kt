/*
 * Pairs an annotation name with its arguments. toString renders "@name(", then the arguments
 * passed through ordered(), formatted by ArgumentFormatters.entry and comma-joined, then ")".
 */
package unnamed

data class AnnotationInfo(
    val name: String,
    val arguments: Map<String, Any?>
) {
    override fun toString(): String {
        return "@" + name + "(" + arguments.ordered().joinToString(transform = ArgumentFormatters.entry) + ")"
    }
}
