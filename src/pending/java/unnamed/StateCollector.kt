/*
 * Feeds flow values into the wallpaper view model, either storing a load state and refreshing or
 * forwarding a matching payload.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val owner: WallpaperViewModel2, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as LoadState2
                owner.iconData = state
                owner.refresh()
            }
            else -> {
                val payload = value as Named
                // lastResult is cleared before the emit, so a later value with the same label no
                // longer matches.
                if (payload.getLabel() == owner.lastResult) {
                    owner.lastResult = null
                    owner.eventChannel.emit(payload)
                }
            }
        }
    }
}
