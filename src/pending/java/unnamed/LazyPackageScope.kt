/*
 * A class provider that knows exactly one class: the built-in named by BuiltinNames.cloneable, in
 * the built-ins package. Its descriptor sits in a LockBasedStorage built from TaskDispatcher case
 * 14, and is read through LazyValues with cloneableProperty[0]. createClass, classesIn and
 * canCreate all compare their input against the name, package and class id that the companion
 * computes once.
 */
package unnamed

class LazyPackageScope(
    storageManager: StorageProvider,
    module: ModuleInfoImpl,
) : ClassProvider {
    val module: ModuleInfo = module

    /**
     * Holds SharedLambdas.moduleLookup as an untyped function.
     */
    val classifierFilter: Function1<*, *> = SharedLambdas.moduleLookup

    val cloneableDescriptor = LockBasedStorage(
        storageManager, TaskDispatcher(14, this, storageManager)
    )

    override fun createClass(classId: ClassIdentifier): ClassDescriptorStub? {
        // Any other class id yields null.
        return if (classId == cloneableClassId)
            LazyValues.getValue(cloneableDescriptor, cloneableProperty[0]) as BuiltinClassDescriptor
        else
            null
    }

    override fun classesIn(packageFqName: TreePath): Collection<Any> {
        return if (packageFqName == cloneableFqName)
            // The matching package yields a one-element set holding the descriptor; any other
            // package yields an empty set.
            CollectionUtils.singletonSet(
                LazyValues.getValue(cloneableDescriptor, cloneableProperty[0]) as BuiltinClassDescriptor
            ) as Collection<Any>
        else
            emptySet<Any>()
    }

    override fun canCreate(
        packageFqName: TreePath, name: ShortName
    ): Boolean {
        // Returns true only when both the short name and the package match.
        return name == cloneableName && packageFqName == cloneableFqName
    }

    companion object {
        /**
         * A one-entry array; its entry at index 0 is the property key passed to
         * LazyValues.getValue.
         */
        val cloneableProperty: Array<PropertyRef> = arrayOf(
            CloneableDelegate(
                LazyPackageScope::class.java, "cloneable",
                "getCloneable()Lorg/jetbrains/kotlin/descriptors/impl/ClassDescriptorImpl;", 0
            )
        )
        val defaultHolder = DefaultValueHolder(18)
        val cloneableFqName: TreePath = BuiltinPackages.builtInsPackage
        val cloneableName: ShortName
        val cloneableClassId: ClassIdentifier

        init {
            val cloneable = BuiltinNames.cloneable
            cloneableName = cloneable.shortName()
            val safeName = cloneable.toSafe()
            // The class id is built from the parent of the safe name and the last segment of its
            // name.
            cloneableClassId = ClassIdentifier(safeName.parent(), safeName.unsafe.shortName())
        }
    }
}
