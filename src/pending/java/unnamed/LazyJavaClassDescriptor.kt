/*
 * Describes a Java class found by reflection as a class descriptor. Kind, modality, visibility and
 * the inner flag are read eagerly from java.lang.Class in the constructor. Constructors, type
 * parameters and refined member scopes come from lazy values backed by the child context's
 * storage. Properties such as data, inline, value, expect and fun are fixed to false.
 */
package unnamed

import java.lang.reflect.Modifier

class LazyJavaClassDescriptor(
    val outerContext: AdLoadCache,
    ownerDescriptor: Key2,
    val jClass: JavaClassRef,
    val sourceElement: AbstractTypeRef?
) : BaseClassDescriptor(
    (outerContext.components as StorageComponents).storage as LazyStorage,
    ownerDescriptor,
    jClass.name(),
    Defaults3.sourceOf(jClass)
) {

    val childContext: AdLoadCache
    val lazyData: SynchronizedLazy
    val classKind: DescriptorKind
    val classModality: ModalityKind
    val classVisibility: VisibilityRef
    val innerFlag: Boolean
    val typeConstructorHolder: JavaTypeConstructor
    val javaMemberScope: ResultMapper
    val scopesHolder: ScopesHolder
    val nestedClassesScope: InnerClassesScope
    val staticMembers: StaticScope
    val annotationGroup: LazyAnnotationGroup
    val lazyTypeParameters: LazyListValue

    init {
        // The child context takes this descriptor as its owner, and its storage, not the outer
        // one, backs the scopes and type-parameter list built below.
        childContext = CalendarRenderer.childContext(outerContext, this, jClass, 4)
        val storage = (childContext.components as StorageComponents).storage as LazyStorage
        lazyData = LazyFactory.create(LazyDescriptorTask(this, 0))

        val type = jClass.klass
        // Annotation is tested before interface because reflection reports annotation types as
        // interfaces too; the first match wins.
        classKind = when {
            type.isAnnotation() -> DescriptorKind.ANNOTATION_CLASS
            type.isInterface() -> DescriptorKind.INTERFACE
            type.isEnum() -> DescriptorKind.ENUM_CLASS
            else -> DescriptorKind.CLASS
        }

        // isMaybeModifiers always equals isFinalFlags, so once the sealed branch is skipped, only
        // the abstract modifier or an interface yields ABSTRACT. Examples: a type for which
        // isSealed returns true gives SEALED, an interface gives ABSTRACT, a plain non-final class
        // gives OPEN and a final class gives FINAL.
        classModality = if (type.isAnnotation() || type.isEnum()) {
            ModalityKind.FINAL
        } else {
            val isFinalFlags = PermissionDialogs.isSealed(type) ?: false
            val isMaybeModifiers = PermissionDialogs.isSealed(type) == true
            val isAbstractOrInterface = Modifier.isAbstract(type.getModifiers()) || type.isInterface()
            val isAbstract = isMaybeModifiers || isAbstractOrInterface
            val isFinalBits = Modifier.isFinal(type.getModifiers())

            if (isFinalFlags)
                ModalityKind.SEALED
            else if (isAbstract)
                ModalityKind.ABSTRACT
            else if (!isFinalBits)
                ModalityKind.OPEN
            else
                ModalityKind.FINAL
        }

        val mod = type.getModifiers()
        // The checks run public, then private, then protected. Protected splits on the static
        // modifier, and a type with none of the three gets package visibility.
        classVisibility = when {
            Modifier.isPublic(mod) -> PublicVisibility.instance
            Modifier.isPrivate(mod) -> PrivateVisibility.instance
            Modifier.isProtected(mod) -> if (Modifier.isStatic(mod)) ProtectedStaticVisibility.instance else ProtectedVisibility.instance
            else -> PackageVisibility.instance
        }

        // True only for a type with a declaring class that is not static, such as a non-static
        // member class; static nested and top-level classes give false.
        innerFlag = type.getDeclaringClass()?.let { JavaClassRef(it) } != null && !Modifier.isStatic(type.getModifiers())
        typeConstructorHolder = JavaTypeConstructor(this)

        val hasSourceElement = sourceElement != null
        javaMemberScope = ResultMapper(childContext, this, jClass, hasSourceElement, null)

        // ScopesHolder builds the refined member scope from this loader through storage, and
        // getRefinedMemberScope reads it later.
        val memberLoader = ScopeInitTask(18, this)
        scopesHolder = ScopesHolder(this, storage, memberLoader)

        nestedClassesScope = InnerClassesScope(javaMemberScope)
        staticMembers = StaticScope(childContext, jClass, this)
        annotationGroup = WidgetUtils8.annotationsFor(childContext, jClass)

        val supertypeLoader = LazyDescriptorTask(this, 1)
        lazyTypeParameters = LazyListValue(storage, supertypeLoader)
    }

    /**
     * Returns the same object as getMemberScope, cast to ResultMapper.
     */
    fun getStaticScope(): ResultMapper {
        return super.getMemberScope() as ResultMapper
    }

    override fun getTypeConstructor(): TypeConstructorRef? {
        return typeConstructorHolder
    }

    override fun getVisibility(): VisibilityDescriptor? {
        val mod = classVisibility
        // Package visibility is replaced by PackageLevelVisibility.value only for top-level
        // classes; nested package-private classes and all other visibilities go through
        // VisibilityConverter.
        if (mod == VisibilityDefaults.packageVisibility && jClass.klass.getDeclaringClass() == null) {
            return PackageLevelVisibility.value
        }
        return VisibilityConverter.convert(mod)
    }

    override fun isExpect(): Boolean {
        return false
    }

    override fun isInner(): Boolean {
        return innerFlag
    }

    override fun isCompanionObject(): Boolean {
        return false
    }

    override fun getConstructors(): Collection<ConstructorRef> {
        // Constructors are taken from the member scope's constructorsLazy value when requested.
        return javaMemberScope.constructorsLazy.invoke() as Collection<ConstructorRef>
    }

    override fun getKind(): DescriptorKind {
        return classKind
    }

    override fun getModality(): ModalityKind? {
        return classModality
    }

    override fun getAnnotations(): AnnotationGroup {
        return annotationGroup
    }

    override fun getStaticMemberScope(): ScopeNode {
        return staticMembers
    }

    override fun getInnerClassesScope(): ScopeNode {
        return nestedClassesScope
    }

    override fun getMemberScope(): ScopeNode {
        return super.getMemberScope() as ResultMapper
    }

    override fun getRefinedMemberScope(xv: ProductId): ScopeNode {
        val holder = scopesHolder
        DescriptorUtils.moduleOf(holder.owner)
        // moduleOf is called on the holder's owner before the stored scope value is read through
        // the first delegated property.
        return StorageValues.getValue(holder.scopeValue, ScopesHolder.delegatedProperties[0]) as ResultMapper
    }

    override fun getPrimaryConstructor(): ConstructorRef? {
        // No primary constructor is reported, so all constructors come only through
        // getConstructors.
        return null
    }

    override fun isFun(): Boolean {
        return false
    }

    override fun getValueClassRepresentation(): ValueClassInfo? {
        return null
    }

    override fun isData(): Boolean {
        return false
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun getTypeParameters(): List<TypeParameterRef> {
        // The list comes from LazyDescriptorTask(this, 1) through storage on first demand.
        return lazyTypeParameters.invoke() as List<TypeParameterRef>
    }

    override fun toString(): String {
        return "Lazy Java class ${DescriptorUtils.nameOf(this)}"
    }

    override fun isValue(): Boolean {
        return false
    }

    override fun isExternal(): Boolean {
        return false
    }

    companion object {
        init {
            ArrayUtils.toSet(
                arrayOf(
                    "equals",
                    "hashCode",
                    "getClass",
                    "wait",
                    "notify",
                    "notifyAll",
                    "toString"
                )
            )
        }
    }
}
