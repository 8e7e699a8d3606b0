/*
 * Holds an immutable pair of packed long colours for text-selection handles and the selection
 * background. It compares them through ColorEquality and prints both through the colour formatting
 * helpers.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;

    /**
     * The handle colour comes first in the arguments even though the background field is declared
     * first, so callers must follow this parameter order.
     */
    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        // Each colour is compared with colorEquals rather than raw ==, handle first and then
        // background.
        return ColorEquality.colorEquals(this.selectionHandleColor, selectionColors.selectionHandleColor) && ColorEquality.colorEquals(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        // The hash combines the raw long bits: background hash plus 31 times handle hash.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The handle colour and the following label are written by a helper, while the background
        // colour is formatted directly before the closing parenthesis.
        HashCombiner.appendColor(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) ColorHolder.formatColor(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
