/*
 * Describes the single value parameter of a Context2 callable. Its type is the owner's declared
 * type, and it reports no name, index 0, no default, and is neither optional nor vararg.
 */
package unnamed;

public final class FieldDescriptor extends ParameterBase {
    public final Context2 owner;

    public FieldDescriptor(Context2 owner) {
        super();
        // A null owner throws here, before the field is set.
        owner.getClass();
        this.owner = owner;
    }

    @Override
    public final TypeRef getType() {
        return this.owner.getDeclaredType();
    }

    @Override
    public final boolean declaresDefault() {
        return false;
    }

    @Override
    public final boolean isOptional() {
        return false;
    }

    @Override
    public final String getName() {
        // Returns null instead of a name, so callers must handle an unnamed parameter.
        return null;
    }

    @Override
    public final ParameterKind getKind() {
        return ParameterKind.VALUE;
    }

    @Override
    public final boolean isVararg() {
        return false;
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final CallableRef getCallable() {
        return this.owner;
    }
}
