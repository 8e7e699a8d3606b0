/*
 * Runs PageRefreshFunctions.load as a resumable coroutine body with a PageScope receiver. invoke
 * makes a fresh copy through create, with the first argument as receiver, and starts it. Label 0
 * makes the call, and label 1 handles the resume after a suspension.
 */
package unnamed

class PageLoadCoroutine(
    val scope: CoroutineScope,
    val repository: Repository,
    val onLoaded: (Any?) -> Any?,
    val onError: (Any?) -> Any?,
    val handler: LoadHandler,
    val onComplete: (Any?) -> Any?,
    completion: Continuation?
) : ContinuationImpl(completion), (Any?, Any?) -> Any? {
    var label = 0
    var receiver: Any? = null

    override fun create(
        completion: Continuation,
        value: Any?
    ): Continuation {
        // A new instance per launch keeps label and receiver separate for each run.
        val co = PageLoadCoroutine(scope, repository, onLoaded, onError, handler, onComplete, completion)
        co.receiver = value
        return co
    }

    override fun invoke(
        k: Any?,
        v: Any?
    ): Any? = (create(v as Continuation, k) as PageLoadCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        val co = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(value)
                val pageScope = receiver as PageScope
                // label is set before the call, so a resume after suspension enters branch 1 and
                // only rethrows a failure.
                label = 1
                val result = PageRefreshFunctions.load(pageScope, scope, repository, onLoaded, onError, handler, onComplete, this)
                if (result === co) return co
            }
            1 -> ResultUtils.throwIfFailure(value)
            else -> {
                // Any other label means the body was resumed without being started through invoke.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
