/*
 * Builds a flow from StateSelector with code 3 for variant 0, or 4 otherwise, and suspends while
 * collecting it into a BooleanStateUpdater given the module and enabled.
 */
package unnamed

class SyncSuspendLambda(
    private val variant: Int,
    private val module: ModuleScope,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> FlowFactory.fromState(StateSelector(this.module, 3))
                .collect(BooleanStateUpdater(this.module, enabled))
            else -> FlowFactory.fromState(StateSelector(this.module, 4))
                .collect(BooleanStateUpdater(enabled, this.module))
        }
    }
}
