/*
 * Immutable description of one ad placement, where networkPlacement and codeId may be null.
 */
package unnamed

data class AdInfo(
    val placement: String,
    val adFormat: String,
    val network: String,
    val adUnitId: String,
    val networkPlacement: String?,
    val codeId: String?,
)
