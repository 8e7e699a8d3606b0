/*
 * Wraps a QualifiedName as a tree position whose equality follows data and whose hash uses its
 * path. The parent is cached in a transient field. resolve sets it for children, and getParent
 * derives and caches it from data, reporting an error and returning null at the root.
 */
package unnamed

class TreePath {

    val data: QualifiedName
    @Transient
    var parentNode: TreePath? = null

    constructor(data: String) {
        this.data = QualifiedName(this,data)
    }
    constructor(data:QualifiedName,parentNode: TreePath? = null){
        this.data = data
        this.parentNode = parentNode
    }

    fun resolve(child: Name) = TreePath(data.child(child),this)

    fun getParent(): TreePath? {
        if (parentNode != null) return parentNode
        return if(!data.isRoot()){
            parentNode = TreePath(data.getParent())
            parentNode
        }else{
            Logger2.reportError("root")
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is TreePath) return false
        if(data != other.data) return false
        return true
    }

    override fun hashCode(): Int = data.path.hashCode()

    override fun toString(): String = data.toString()

    companion object{
        val ROOT = TreePath("")
    }

}
