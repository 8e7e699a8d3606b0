/*
 * Counter helper that guards shared pending state with that state's own monitor.
 */
package unnamed;

import java.util.Set;

public final class ReferenceCounter extends CounterHelper {
	@Override
	public final void assignIfAbsent(PendingState state, Set exceptions) {
		synchronized (state) {
			// Only the first set stored is kept; later calls leave it as it is.
			if (state.seenExceptions == null) {
				state.seenExceptions = exceptions;
			}
		}
	}

	@Override
	public final int decrementPending(PendingState state) {
		synchronized (state) {
			// Returns the count after decrementing, so 1 becomes 0.
			return --state.remaining;
		}
	}
}
