/*
 * The edit layout's file model that ControlLayoutFiles (merge and save of a control theme's layout)
 * reads and writes and no file declares, written from its callers: a component's grid box, a
 * component of a layout's config, the edit state file (the removed components' ids) and a caught
 * failure.
 */
package unnamed

import com.google.gson.JsonObject

/** A component's grid cells: column, row, width and height, and its id. */
data class LayoutBox(
    @JvmField val column: Int,
    @JvmField val row: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val id: String,
) {
    /** The box's height and width in cells under the names the tile (ControlEditItemKt) reads. */
    @JvmField val rowSpan: Int = height
    @JvmField val columnSpan: Int = width

    companion object {
        /** The box at another column and row (the restore's placing: column before row). */
        @JvmStatic
        fun movedTo(box: LayoutBox, column: Int, row: Int): LayoutBox = box.copy(column = column, row = row)
    }
}

/**
 * One component of a layout's componentList: its id, type name, index in the list, two boxes and its JSON.
 * As read both boxes are the config's; mergeLayouts gives a working component the source pack's box as
 * layout and keeps its own (the saved one) as current.
 */
data class ElementBounds(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val index: Int,
    @JvmField val layout: LayoutBox,
    @JvmField val current: LayoutBox,
    @JvmField val config: JsonObject,
) {
    companion object {
        /** copy with a mask: a set bit keeps the field (1 id, 2 name, 4 index, 8 layout, 16 current, 32 config). */
        @JvmStatic
        fun copy(bounds: ElementBounds, index: Int, layout: LayoutBox?, config: JsonObject?, mask: Int): ElementBounds = bounds.copy(
            index = if (mask and 4 != 0) bounds.index else index,
            layout = if (mask and 8 != 0 || layout == null) bounds.layout else layout,
            config = if (mask and 32 != 0 || config == null) bounds.config else config,
        )

        /** The same copy with the component's own box (current) as its fourth argument. */
        @JvmStatic
        fun copyOf(bounds: ElementBounds, index: Int, layout: LayoutBox?, current: LayoutBox?, mask: Int): ElementBounds = bounds.copy(
            index = if (mask and 4 != 0) bounds.index else index,
            layout = if (mask and 8 != 0 || layout == null) bounds.layout else layout,
            current = if (mask and 16 != 0 || current == null) bounds.current else current,
        )
    }
}

/** The edit state file: the ids of the components removed from the layout, in order. */
class ControlComponentsHolder(@JvmField val components: List<String>?)

/** A caught failure (runCatching's failure value). */
class ResultFailure(@JvmField val exception: Throwable)
