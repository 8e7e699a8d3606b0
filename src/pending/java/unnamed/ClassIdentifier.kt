/*
 * Identifies a class by a package path, a class path relative to that package and a local flag,
 * and renders the pair in two forms: one dotted name and a slash-separated string. Nested and
 * outer identifiers are made by extending or trimming the relative part while keeping the package
 * and the local flag. Equality and hashing use all three fields.
 */
package unnamed

class ClassIdentifier(
    val packageFqName: TreePath,
    val relativeClassName: TreePath,
    val isLocal: Boolean,
) {
    init {
        relativeClassName.data.isRoot()
    }

    constructor(packageFqName: TreePath, topLevelName: ShortName) : this(
        packageFqName,
        CarouselTypeParser.fromShortName(topLevelName),
        false,
    )

    fun asSingleFqName(): TreePath {
        // With a root package the relative name is returned unchanged; otherwise package a.b and
        // relative C.D join as a.b.C.D.
        return if (packageFqName.data.isRoot()) relativeClassName else TreePath(
            packageFqName.data.value + "." + relativeClassName.data.value,
        )
    }

    /**
     * Only the package's dots become slashes, so a.b with C.D gives a/b/C.D.
     */
    fun asString(): String = if (packageFqName.data.isRoot())
        escapeClassName(relativeClassName)
    else
        "${packageFqName.data.value.replace('.', '/')}/${escapeClassName(relativeClassName)}"

    fun createNestedClassId(name: ShortName): ClassIdentifier = ClassIdentifier(
        packageFqName,
        relativeClassName.resolve(name),
        isLocal,
    )

    fun getOuterClassId(): ClassIdentifier? = relativeClassName.getParent().let {
        // A root parent means the class is top-level, so there is no outer identifier and the
        // result is null.
        if (!it.data.isRoot()) ClassIdentifier(packageFqName, it, isLocal) else null
    }

    @Override override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ClassIdentifier -> false
        else -> {
            packageFqName == other.packageFqName &&
            relativeClassName == other.relativeClassName &&
            isLocal == other.isLocal
        }
    }

    fun getShortClassName(): ShortName = relativeClassName.data.shortName()

    fun isNestedClass(): Boolean = !relativeClassName.getParent().data.isRoot()


    @Override override fun hashCode(): Int =
        (31 * (31 * packageFqName.hashCode() + relativeClassName.hashCode()) + isLocal.hashCode())

    @Override override fun toString(): String =
        if (packageFqName.data.isRoot()) "/${asString()}" else asString()


    companion object {
        // Names containing '/' are wrapped in backticks
        @JvmStatic
        fun escapeClassName(fqNameUnsafe: TreePath): String =
            fqNameUnsafe.data.value.let { unsafeName ->
                if (unsafeName.contains('/')) "`$unsafeName`" else unsafeName
            }
    }
}
