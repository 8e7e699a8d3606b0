/*
 * Catching future that stores normal results as they are and turns a failure into a value by
 * passing the throwable to the ErrorMapper fallback.
 */
package unnamed;

public final class ErrorMappingCallback extends CatchingFutureBase {
    @Override
    public final void complete(Object result) {
        setResult(result);
    }

    @Override
    public final Object applyFailure(Object fallback, Throwable th) {
        // The fallback must be an ErrorMapper, or this throws ClassCastException.
        return ((ErrorMapper) fallback).apply(th);
    }

    public ErrorMappingCallback(Source source, Class cls, Object fallback) {
        super(source, cls, fallback);
    }
}
