/*
 * Runs update blocks through an externally assigned flow and, while active, launches undispatched
 * coroutines for delay scheduling and change notifications. The start and end markers each act as
 * a switch that turns off one of the two launch paths.
 */
package unnamed

/**
 * Node that runs update blocks through [flow] and launches its start and end
 * handlers unless they are the no-op markers.
 */
class BufferedFlowNode(
    markerResolver: (Any?) -> Any?,
    passedResult: Boolean,
    bounds: Collector,
    orientation: Orientation
) : FlowNodeBase(markerResolver, passedResult, bounds, orientation) {
    /**
     * Must be assigned before collectFlow runs, or the lateinit access throws.
     */
    lateinit var flow: UpdateSource
    lateinit var context: Orientation
    var buffering: Boolean = false
    var startMarker: Alignment? = null
    var endMarker: Alignment? = null
    var closed: Boolean = false

    override suspend fun collectFlow(block: UpdateBlock) {
        flow.runUpdates(LoadByPathBlock(block, this, null, 25))
    }

    override fun scheduleDelay(value: Long) {
        // Launches unless startMarker is exactly FlowMarkers.Start; a null startMarker still
        // launches.
        if (isActive && (startMarker != FlowMarkers.Start)) {
            launchCoroutineWithDefaults(
                scope(),
                null,
                CoroutineLaunchMode.UNDISPATCHED,
                LaunchCoroutine(this, value, null),
                1
            )
        }
    }

    override fun notifyChange(event: ChangeEvent) {
        // Same rule for endMarker: only the FlowMarkers.End value stops the launch, null does not.
        if (isActive && (endMarker != FlowMarkers.End)) {
            launchCoroutineWithDefaults(
                scope(),
                null,
                CoroutineLaunchMode.UNDISPATCHED,
                LoadByPathBlock(this, event, null, 26),
                1
            )
        }
    }

    /**
     * Reports the buffering field as set from outside; nothing in this class changes it.
     */
    override fun isBuffering(): Boolean = buffering
}
