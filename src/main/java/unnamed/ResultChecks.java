package unnamed;

import kotlin.ResultKt;

/** kotlin.ResultKt.throwOnFailure (rethrows a failed Result's exception) under the names the compiled coroutines call. */
public final class ResultChecks {
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    private ResultChecks() {
    }
}
