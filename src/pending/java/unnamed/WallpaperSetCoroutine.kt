/*
 * Runs one of three suspend lambdas over a ChargingViewModel, chosen by mode. Modes 0 and 1
 * collect a shared event flow into a ChargingCollector. Every other mode sets the wallpaper and
 * reports the outcome through wallpaperUiState, toasts and saved stats. create rebuilds the
 * instance with the same mode and a new completion, invoke runs it, and invokeSuspend keeps
 * progress in label so a resumed call continues after the last suspension.
 */
package unnamed

import com.dalsaren.worldroid.R

class WallpaperSetCoroutine(
    val  viewModel: ChargingViewModel,
    continuation: Continuation<*>?,
    val mode: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    // Resume label of the state machine.
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val mode = this.mode
        val viewModel = this.viewModel
        return when (mode) {
            0 -> WallpaperSetCoroutine(viewModel, completion, 0)
            // Any mode other than 0 or 1 is rebuilt as 2, which invokeSuspend treats the same way
            // through its else branch.
            1 -> WallpaperSetCoroutine(viewModel, completion, 1)
            else -> WallpaperSetCoroutine(viewModel, completion, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (mode) {
            0 -> {
                (create(p1, completion) as WallpaperSetCoroutine).invokeSuspend(Unit)
                // For modes 0 and 1 the body's result is dropped and the suspended marker is
                // always returned, matching a collection that has no normal end.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> {
                (create(p1, completion) as WallpaperSetCoroutine).invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> (create(p1, completion) as WallpaperSetCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val viewModel = this.viewModel
        when (mode) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val events = PrimaryEvents.events
                    val collector = ChargingCollector(viewModel, 0)
                    label = 1
                    // label is set to 1 before collecting so that a resume enters the first
                    // branch. If collect returns without suspending, or the resume carries no
                    // failure, control reaches the unreachable call.
                    if (events.flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Collecting never completes normally.
                FlowErrors.unreachable()
                return null
            }

            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val events = SecondaryEvents.events
                    // Mode 1 differs from mode 0 only in the event source and the collector's mode
                    // argument.
                    val collector = ChargingCollector(viewModel, 1)
                    label = 1
                    if (events.flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Collecting never completes normally.
                FlowErrors.unreachable()
                return null
            }

            else -> {
                val wallpaperUiState = viewModel.wallpaperUiState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val setResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 is the resume after the 200 ms delay and only refreshes
                        // downloadSuccess, which is the last step of the success path.
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            val value = wallpaperUiState.value
                            wallpaperUiState.value = value.copy(downloadSuccess = DiyPreferenceManager.hasDownloaded(WallpaperSource.DIY_CHARGING))
                            return Unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    setResult = result
                } else {
                    ResultKt.throwOnFailure(result)
                    // setLoading is raised before the call and cleared once the Boolean result
                    // arrives, whether the call succeeded or not.
                    wallpaperUiState.value = wallpaperUiState.value.copy(setLoading = true)
                    label = 1
                    setResult = viewModel.setWallpaper(this)
                    if (setResult === suspended) {
                        return suspended
                    }
                }
                // The failure path shows a toast and ends without touching downloadSuccess.
                val booleanValue = setResult as Boolean
                wallpaperUiState.value = wallpaperUiState.value.copy(setLoading = false)
                if (!booleanValue) {
                    ToastUtils.show(R.string.set_wallpaper_fail)
                } else {
                    ToastUtils.show(R.string.set_wallpaper_success)
                    val stats = DiyPreferenceManager.stats
                    if (!stats.disabled) {
                        // The success count is only bumped and saved while the stats are not
                        // disabled.
                        stats.successCount++
                        DiyPreferenceManager.save(stats)
                    }
                    label = 2
                    // label becomes 2 before the delay so that a resume refreshes downloadSuccess
                    // in the label 2 branch. If the delay does not suspend, the same refresh runs
                    // just below.
                    if (DelayUtils.delay(200L, this) === suspended) {
                        return suspended
                    }
                    val value = wallpaperUiState.value
                    wallpaperUiState.value = value.copy(downloadSuccess = DiyPreferenceManager.hasDownloaded(WallpaperSource.DIY_CHARGING))
                }
                return Unit
            }
        }
    }
}
