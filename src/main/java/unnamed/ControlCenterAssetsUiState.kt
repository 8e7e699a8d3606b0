/*
 * Immutable snapshot of a loading flag, asset items and selected path.
 */
package unnamed

data class ControlCenterAssetsUiState(
    val isLoading: Boolean = true,
    val items: List<ControlCenterAssetItem> = emptyList(),
    val selectedPath: String? = null,
)
