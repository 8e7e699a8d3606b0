/*
 * Scrolls the pager to the stored page index, clamped into the page list's bounds, and does
 * nothing when there are no pages.
 */
package unnamed

internal class PageIndexClamper(
    private val pager: PagerState,
    private val pagesFlow: MutableState,
    private val pageIndexFlow: MutableState
) {
    suspend fun clamp() {
        val pages = pagesFlow.value as List<*>
        if (pages.isEmpty()) {
            return
        }
        val bounded = (pagesFlow.value as List<*>).lastIndex
        // For example, an index of 7 with 5 pages clamps to 4.
        val target = (pageIndexFlow.value as Number).toInt().coerceIn(0, bounded)
        if (pager.currentPage != target) {
            pager.scrollToPage(target)
        }
    }
}
