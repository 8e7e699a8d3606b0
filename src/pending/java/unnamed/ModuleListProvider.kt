/*
 * Supplies a class scope's declared functions according to variant. Only variant 0 can yield one:
 * it casts origin to ModuleSourceData and calls ColorListParser.create with false for
 * ModuleKindLeft or true for ModuleKindRight. Every other case returns an empty list.
 */
package unnamed

class ModuleListProvider(
    storageManager: StorageManager,
    classDescriptor: ClassDescriptor,
    private val variant: Int,
) : DescriptorScopeBase(storageManager, classDescriptor) {

    override fun computeDeclaredFunctions(): List<DeclarationDescriptor> {

        when (variant) {
            0 -> {
                val functionClass = this.origin as ModuleSourceData
                when (functionClass.functionKind) {
                    ModuleKindLeft -> return listOf(ColorListParser.create(functionClass, false))
                    ModuleKindRight -> return listOf(ColorListParser.create(functionClass, true))
                    else -> return emptyList()
                }
            }
            else -> return emptyList()
        }
    }
}
