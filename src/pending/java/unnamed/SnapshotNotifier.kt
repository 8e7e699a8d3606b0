/*
 * Forwards scroll delta updates to the listener only while the holder's current reference is this
 * notifier.
 */
package unnamed

internal class SnapshotNotifier(
    val holder: SessionHolder,
    val listener: TextInputService
) {
        fun dispatch(old: ScrollDelta, new: ScrollDelta) {
            // Compared with ==, so another notifier that is equal to this one also passes.
            if (holder.current.get() == this) {
                listener.updateState(old, new)
            }
        }
    }
