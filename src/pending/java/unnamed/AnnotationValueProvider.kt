/*
 * Acts as a function object that computes one of three facts about owner's annotation, chosen by
 * descriptor. 0 gives the annotation class's qualified name, 1 resolves its type and any other
 * value builds a map from argument names to resolved values. Type resolution tries the built-ins
 * through the mapped class id, then the class resolver, then a top-level lookup across dependency
 * modules.
 */
package unnamed

class AnnotationValueProvider(
    val owner: ReflectAnnotationDescriptor,
    val descriptor: Int
) : () -> Any? {
    override fun invoke(): Any? = when (descriptor) {
        0 -> ClassIds.classIdOf(getRawClass(annotationTypeKey(owner.source.annotation))).asQualifiedName()
        1 -> {
            val classReference = owner.qualifiedName()
            val source = owner.source
            val context = owner.context
            val annotationType = if (classReference != null) {
                val components = context.components as ResolverComponents
                val builtIns = (components.module as ReflectModule).builtIns
                val classId = JavaClassNameMap.mapToClassId(classReference)
                // The built-in lookup runs only when JavaClassNameMap yields a class id; otherwise
                // classDescriptor starts as null and falls through to the resolver.
                var classDescriptor = if (classId != null) builtIns.findClass(classId.asQualifiedName()) else null
                if (classDescriptor == null) {
                    val javaClass = JavaClassRef(getRawClass(annotationTypeKey(source.annotation)))
                    val resolver = (components.classResolver as ClassResolver).resolver
                    classDescriptor = resolver.resolveClass(javaClass)
                    if (classDescriptor == null) {
                        // 在依赖模块中按顶层类查找
                        classDescriptor = findClassAcrossDependencies(
                            components.module as ReflectModule,
                            ClassIdentifier(classReference.parent(), classReference.path.shortName()),
                            (components.deserialization as DeserializationModule).components().notFoundClasses
                        )
                    }
                }
                classDescriptor.defaultType()
            } else {
                // A missing qualified name produces an error type tagged with the source's string
                // form instead of throwing.
                ErrorTypes.createErrorType(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, source.toString())
            }
            annotationType
        }
        else -> {
            val arguments = owner.source.arguments() as ArrayList<AnnotationArgument>
            val pairs = ArrayList<Pair<Any, Any>>()
            for (argument in arguments) {
                val argumentName = argument.name
                // An argument without a name is keyed by the default member name.
                val name = argumentName ?: AnnotationNames.DEFAULT_MEMBER_NAME
                val value = owner.resolveArgument(argument)
                // An argument whose value resolves to null is left out of the map rather than
                // stored as null.
                if (value != null) {
                    pairs.add(Pair(name, value))
                }
            }
            BaseSpec.toMap(pairs)
        }
    }

}
