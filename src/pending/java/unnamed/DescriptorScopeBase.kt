/*
 * Member scope that gets its descriptors through a cache delegate built from the storage manager
 * and answers lookups by filtering that one list. Subclasses supply computeDescriptors. Variable
 * and function lookups pick entries by type and exact name.
 */
package unnamed

abstract class DescriptorScopeBase(
    storageManager: StorageManager,
    origin: DescriptorOrigin
) : MemberScopeBase() {

    val origin: DescriptorOrigin = origin

    private val descriptorCache: DescriptorCache =
        DescriptorCache(storageManager) { computeDescriptors() }

    abstract fun computeDescriptors(): List<Any>

    private val allDescriptors: List<Any> by descriptorCache

    final override fun getContributedVariables(name: Name, location: LookupLocation): Collection<Any> {
        val list = allDescriptors
        // Returns the shared empty list without allocating when nothing was computed.
        if (list.isEmpty()) return emptyList()
        val result = SmartList<Any>()
        for (obj in list) {
            if (obj is VariableDescriptor && obj.name == name) {
                result.add(obj)
            }
        }
        return result
    }

    final override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Any> {
        // nameFilter is not applied; the full list is returned whenever callables are accepted.
        if (!kindFilter.accepts(DescriptorKindFilter.CALLABLES.kindMask)) {
            return emptyList()
        }
        return allDescriptors
    }

    final override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<Any> {
        val list = allDescriptors
        if (list.isEmpty()) return emptyList()
        val result = SmartList<Any>()
        for (obj in list) {
            // Function lookup matches TreeKey entries, not variable descriptors.
            if (obj is TreeKey && obj.name == name) {
                result.add(obj)
            }
        }
        return result
    }
}
