/*
 * Acts on a mode ordinal. Ordinal 0 passes scope to fp4.l. Ordinal 4 tries to apply a charging
 * request through the OS settings. Other ordinals do nothing.
 */
package unnamed

import android.content.Context

suspend fun ApplyStateCoroutine(
    settings: OsSettingsHolder,
    progress: Progress,
    snapshot: TimePoint,
    state: r48<Boolean>,
    context: Context,
    request: ChargingRequest,
    timeout: WorkerState,
    options: TimeoutOptions,
    scope: ho1,
    mode: m07
) {
    when (mode.ordinal) {
        0 -> {
            fp4.l(scope, null)
        }

        4 -> {
            //没有新进度且已应用时只记录进度
            if (progress.current <= snapshot.last && state.value) {
                snapshot.last = progress.current
                return
            }
            // Reached when progress passed snapshot.last or state is still false; e.g. current 5
            // and last 3 tries again.
            val applied = settings.tryApply(context, request.copy() as RequestData)
            // Only the first successful apply emits true and restarts the timeout.
            if (!state.value && applied) {
                state.emit(true)
                timeout.restart(options.duration)
            }
            // Progress is recorded whether or not the apply succeeded.
            snapshot.last = progress.current
        }
    }
}
