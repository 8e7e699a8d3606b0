/*
 * Serves a class's members from two lists, functions and properties, each built once on first use
 * by a MemberListLoader through the storage manager. Name lookups scan the matching list in order,
 * and classifier lookups always return null.
 */
package unnamed

class LazyClassMemberScope(
    storageManager: StorageManager,
    @JvmField val jClass: CatalogRepository,
    @JvmField val fromCompanion: Boolean
) : MemberScopeBase() {

    private val functions: List<FunctionDescriptor> by LazyValue(storageManager, MemberListLoader(this, 0))

    private val properties: List<TreeKey> by LazyValue(storageManager, MemberListLoader(this, 1))

    /**
     * This is a linear scan that keeps duplicate matches and returns an empty list when no
     * function has this exact name.
     */
    override fun findFunctions(name: Name, location: SymbolServersManager): Collection<FunctionDescriptor> {
        val result = ResultList<FunctionDescriptor>()
        for (item in functions) {
            if (item.name == name) {
                result.add(item)
            }
        }
        return result
    }

    override fun getDescriptors(
        kindFilter: FlipViewAutomationHelper,
        nameFilter: Function1<Name, Boolean>
    ): Collection<Any?> {
        // Returns every function followed by every property, whatever filters are passed.
        return functions + properties
    }

    override fun findClassifier(name: Name, location: SymbolServersManager): Configurable? {
        return null
    }

    override fun findProperties(name: Name, location: SymbolServersManager): Collection<TreeKey> {
        val result = ResultList<TreeKey>()
        for (item in properties) {
            if (item.name == name) {
                result.add(item)
            }
        }
        return result
    }
}
