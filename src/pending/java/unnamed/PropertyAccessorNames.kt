package unnamed

object PropertyAccessorNames {
    @JvmField
    val JVM_FIELD_ANNOTATION_FQ_NAME = TreePath("kotlin.jvm.JvmField")

    init {
        // The resulting ids are not kept.
        ScopeUtil.fromTreePath(JVM_FIELD_ANNOTATION_FQ_NAME)
        ScopeUtil.fromTreePath(TreePath("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"))
    }

    @JvmField
    val _repeatableContainerInternalName =
        ScopeUtil.fromInternalName("kotlin/jvm/internal/RepeatableContainer", false)

    @JvmStatic
    fun getterName(name: String): String =
        if (hasIsPrefix(name))
            /**
             * An is-prefixed name is already its own getter, e.g. "isEmpty" stays "isEmpty".
             */
            name
        else
            "get" + capitalize(name)

    /**
     * "isEmpty" drops its "is" and gives "setEmpty".
     */
    @JvmStatic
    fun setterName(name: String): String =
        "set" + (if (hasIsPrefix(name))
            name.substring(2)
        else
            capitalize(name))

    /**
     * True for names like "isEmpty": "is" followed by a character that is not a lowercase ASCII letter.
     */
    @JvmStatic
    fun hasIsPrefix(name: String): Boolean {
        // Plain "is" has no third character and does not count as the prefix.
        if (name.startsWith("is") && name.length != 2) {
            val third = name[2]
            // A digit or uppercase letter qualifies: "is2D" and "isEmpty" do, "island" does not.
            return 'a' > third || third > 'z'
        }
        return false
    }
}
