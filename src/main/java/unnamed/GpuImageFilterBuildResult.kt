package unnamed

/**
 * Pairs a filter with an optional callback that takes a time in seconds.
 */
data class GpuImageFilterBuildResult(val filter: qo3, val setTimeSeconds: ((Float) -> Unit)?)
