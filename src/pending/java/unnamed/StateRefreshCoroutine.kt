/*
 * A suspend job run against one HomeScreenViewModel, with classId picking which job runs. The jobs
 * collect connection or user-type flows into the view model, send events on its channel, claim an
 * offer code, or drive the subscribe dialog's countdown, close button and price display through
 * uiState. Branches 5 to 7 cast uiState.value to SubscribeDialogState, so they throw
 * ClassCastException unless that dialog state is current.
 */
package unnamed

class StateRefreshCoroutine(
    val viewModel: HomeScreenViewModel,
    val classId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // classId selects one fixed job for this viewModel (0, the catalog target reader's start, is moved out: CatalogTargetReader.kt).
        when (classId) {
            1 -> {
                // collect suspends for as long as the flow keeps emitting, so this job lasts until
                // it is cancelled or the flow ends.
                ConnectionStateStore.connectionStateHolder.flow.collect(ScopeBlock(viewModel, 0))
            }

            2 -> {
                UserTypeStore.userTypeStateFlow.flow.collect(ScopeBlock(viewModel, 1))
            }

            3 -> {
                val events = viewModel.eventChannel
                events.send(NoEvent)
            }

            4 -> {
                // The initial and success load states both clear the timer flag and differ only in
                // the event sent.
                when (val result = OfferCodeRepository.claimOfferCode()) {
                    is OfferCodeSuccess -> {
                        viewModel.eventChannel.send(ErrorEvent(result.offerCode))
                    }

                    LoadStateInitial -> {
                        val timerState = viewModel.timerState
                        timerState.value = UiState.copyOf(timerState.value, false)
                        viewModel.eventChannel.send(ResetEvent)
                    }

                    LoadStateSuccess -> {
                        val timerState = viewModel.timerState
                        timerState.value = UiState.copyOf(timerState.value, false)
                        viewModel.eventChannel.send(NoEvent)
                    }

                    else -> {
                        CalendarErrors.noWhenBranchMatched()
                    }
                }
            }

            5 -> {
                CoroutineUtils.withContext(
                    CoroutineContexts.contextOf(DispatcherSource.dispatcher()),
                    RefreshTask(viewModel, null, 0)
                )
                val uiState = viewModel.uiState
                // Shows 00:10:00 before the countdown starts, matching the 600 passed to
                // startCountdown.
                uiState.value = (viewModel.uiState.value as SubscribeDialogState).copy(
                    showWidgetDialog = true,
                    hours = HomeScreenViewModel.formatTwoDigits(0L),
                    minutes = HomeScreenViewModel.formatTwoDigits(10L),
                    seconds = HomeScreenViewModel.formatTwoDigits(0L)
                )
                viewModel.startCountdown(600L)
            }

            6 -> {
                Delays.delay(
                    CoroutineUtils.toDuration(
                        viewModel.popupState.value.closeDelayTime,
                        DurationUnit.MILLISECONDS
                    )
                )
                // The state is read again after the delay, so changes made while waiting are kept
                // and only closeVisible is overwritten.
                viewModel.uiState.value = (viewModel.uiState.value as SubscribeDialogState).copy(
                    closeVisible = 0
                )
            }

            7 -> {
                val uiState = viewModel.uiState
                // Sets delayShowPrice for the configured duration, then clears it.
                uiState.value = (viewModel.uiState.value as SubscribeDialogState).copy(
                    delayShowPrice = true
                )
                Delays.delay(
                    CoroutineUtils.toDuration(
                        viewModel.popupState.value.priceDelayShowTime,
                        DurationUnit.MILLISECONDS
                    )
                )
                viewModel.uiState.value = (viewModel.uiState.value as SubscribeDialogState).copy(
                    delayShowPrice = false
                )
            }

            else -> {
                // Same dispatcher as branch 5, but RefreshTask gets id 1 and no dialog state is
                // touched.
                CoroutineUtils.withContext(
                    CoroutineContexts.contextOf(DispatcherSource.dispatcher()),
                    RefreshTask(viewModel, null, 1)
                )
            }
        }
    }
}
