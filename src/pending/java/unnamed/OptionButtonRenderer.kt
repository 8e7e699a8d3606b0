/*
 * Composable callable that draws one option cell of a picker. kind 0 uses the gradient icons, kind
 * 1 uses the font color icons, and any other kind offers a clear option. Items that don't match
 * those cases are drawn as a 30-size color swatch. A cell is selected when its item equals
 * selected. Each click action is remembered with onSelect and item as keys, so it is rebuilt only
 * when either one changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalsaren.worldroid.R

class OptionButtonRenderer(
    private val kind: Int,
    private val selected: String,
    private val items: List<String>,
    private val onSelect: (String) -> Unit,
) : @Composable (b: ColorCell, value: Int) -> Unit {
    @Composable
    override fun invoke(b: ColorCell, intValue: Int) {
        // intValue indexes items directly, so it must be within the range of items; the later icon
        // bounds checks only guard the icon arrays.
        val item = items[intValue]
        when (kind) {
            0 -> {
                // An item starting with "-" uses the icon at the same index; if the index is past
                // the icon array, it becomes a swatch instead. For example, "-a" at index 5 with 3
                // icons is drawn as a swatch.
                if (item.startsWith("-") && intValue >= 0 && intValue < DynamicStylePicker.gradientIcons.size) {
                    val iconRes = DynamicStylePicker.gradientIcons[intValue]
                    val selectedState = item == selected
                    val action = remember(onSelect, item) { OptionClickAction(onSelect, item, 0) }
                    ColorPickerButton.IconOption(iconRes = iconRes, selected = selectedState, size = 30f, onClick = action)
                } else {
                    val selectedState = item == selected
                    val action = remember(onSelect, item) { OptionClickAction(onSelect, item, 1) }
                    ColorPickerButton.ColorOption(30f, item, selectedState, action)
                }
            }
            // The same rule applies here, but with FontColorList.icons as the icon source.
            1 -> {
                if (item.startsWith("-") && intValue >= 0 && intValue < FontColorList.icons.size) {
                    val iconRes = FontColorList.icons[intValue]
                    val selectedState = item == selected
                    val action = remember(onSelect, item) { OptionClickAction(onSelect, item, 2) }
                    ColorPickerButton.IconOption(iconRes = iconRes, selected = selectedState, size = 30f, onClick = action)
                } else {
                    val selectedState = item == selected
                    val action = remember(onSelect, item) { OptionClickAction(onSelect, item, 3) }
                    ColorPickerButton.ColorOption(30f, item, selectedState, action)
                }
            }
            else -> {
                // Only the exact string "#00000000" gets the clear icon; every other item is drawn
                // as a color swatch.
                if (item == "#00000000") {
                    val selectedState = item == selected
                    val action = remember(onSelect, item) { OptionClickAction(onSelect, item, 4) }
                    ColorPickerButton.IconOption(iconRes = R.drawable.ic_edit_color_clear, selected = selectedState, size = 30f, onClick = action)
                } else {
                    val selectedState = item == selected
                    val action = remember(onSelect, item) { OptionClickAction(onSelect, item, 5) }
                    ColorPickerButton.ColorOption(30f, item, selectedState, action)
                }
            }
        }
    }
}
