package unnamed

/**
 * Runs one of two follow-up steps for the control theme editor, chosen by mode. It first replaces
 * the editor's uiState with a copy of its current value. It then sends ApplyThemeEvent for mode 0,
 * or ExitThemeEvent otherwise, into the event channel. That send may suspend, so label records
 * whether the body is at the start or resuming after the send. Each invoke starts a fresh copy
 * through create.
 */
class WidgetUpdateCoroutine(
    val editor: ControlThemeEditViewModel,
    c: Continuation?,
    val mode: Int
) : SuspendLambda(2, c), (Any?, Any?) -> Any? {
    var label = 0

    override fun create(completion: Continuation, value: Any?): Continuation {
        return when (mode) {
            0 -> WidgetUpdateCoroutine(editor, completion, 0)
            else -> WidgetUpdateCoroutine(editor, completion, 1)
        }
    }
    override fun invoke(v: Any?, c: Any?): Any? {
        return (create(c as Continuation, v) as WidgetUpdateCoroutine).invokeSuspend(Unit)
    }
    override fun invokeSuspend(value: Any?): Any? {
        val it = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(value)
                // Compare-and-set loop that retries until the copy replaces the exact value it was
                // made from.
                val uiState = editor.uiState
                var current: Any?
                do {
                    current = uiState.getValue()
                } while (!uiState.compareAndSet(current, (current as ControlThemeUiState).copy()))
                val vmx6 = editor.eventChannel
                // label is set before the send, so a resume after suspension enters branch 1.
                label = 1
                val event: Any = when (mode) {
                    0 -> ApplyThemeEvent.INSTANCE
                    else -> ExitThemeEvent.INSTANCE
                }
                val result = vmx6.send(event, this)
                if (result === it) return it
            }
            1 -> {
                ResultUtils.throwIfFailure(value)
            }
            else -> {
                // Any other label means the body was resumed without being started through invoke.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
