package screen

import unnamed.WidgetSizeType

/** The editor's subtitle for a widget's size class: its cells on the home screen. */
fun sizeTypeLabel(sizeType: WidgetSizeType): String = when (sizeType) {
    WidgetSizeType.small -> "2×2"
    WidgetSizeType.medium -> "4×2"
    WidgetSizeType.large -> "4×4"
    WidgetSizeType.unknown -> ""
}
