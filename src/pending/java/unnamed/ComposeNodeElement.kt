/*
 * Creates a FocusRootNode bound to the owner view. Equality is by identity only, hashCode hashes
 * the owner, and update leaves an existing node unchanged.
 */
package unnamed

internal class ComposeNodeElement(val owner: ComposeHostView): NodeElement<FocusRootNode>() {
    override fun create() : FocusRootNode{
        return FocusRootNode(owner)
    }

    override fun equals(other : Any?) : Boolean{
        return other === this
    }

    override fun hashCode() : Int {
        return owner.hashCode()
    }

    override fun update(node: FocusRootNode) {

    }

}
