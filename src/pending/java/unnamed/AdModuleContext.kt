/*
 * Immutable value holding the ad environment, placement, source and unit id. Three fields are
 * nullable.
 */
package unnamed

data class AdModuleContext(
    val environment: AdEnvironment,
    val placement: String,
    val virtualId: Int?,
    val moduleId: Long?,
    val source: AdSource,
    val adUnitId: String,
    val fallbackReason: String?
)
