/*
 * Collects pointer position changes into a channel and turns them into velocities under a
 * coroutine mutex. isTouching takes the first change of an event, plus its history, and negates
 * both packed floats. It enqueues a Bounds only when the moved axis component is non-zero or the
 * event is a scroll. updateBounds then drains the channel and merges everything drained into the
 * incoming bounds. It feeds both halves of each position to queue.primary and queue.secondary,
 * runs an exclusive block, and hands the packed velocities to block.
 */
package unnamed

class BoundsSyncController(
    scope: CoroutineScope4,
    callback: BlockCallback,
    density: DensityScope
) : CoroutineMutexRunner(scope, callback, density) {

    /**
     * isTouching fills this channel and combineBounds drains it inside updateBounds; the factory
     * is given Int.MAX_VALUE as capacity.
     */
    val boundsChannel = ChannelFactory.create(Int.MAX_VALUE)
    var job: PendingJob? = null

    suspend fun updateBounds(scope: CoroutineScope4, bounds: Bounds) {
        // The holder starts with the incoming bounds and is replaced by its merge with the drained
        // backlog.
        val holder = BitmapHolder(0)
        holder.value = bounds
        val time = bounds.timeMillis
        val packedBounds = bounds.offset
        // The high 32 bits hold the first float and the low 32 bits the second; for example
        // 0x3F800000_40000000 splits into 1.0f and 2.0f.
        queue.primary.add(Float.fromBits((packedBounds shr 32).toInt()), time)
        queue.secondary.add(Float.fromBits((packedBounds and 0xFFFFFFFFL).toInt()), time)
        // Null when nothing is pending in the channel.
        val current = combineBounds(boundsChannel)

        if (current != null) {
            val currentTime = current.timeMillis
            val packedCurrent = current.offset
            queue.primary.add(Float.fromBits((packedCurrent shr 32).toInt()), currentTime)
            queue.secondary.add(Float.fromBits((packedCurrent and 0xFFFFFFFFL).toInt()), currentTime)
            holder.value = (holder.value as Bounds).merge(current)
        }

        // The velocities are read only after the exclusive block has finished.
        runExclusive(WidgetCoroutines(this, scope, holder, null, 17))

        val maxValue = Float.MAX_VALUE
        val packed = PathUtils.packFloatPair(
            queue.primary.velocity(maxValue),
            queue.secondary.velocity(maxValue)
        )
        // Both velocities are capped at Float.MAX_VALUE and then packed into one Long.
        block.invoke(PackedSize(packed))
    }

    /**
     * Returns true if any Bounds was enqueued, or if the runner is already running.
     */
    fun isTouching(event: PointerEventData): Boolean {
        var result = false
        val firstChange = event.changes.firstOrNull()
        if (firstChange != null) {
            val historicalChanges = firstChange.historicalChanges()
            for (change in historicalChanges) {
                // Negate both packed float components
                val position = change.delta xor 0x8000000080000000UL.toLong()
                // Only positions with a non-zero component on the active axis are queued.
                val inBounds = scope.axisValue(scope.applyDirection(position)) != 0f
                if (inBounds) {
                    val sent = boundsChannel.enqueue(Bounds(position, change.uptimeMillis, false))
                    if (sent !is SendFailed) {
                        result = true
                    }
                }
            }
            val startPosition = firstChange.scrollDelta xor 0x8000000080000000UL.toLong()
            // Type 12 is enqueued even when its axis component is zero, and the Bounds is flagged
            // true.
            val isScroll = event.type == 12
            val isStartInBounds = scope.axisValue(scope.applyDirection(startPosition)) != 0f
            if (isStartInBounds || isScroll) {
                val sent = boundsChannel.enqueue(Bounds(startPosition, firstChange.uptimeMillis, isScroll))
                if (sent !is SendFailed) {
                    result = true
                }
            }
        }
        return result || running
    }

    companion object {
        @JvmStatic
        fun combineBounds(channel: Channel3): Bounds? {
            val source = ChannelCollector(channel, 1)
            var accumulator: Bounds? = null
            val iterator = SequenceIterators.build(ChannelDrainBlock(source, null, 2))
            while (iterator.hasNext()) {
                val bounds = iterator.next() as Bounds
                accumulator = if (accumulator == null) bounds else accumulator.merge(bounds)
            }
            return accumulator
        }
    }
}
