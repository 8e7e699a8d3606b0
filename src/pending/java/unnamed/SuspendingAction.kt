/*
 * syncPagerWithState scrolls the pager to the state's page unless it is already there;
 * awaitTaskWithState collects a flow built from the pager into the state.
 */
package unnamed

suspend fun syncPagerWithState(
    pager: PagerState,
    state: MutableState<Int>
) {
    val target = state.value
    if (pager.currentPage == target) {
        return
    }
    PagerState.scrollToPage(target, pager)
}

suspend fun awaitTaskWithState(
    pager: PagerState,
    state: MutableState<Int>
) {
    FlowBuilders.snapshotOf(TaskInvoker(9, pager)).collect(StateWriter(0, state))
}
