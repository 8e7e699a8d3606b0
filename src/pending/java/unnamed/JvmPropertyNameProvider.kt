/*
 * Computes a property's JVM name and descriptor once, at construction, and exposes it as label.
 * When the proto carries a JVM field signature, the resolved name and descriptor strings are
 * joined. Otherwise the parsed property signature is used, with a "$" suffix taken from the file
 * facade or from the outer-class simple name, depending on the containing declaration.
 */
package unnamed

class JvmPropertyNameProvider(
    val containingDeclaration: PropertyElement,
    val typeTable: TypeTableProto,
    val proto: ProtoProperty,
    val nameResolver: NameLookup,
    val typeParams: TypeParams,
) : SignatureBase() {
    val jvmName: String = if (proto.hasJvmFieldSignature()) {
        nameResolver.getString(proto.signature.nameIndex) + nameResolver.getString(proto.signature.descIndex)
    } else {
        val extensionRegistry = ProtoSignatureParser.extensionRegistry
        val parsePropertySignature = ProtoSignatureParser.parsePropertySignature(
            typeTable,
            nameResolver,
            typeParams,
            true,
        )

        // A missing signature is reported against the containing declaration and then ends
        // construction with an exception.
        val parsedPropertySignature = parsePropertySignature ?: run {
            ErrorHelper.reportError(containingDeclaration, "No field signature for property: ")
            throw NullPointerException()
        }

        val (name, desc) = parsedPropertySignature
        val stringBuilder = StringBuilder(PropertyAccessorNames.jvmFieldClassId(name))
        val signatureKey = containingDeclaration.getSignatureKey()

        // File members take the facade name from the package-facade extension, falling back to
        // "main".
        val suffix = if (containingDeclaration.getKind() == CallableKind.FILE && signatureKey is CatalogRepository) {
            val facadeName = signatureKey.facadeName
            val packageFacade = ProtoExtensions.packageFacade
            val readPackageFacadeExtensionOrNull = ScopeUtil.getExtension(facadeName, packageFacade)
            val extensionIndex = readPackageFacadeExtensionOrNull as Int?
            val string = extensionIndex?.let { nameResolver.getString(it) } ?: "main"
            val pattern = NameSanitizer.pattern
            // Characters matched by NameSanitizer.pattern become underscores before the "$" is
            // added.
            val replace = pattern.replace(string, "_")
            "$" + replace
        } else if (containingDeclaration.getKind() == CallableKind.CLASS && signatureKey is ClassKey) {
            val containingClass = containingDeclaration.containingClass
            // Only classes that have an outer class get a suffix. Top-level classes and other
            // kinds get "".
            if (containingClass is ClassPart && containingClass.outerClass != null) {
                val internalName = containingClass.classId.internalName()
                // Example: the internal name "com/x/Outer" gives "Outer". A name without '/' is
                // kept whole.
                val simpleName = internalName.substringAfterLast('/', internalName)
                val identifier = IdentifierName.identifier(simpleName)
                val asString = identifier.asString()
                "$" + asString
            } else {
                ""
            }
        } else {
            ""
        }

        val modifiedDesc = "()"
        HashHelper.buildDescriptor(stringBuilder, suffix, modifiedDesc, desc)
    }

    /**
     * Returns the stored value, so nothing is recomputed on each read.
     */
    override val label: String
        get() = jvmName
}
