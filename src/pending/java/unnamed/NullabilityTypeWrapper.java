/*
 * Represents a type as a pair of lower and upper bounds: arguments, member scope, constructor and
 * nullability-default queries go to the lower bound, while getUpper returns the upper one.
 * isFlexible reports the flag given at construction, and isMarkedNullable, isDynamic and isError
 * always return false. Both nullability methods apply the change to the two bounds and collapse to
 * one type when the results are equal; otherwise they wrap the pair again with the same flag and
 * no computation.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NullabilityTypeWrapper extends AbstractSimpleType {
    /**
     * isFlexible returns this value, and it is carried unchanged into the wrappers the nullability
     * methods create.
     */
    public final boolean definitelyNotNull;
    public final AbstractSimpleType lower;
    public final AbstractSimpleType upper;

    public NullabilityTypeWrapper(AbstractSimpleType lower, AbstractSimpleType upper, boolean definitelyNotNull, Function0 computation) {
        super(computation);
        this.lower = lower;
        this.upper = upper;
        this.definitelyNotNull = definitelyNotNull;
    }

    @Override
    public final Annotations getAnnotations() {
        // Annotations are reported as null rather than an empty set, so callers must handle null.
        return null;
    }

    @Override
    public final List getArguments() {
        return this.lower.getArguments();
    }

    @Override
    public final AbstractSimpleType getDelegate() {
        return this.lower;
    }

    @Override
    public final MemberScope getMemberScope() {
        return this.lower.getMemberScope();
    }

    @Override
    public final AbstractSimpleType getUpper() {
        return this.upper;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final boolean isMarkedNullableOrDefault() {
        // Takes the default from the lower bound even though isMarkedNullable is always false.
        return this.lower.isMarkedNullableOrDefault();
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }

    @Override
    public final boolean isError() {
        return false;
    }

    @Override
    public final boolean isFlexible() {
        return this.definitelyNotNull;
    }

    @Override
    public final List getConstructorArguments() {
        return this.lower.getConstructorArguments();
    }

    @Override
    public final TypeParameter getConstructor() {
        return this.lower.getConstructor();
    }

    @Override
    public final AbstractSimpleType makeNullableAsSpecified(boolean nullable) {
        AbstractSimpleType newLower = this.lower.makeNullableAsSpecified(nullable);
        AbstractSimpleType newUpper = this.upper.makeNullableAsSpecified(nullable);
        // getClass throws NullPointerException if either bound came back null, before equals is
        // reached.
        newLower.getClass();
        newUpper.getClass();
        // If both bounds become the same type, that single type is returned and the wrapper
        // disappears; otherwise a new wrapper keeps the new pair.
        return newLower.equals(newUpper) ? newLower : new NullabilityTypeWrapper(newLower, newUpper, this.definitelyNotNull, null);
    }

    @Override
    public final AbstractSimpleType makeNullable(boolean nullable) {
        AbstractSimpleType newLower = this.lower.makeNullable(nullable);
        AbstractSimpleType newUpper = this.upper.makeNullable(nullable);
        newLower.getClass();
        newUpper.getClass();
        // Same collapse rule as above: equal results return the lower bound alone, unequal ones
        // are wrapped again.
        return newLower.equals(newUpper) ? newLower : new NullabilityTypeWrapper(newLower, newUpper, this.definitelyNotNull, null);
    }
}
