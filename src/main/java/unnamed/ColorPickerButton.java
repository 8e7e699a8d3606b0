package unnamed;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlGridEntity;
import com.dalsaren.worldroid.control.entity.ControlRect;

/**
 * Shared helpers the code calls under this name. Control-centre grid geometry: the grid has four
 * columns of square cells 72 design units wide and high (as the Edit layout screen draws them),
 * separated by the grid's gaps.
 */
public final class ColorPickerButton {
    public static final int ROW_HEIGHT = 72;

    /** Modifier.onSizeChanged: [onSize] gets the size packed (width in the high 32 bits) (the cutout free-use dialog). */
    public static androidx.compose.ui.Modifier onSized(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onSize) {
        return CutoutCompose.onSized(modifier, onSize);
    }

    private ColorPickerButton() {
    }

    /** An item's rectangle inside the grid box, in design units. */
    public static ControlRect cellRect(BaseControlItemEntity item, ControlGridEntity grid) {
        int hGap = grid.getHorizontalGap();
        int vGap = grid.getVerticalGap();
        int cellWidth = ROW_HEIGHT;
        return new ControlRect(
                item.getColumnPosition() * (cellWidth + hGap),
                item.getRowPosition() * (ROW_HEIGHT + vGap),
                item.getWidth() * cellWidth + (item.getWidth() - 1) * hGap,
                item.getHeight() * ROW_HEIGHT + (item.getHeight() - 1) * vGap);
    }

    /** The rectangle an item covers, for the overlap check of the loader. */
    public static ControlRect computeItemRect(BaseControlItemEntity item, ControlGridEntity grid) {
        return cellRect(item, grid);
    }

    public static ScaledRect scaleRect(ControlRect rect, double scale) {
        return new ScaledRect(rect.getX() * scale, rect.getY() * scale, rect.getWidth() * scale, rect.getHeight() * scale);
    }
}
