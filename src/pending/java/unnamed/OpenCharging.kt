/*
 * A UI action carrying the charging detail snapshot to open.
 */
package unnamed

data class OpenCharging(
    val snapshot: ChargingDetailSnapshot
) : UiAction
