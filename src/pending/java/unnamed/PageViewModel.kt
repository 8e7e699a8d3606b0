/*
 * Holds paging state for callers to drive, with a fixed page size of 10 and observable pages,
 * error, loading and has-more values. It contains no loading logic.
 */
package unnamed

class PageViewModel : ViewModel() {
    val pageSize = 10
    var pageIndex = 0
    var finished = false
    val _pages = FlowStates.of(EmptyEntries.instance)
    /**
     * The same object as _pages, not a read-only view; error below works the same way.
     */
    val pages = _pages

    val _error = FlowStates.of(null)
    val error = _error
    val channel = SnapshotIntState(-1)

    val loading = StateHolders.newState(false)

    var request: SubscribeRequest? = null

    val hasMore = StateHolders.newState(false)

}
