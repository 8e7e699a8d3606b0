/*
 * Holds eleven UI flags and selections as one immutable value; data-class equality and copy()
 * cover all fields together.
 */
package unnamed

data class DiyUiState(
    val isParsing: Boolean,
    val parseError: Boolean,
    val diyWallpaperType: WallpaperType,
    val renderStage: PreviewStage,
    val activePanel: EditMode,
    val clickEnable: Boolean,
    val showBottomOperationBar: Boolean,
    val showEditPhoto: Boolean,
    val selection: SelectionTarget,
    val stickerFullScreen: Boolean,
    val bottomBtnStatus: ResourceStatus,
)
