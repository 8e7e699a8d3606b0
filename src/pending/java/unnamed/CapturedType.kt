/*
 * Represents a captured type built from an optional projection, a constructor and a nullability
 * flag. It reports no arguments, supertypes, member scope or delegate. Changing nullability makes
 * a new instance only when the flag differs. Equality compares constructors by identity.
 */
package unnamed

class CapturedType(
    val projection: TypeProjection?,
    val constructor: TypeConstructor,
    override val isMarkedNullable: Boolean
) : SimpleTypeBase(TypeAttributes.EMPTY), CapturedTypeMarker {
    override val arguments: List<TypeProjection> get() = emptyList()
    override fun supertypes(): List<SimpleTypeBase> = emptyList()
    override val memberScope: MemberScope? get() = null
    override val isFunction: Boolean get() = false
    override val capturedTypeScope: TypeParameter? get() = null
    override fun typeProjection(): TypeProjection? = null
    override fun isDynamic(): Boolean = false
    override fun isErrorType(): Boolean = false
    override fun getDelegate(): SimpleTypeBase? = null
    /**
     * Prints only the constructor, so nullability and projection do not appear.
     */
    override fun toString(): String = constructor.toString()

    override fun isRaw(): Boolean = false

    override fun makeDefinitelyNotNull(canHaveSubtypes: Boolean): SimpleTypeBase? {
        // With no possible subtypes the type is returned unchanged; otherwise the error helper is
        // called and null comes back.
        if (!canHaveSubtypes) return this
        ErrorHelper.fail(this, "Definitely not null captured type is not supported yet: ")
        return null
    }

    override fun withNullability(newNullability: Boolean): SimpleTypeBase {
        if (newNullability == isMarkedNullable) {
            return this
        }
        return CapturedType(projection, constructor, newNullability)
    }

    override val abbreviation: SimpleTypeBase? get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is CapturedType) return false

        // Projections compare with equals, but constructors compare by reference, so captured
        // types over distinct but equal constructors are unequal.
        return projection == other.projection &&
                constructor === other.constructor &&
                isMarkedNullable == other.isMarkedNullable
    }

    override fun hashCode(): Int {
        // A null projection contributes 0 before the other fields are folded in with the factor
        // 31.
        var result = projection?.hashCode() ?: 0
        result = 31 * result + constructor.hashCode()
        result = 31 * result + isMarkedNullable.hashCode()
        return result
    }
}
