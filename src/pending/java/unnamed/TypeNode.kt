/*
 * Mutable node holding an index, a classifier, arguments, linked parent and child nodes, an
 * abbreviation, and one extension-data entry per item in ListHolder's list.
 */
package unnamed

/**
 * Mutable node with an index, a classifier, an argument list, two linked nodes,
 * an optional abbreviation and one data entry per registered extension.
 */
class TypeNode(
    var index: Int,
) {
    /**
     * Reading it before assignment throws, and both equals and hashCode read it.
     */
    lateinit var classifier: ClassIds
    var parent: TypeNode? = null
    var child: TypeNode? = null
    var abbreviation: AbbreviationInfo? = null

    val arguments: ArrayList<Any?> =
        ArrayList<Any?>(0)

    /**
     * Built once at construction. Each list item must be a DefaultNodeExtension, or the cast
     * throws.
     */
    val annotations: List<NodeExtensionData> =
        ListHolder
            .getList()
            .map {
                it as DefaultNodeExtension
                NodeExtensionData()
            }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeNode) return false

        // Compares the linked parent and child through their own equals, so linked nodes are
        // compared by content.
        return index == other.index &&
                classifier == other.classifier &&
                arguments == other.arguments &&
                child == other.child &&
                parent == other.parent &&
                abbreviation == other.abbreviation &&
                annotations == other.annotations
    }

    /**
     * Hashes only index, classifier and arguments. All three are among the fields equals compares,
     * so equal nodes still hash alike.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + classifier.hashCode()
        result = 31 * result + arguments.hashCode()
        return result
    }
}
