/*
 * Plain data record of one scheduled work item's state, timing, retry, scheduling and progress
 * fields, with field-wise equals, hashCode and copy.
 */
package unnamed

data class WorkInfoPojo(
    val id: String,
    val state: vr9,
    val output: nv1,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    val constraints: ld1,
    val runAttemptCount: Int,
    val backoffPolicy: g30,
    val backoffDelayDuration: Long,
    val lastEnqueueTime: Long,
    val periodCount: Int,
    val generation: Int,
    val nextScheduleTimeOverride: Long,
    val stopReason: Int,
    val tags: List<String>,
    val progress: List<nv1>
)
