/*
 * Runs TimedLoadBlock with both states on the IO context, suspending until it completes.
 */
package unnamed

suspend fun timedLoadCoroutine(repository: ObservableState, channel: ObservableState) {
    CoroutineBuilders.withContext(
        ContextProvider.ioContext,
        TimedLoadBlock(repository, channel, null),
    )
}
