/*
 * Each function suspends while collecting one source into a collector built around the view model:
 * its events, two combined sources, or the app status.
 */
package unnamed

import kotlinx.coroutines.flow.combine

private suspend fun collectEvents(viewModel: ThemeCatalogViewModel) {
    viewModel.events.collect(FlowCollectors.eventCollector)
}

private suspend fun collectCombinedSources(viewModel: ThemeCatalogViewModel) {
    // combine emits only after both sources have emitted once.
    combine(FlowSources.primary, FlowSources.secondary, CombineTransform(3, null, 0))
        .collect(ThemeCatalogCollector(viewModel, 1))
}

private suspend fun collectAppState(viewModel: ThemeCatalogViewModel) {
    AppStates.status.collect(ThemeCatalogCollector(viewModel, 2))
}
