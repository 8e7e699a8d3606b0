/*
 * What control_theme_edit_layout's tile (ControlEditItemKt.PositionedControlItem) needs from Kotlin:
 * a boxed Offset, which Java cannot make itself (a value class). The tile's other library calls use
 * their own names or the project's helpers; the tile grid's own pieces stand in
 * LibraryNamesControlEdit.java.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

/** An Offset, boxed, from its packed value (x high, y low 32 bits), as the Animatable of Offset takes its start. */
object PackedOffset {
    @JvmStatic
    fun boxed(packed: Long): Any = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
