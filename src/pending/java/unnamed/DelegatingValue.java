/*
 * Wraps another Value and handles changes to flag and context, returning itself whenever nothing
 * changes.
 */
package unnamed;

public abstract class DelegatingValue extends BaseValue {
    public final Value delegate;

    public DelegatingValue(Value delegate) {
        this.delegate = delegate;
    }

    /**
     * An unchanged flag returns this; otherwise the flag goes to the delegate and this value's
     * context is reapplied to the result.
     */
    @Override
    public final Value withFlag(boolean flag) {
        if (flag == this.getFlag()) {
            return this;
        }
        return this.delegate.withFlag(flag).withContext(this.getContext());
    }

    /**
     * A different context, compared by identity, wraps this value in a new ContextValue instead of
     * altering it; the same context returns this.
     */
    @Override
    public final Value withContext(ContextElement context) {
        if (context != this.getContext()) {
            return new ContextValue(this, context);
        }
        return this;
    }

    @Override
    public final Value getDelegate() {
        return this.delegate;
    }
}
