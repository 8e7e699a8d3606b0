/*
 * Lazily yields a Java type for its owner: kind 0 converts the owner's type directly, and any
 * other kind resolves a receiver or parameter type.
 */
package unnamed

class JavaTypeSupplier(
    val owner: TypeOwner,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.type.toJavaType()
        else -> owner.run {
            val descriptor = type
            val base = node.storage

            // A receiver inherited from elsewhere takes its Java type from the declaring class
            if (descriptor is ReceiverParameter && node.classifierOf() == descriptor &&
                (base.isFakeOverride || node.declaration().memberKind() == 2)
            ) {
                // With no owner sentinel the node's own declaration is used; if no Java class
                // results, a warning is logged and null is returned.
                val ownerSentinel = base.ownerSentinel ?: node.declaration()
                (ownerSentinel.toJavaKey() as ClassDeclaration).toJavaClass() ?: run {
                    descriptor.warn("Cannot determine receiver Java type of inherited declaration: ")
                    null
                }
            } else {
                node.signature().parameterTypes().get(key)
            }
        }
    }
}
