/*
 * Counts down from initialSeconds, rewriting the hour, minute and second fields of uiState once
 * per second, and shows the close control at zero or once isFirstLoad is set. measure splits an
 * available vector across a dispatcher pre-step, its own step and a dispatcher post-step, then
 * returns the total used.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun HomeScreenViewModel.countdown(
    initialSeconds: Long
) {
    var remaining = initialSeconds

    uiState.value = uiState.value.copy(
        closeVisible = 0
    )

    // A zero or negative start, or a first load, shows close at once and never delays.
    if (remaining <= 0 || isFirstLoad) {
        uiState.value = uiState.value.copy(closeVisible = 1)
        return
    }

    delay(1000)

    while (true) {
        // The first display, after one second, shows one less than the start. For example, 3661
        // becomes 3660, shown as 01, 01, 00.
        remaining--

        uiState.value = uiState.value.copy(
            hours = HomeScreenViewModel.formatTwoDigits(remaining / 3600),
            minutes = HomeScreenViewModel.formatTwoDigits((remaining % 3600) / 60),
            seconds = HomeScreenViewModel.formatTwoDigits(remaining % 60)
        )

        if (remaining <= 0 || isFirstLoad) {
            uiState.value = uiState.value.copy(closeVisible = 1)
            return
        }

        delay(1000)
    }
}

private suspend fun CoroutineScope4.measure(start: PackedVector): PackedVector {
    val available = start.bits
    val preConsumed = dispatcher.preStep(available).bits
    val remaining = PackedVector.minus(available, preConsumed)
    val consumed = performStep(remaining).bits
    val postConsumed = dispatcher.postStep(PackedVector.minus(remaining, consumed), consumed).bits
    // Returns available minus (consumed minus postConsumed).
    return PackedVector(PackedVector.minus(available, PackedVector.minus(consumed, postConsumed)))
}
