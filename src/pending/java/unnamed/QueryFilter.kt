/*
 * Holds four optional query criteria, with equality over all four; a null field equals only null
 * and adds zero to the hash.
 */
package unnamed

class QueryFilter(
    @JvmField val sourceType: SourceType?,
    @JvmField val mode: PlaylistCategory?,
    @JvmField val layer: Layer?,
    @JvmField val enabled: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QueryFilter) {
            return false
        }
        // Mode and layer are compared by identity, while source type and enabled use equals.
        return sourceType == other.sourceType && mode === other.mode && layer === other.layer && enabled == other.enabled
    }

    override fun hashCode(): Int {
        val sourceType = this.sourceType
        val hashCode = (sourceType?.hashCode() ?: 0) * 31
        val mode = this.mode
        val hashCode2 = (hashCode + (mode?.hashCode() ?: 0)) * 887503681
        val layer = this.layer
        val hashCode3 = (hashCode2 + (layer?.hashCode() ?: 0)) * 961
        val enabled = this.enabled
        return (hashCode3 + (enabled?.hashCode() ?: 0)) * 923521
    }
}
