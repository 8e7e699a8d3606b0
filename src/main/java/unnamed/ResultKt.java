package unnamed;

/** kotlin.ResultKt.throwOnFailure (rethrows a failed Result's exception) under the names the compiled coroutines call. */
public final class ResultKt {
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    private ResultKt() {
    }
}
