package unnamed;

/**
 * Recovers a failed future by passing the error to an AsyncFunction and using the future it
 * returns as the result. AbstractFutureTransform calls doTransform with the stored function, then
 * hands the returned future to setValue, which installs it through setResult.
 */
public final class AsyncApplyFunction extends AbstractFutureTransform {
  public AsyncApplyFunction(
      ListenableFuture future, Class exceptionType, Object asyncFunction) {
    super(future, exceptionType, asyncFunction);
  }

  @Override
  public final Object doTransform(Object function, Throwable error) {
    AsyncFunction asyncFunction = (AsyncFunction) function;
    ListenableFuture apply = asyncFunction.apply(error);
    // A null future from apply is rejected here, so setValue never receives null; the %s in the
    // message is filled with the function.
    CommonUtils.requireNonNullFuture(
        apply,
        asyncFunction,
        "AsyncFunction.apply returned null instead of a Future. "
            + "Did you mean to return immediateFuture(null)? %s");
    return apply;
  }

  @Override
  public final void setValue(Object nextPending) {
    setResult((ListenableFuture) nextPending);
  }

}
