/*
 * Works as a no-argument callback that flips the selection flag of one wallpaper item in the view
 * model's wallpaper state, assigning a copied state in which only that item differs.
 */
package unnamed

import com.dalsaren.worldroid.ui.subject.install.wallpaper.ThemeWallpaperItem
import com.dalsaren.worldroid.ui.subject.install.wallpaper.ThemeWallpaperState

// Mode 0 toggles the lock screen wallpaper selection, any other mode the home screen one.
class WallpaperSelectionToggle(
    private val viewModel: ShortcutPinViewModel,
    private val item: ThemeWallpaperItem,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
        0 -> {
            with(viewModel) {
                // The new flag negates the captured item's isSelected, not the value now in the
                // state, so an item captured as unselected always yields true.
                wallpaperState.value = wallpaperState.value.copy(
                    lockWallpaperItem = wallpaperState.value.lockWallpaperItem.copy(
                        isSelected = !item.isSelected
                    )
                )
            }
        }
        else -> {
            with(viewModel) {
                // Same rule as the lock branch, and lockWallpaperItem is carried over unchanged.
                wallpaperState.value = wallpaperState.value.copy(
                    homeWallpaperItem = wallpaperState.value.homeWallpaperItem.copy(
                        isSelected = !item.isSelected
                    )
                )
            }
        }
    }
    }
}
