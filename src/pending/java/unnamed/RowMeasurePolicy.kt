/*
 * Measures and places children in a row, using a horizontal arrangement for spacing and positions
 * together with a vertical alignment value. Measurement is delegated to measureWeightedRow,
 * placement to a MultiCaseLambda, and main-axis positions to the arrangement. The intrinsic-size
 * methods cast each child to Codec. For width, they add up the fixed children and scale the
 * largest per-weight width. For height, they first give unweighted children their widths and then
 * split the leftover width among weighted children by weight. Equality and hash use the two
 * constructor fields.
 */
package unnamed

class RowMeasurePolicy(
    val horizontalArrangement: RowArrangement,
    val verticalAlignment: Arrangement,
) : MeasurePolicy, RowColumnPolicy {
    /**
     * Both branches pass the same four values, with zero in the third place. hasFixedHeight only
     * chooses which factory builds the packed Long.
     */
    override fun createConstraints(
        heightConstraints: Int,
        verticalScrollValue: Int,
        maxWidth: Int,
        hasFixedHeight: Boolean,
    ): Long =
        if (!hasFixedHeight) {
            ConstraintsFactory.create(heightConstraints, verticalScrollValue, 0, maxWidth)
        } else {
            ConstraintsHelper.fitPrioritizing(heightConstraints, verticalScrollValue, 0, maxWidth)
        }

    /**
     * Sizes are read straight from the placeable's stored width and height.
     */
    override fun getWidth(placeable: DragState): Int = placeable.width

    override fun getHeight(placeable: DragState): Int = placeable.height

    /**
     * Unpacks the packed constraints into four ints, converts the arrangement spacing to pixels,
     * and hands measureWeightedRow a fresh array of nulls sized to the children.
     */
    override fun measure(
        scope: PagedQuery,
        list: List<*>,
        constraints: Long,
    ): LayoutSurface =
        WidgetUiUtils.measureWeightedRow(
            this,
            ConstraintsAccessors.minWidth(constraints),
            ConstraintsAccessors.maxWidth(constraints),
            ConstraintsAccessors.minHeight(constraints),
            ConstraintsAccessors.maxHeight(constraints),
            scope.roundToPx(horizontalArrangement.spacing()),
            scope,
            list,
            arrayOfNulls<DragState>(list.size),
            list.size,
        )

    /**
     * Lays out at the given width and height through a MultiCaseLambda that carries the
     * placeables, this policy, the height, the sizes and case index 4.
     */
    override fun placeChildren(
        placeables: Array<DragState?>,
        scope: PagedQuery,
        sizes: IntArray,
        width: Int,
        height: Int,
    ): LayoutSurface =
        PagedQuery.queryDefault(
            scope,
            width,
            height,
            MultiCaseLambda(placeables, this, height, sizes, 4),
        )

    /**
     * The arrangement receives the total size, the child sizes, the layout direction and the
     * positions array.
     */
    override fun place(
        totalSize: Int,
        sizes: IntArray,
        positions: IntArray,
        scope: PagedQuery,
    ) {
        horizontalArrangement.arrange(
            scope,
            totalSize,
            sizes,
            scope.layoutDirection,
            positions,
        )
    }

    /**
     * Combines the same two fields that equals compares, so equal policies hash alike.
     * verticalAlignment contributes through its value.
     */
    override fun hashCode(): Int = verticalAlignment.value.hashCode() + (horizontalArrangement.hashCode() * 31)

    override fun maxIntrinsicWidth(
        scope: IntrinsicScope,
        list: List<*>,
        extent: Int,
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing())
        // Spacing is computed before this check, but an empty list returns 0 without using it.
        if (list.isEmpty()) return 0
        var maxWeightUnitSize = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (i in list.indices) {
            val child = list[i] as Codec
            val weight = WidgetRenderUtils2.getDimensionOrZero(WidgetRenderUtils2.extractSizeOrNull(child))
            val size = child.getOffset(extent)
            // A zero-weight child adds its intrinsic width as fixed space. A weighted child
            // instead raises the largest width per unit of weight. Negative weights are ignored.
            if (weight == 0.0f) {
                fixedSpace += size
            } else if (weight > 0.0f) {
                totalWeight += weight
                maxWeightUnitSize = maxOf(maxWeightUnitSize, Math.round(size / weight))
            }
        }
        // Example with spacing 8 and three children: width 40 at weight 0, width 30 at weight 1
        // and width 100 at weight 2. The largest unit is 50, the weighted space is 150, adding the
        // fixed 40 gives 190, and adding 2*8 of spacing gives 206.
        val weightedSpace = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace
        return (list.size - 1) * spacing + weightedSpace
    }

    /**
     * Same computation as maxIntrinsicWidth, except that each child's width comes from decode
     * instead of getOffset.
     */
    override fun minIntrinsicWidth(
        scope: IntrinsicScope,
        list: List<*>,
        extent: Int,
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing())
        if (list.isEmpty()) return 0
        var maxWeightUnitSize = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (i in list.indices) {
            val child = list[i] as Codec
            val weight = WidgetRenderUtils2.getDimensionOrZero(WidgetRenderUtils2.extractSizeOrNull(child))
            val size = child.decode(extent)
            if (weight == 0.0f) {
                fixedSpace += size
            } else if (weight > 0.0f) {
                totalWeight += weight
                maxWeightUnitSize = maxOf(maxWeightUnitSize, Math.round(size / weight))
            }
        }
        val weightedSpace = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace
        return (list.size - 1) * spacing + weightedSpace
    }

    override fun maxIntrinsicHeight(
        scope: IntrinsicScope,
        list: List<*>,
        extent: Int,
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing())
        if (list.isEmpty()) return 0
        // Spacing between children is reserved first, capped at extent so that it never exceeds
        // the available width.
        var usedSpace = minOf((list.size - 1) * spacing, extent)
        var crossAxisMax = 0
        var totalWeight = 0.0f
        for (i in list.indices) {
            val child = list[i] as Codec
            val weight = WidgetRenderUtils2.getDimensionOrZero(WidgetRenderUtils2.extractSizeOrNull(child))
            if (weight == 0.0f) {
                // Each unweighted child gets its unbounded intrinsic width, cut to what is left.
                // Int.MAX_VALUE means no bound and is never reduced, so nothing is ever subtracted
                // from it.
                val remaining = if (extent == Int.MAX_VALUE) Int.MAX_VALUE else extent - usedSpace
                val mainAxisSize = minOf(child.getOffset(Int.MAX_VALUE), remaining)
                usedSpace += mainAxisSize
                crossAxisMax = maxOf(crossAxisMax, child.maxIntrinsicHeight(mainAxisSize))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        // Leftover width is split per unit of weight. With extent 200, 80 used and a total weight
        // of 3, each unit gets 40, so a child of weight 2 is measured at 80. A negative leftover
        // is clamped to 0.
        val weightUnitSpace =
            if (totalWeight == 0.0f) {
                0
            } else if (extent == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(maxOf(extent - usedSpace, 0) / totalWeight)
            }
        // This second pass runs after every fixed child has been counted, so the weighted share
        // uses the final usedSpace. The result is the tallest child height at its assigned width.
        for (i in list.indices) {
            val child = list[i] as Codec
            val weight = WidgetRenderUtils2.getDimensionOrZero(WidgetRenderUtils2.extractSizeOrNull(child))
            if (weight > 0.0f) {
                crossAxisMax = maxOf(
                    crossAxisMax,
                    child.maxIntrinsicHeight(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE,
                    ),
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Mirrors maxIntrinsicHeight but reads each child's height through encode. Widths of
     * unweighted children still come from getOffset.
     */
    override fun minIntrinsicHeight(
        scope: IntrinsicScope,
        list: List<*>,
        extent: Int,
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing())
        if (list.isEmpty()) return 0
        var usedSpace = minOf((list.size - 1) * spacing, extent)
        var crossAxisMax = 0
        var totalWeight = 0.0f
        for (i in list.indices) {
            val child = list[i] as Codec
            val weight = WidgetRenderUtils2.getDimensionOrZero(WidgetRenderUtils2.extractSizeOrNull(child))
            if (weight == 0.0f) {
                val remaining = if (extent == Int.MAX_VALUE) Int.MAX_VALUE else extent - usedSpace
                val mainAxisSize = minOf(child.getOffset(Int.MAX_VALUE), remaining)
                usedSpace += mainAxisSize
                crossAxisMax = maxOf(crossAxisMax, child.encode(mainAxisSize))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace =
            if (totalWeight == 0.0f) {
                0
            } else if (extent == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(maxOf(extent - usedSpace, 0) / totalWeight)
            }
        for (i in list.indices) {
            val child = list[i] as Codec
            val weight = WidgetRenderUtils2.getDimensionOrZero(WidgetRenderUtils2.extractSizeOrNull(child))
            if (weight > 0.0f) {
                crossAxisMax = maxOf(
                    crossAxisMax,
                    child.encode(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE,
                    ),
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Equality compares the two arrangement fields, matching hashCode.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is RowMeasurePolicy &&
            horizontalArrangement == other.horizontalArrangement &&
            verticalAlignment == other.verticalAlignment

    override fun toString(): String = "RowMeasurePolicy(horizontalArrangement=$horizontalArrangement, verticalAlignment=$verticalAlignment)"
}
