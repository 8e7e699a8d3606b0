/*
 * Static tables that pair color drawables with background drawables, plus helpers that reduce a
 * bitmap to an average RGB triplet. isDark classifies such a triplet as dark or light.
 * averageColor produces channels in 0..1, which is the range isDark's threshold assumes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalsaren.worldroid.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntProgression;

public abstract class ColorPalettes {
    /**
     * Each entry maps to a pair of drawables: the color drawable first, then the background
     * drawable with the same lg number, from 0001 to 0005.
     */
    public static final Map lgPalettes = BaseSpec.mapOf(new Pair[]{new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_lg0001), Integer.valueOf((int) R.drawable.ic_diy_bg_lg0001))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_lg0002), Integer.valueOf((int) R.drawable.ic_diy_bg_lg0002))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_lg0003), Integer.valueOf((int) R.drawable.ic_diy_bg_lg0003))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_lg0004), Integer.valueOf((int) R.drawable.ic_diy_bg_lg0004))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_lg0005), Integer.valueOf((int) R.drawable.ic_diy_bg_lg0005)))});
    /**
     * Same shape as lgPalettes, with seven rg pairs from 0001 to 0007.
     */
    public static final Map rgPalettes = BaseSpec.mapOf(new Pair[]{new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_rg0001), Integer.valueOf((int) R.drawable.ic_diy_bg_rg0001))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_rg0002), Integer.valueOf((int) R.drawable.ic_diy_bg_rg0002))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_rg0003), Integer.valueOf((int) R.drawable.ic_diy_bg_rg0003))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_rg0004), Integer.valueOf((int) R.drawable.ic_diy_bg_rg0004))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_rg0005), Integer.valueOf((int) R.drawable.ic_diy_bg_rg0005))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_rg0006), Integer.valueOf((int) R.drawable.ic_diy_bg_rg0006))), new Pair("", new Pair(Integer.valueOf((int) R.drawable.ic_diy_color_rg0007), Integer.valueOf((int) R.drawable.ic_diy_bg_rg0007)))});
    public static final ArrayList placeholders = ListUtils2.arrayListOf(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});

    // Samples the bitmap on a 10x10 grid and returns the mean red, green and blue in 0..1.
    public static Triplet averageColor(Bitmap bitmap) {
        // These are step sizes, not dimensions. For a 105x100 bitmap the column step is 10, so
        // columns 0,10,...,100 give 11 samples per row, and rows 0..90 give 10 rows. That makes
        // 110 samples in total, not exactly 100.
        int width = bitmap.getWidth() / 10;
        int height = bitmap.getHeight() / 10;
        IntProgression rows = RangeUtils.step(height, RangeUtils.until(0, bitmap.getHeight()));
        int row = rows.getFirst();
        int lastRow = rows.getLast();
        int rowStep = rows.getStep();
        // Sums are kept as longs so that adding many 0..255 channel values cannot overflow before
        // the division.
        long blue = 0;
        long red = 0;
        long green = 0;
        int count = 0;
        // This skips sampling when the row progression is empty. The test accepts either sign of
        // step, matching how the progression reports its bounds.
        if (rowStep > 0 && row <= lastRow || rowStep < 0 && lastRow <= row) {
            while (true) {
                IntProgression columns = RangeUtils.step(width, RangeUtils.until(0, bitmap.getWidth()));
                int column = columns.getFirst();
                int lastColumn = columns.getLast();
                int columnStep = columns.getStep();
                if (columnStep > 0 && column <= lastColumn || columnStep < 0 && lastColumn <= column) {
                    while (true) {
                        // getPixel takes x first, so the column comes before the row.
                        int pixel = bitmap.getPixel(column, row);
                        red += (long) Color.red(pixel);
                        green += (long) Color.green(pixel);
                        blue += (long) Color.blue(pixel);
                        count++;
                        // Comparing against getLast and breaking before adding the step keeps the
                        // loop from stepping past the last sampled coordinate.
                        if (column == lastColumn) {
                            break;
                        }
                        column += columnStep;
                    }
                }
                if (row == lastRow) {
                    break;
                }
                row += rowStep;
            }
        }
        // Dividing by the count and then by 255 turns the mean of 0..255 into 0..1. For example, a
        // red sum of 12750 over 100 samples gives 127.5, which becomes 0.5. If no sample was
        // taken, the count is 0 and every channel comes out as NaN.
        float f = (float) count;
        return new Triplet(((((float) red) / f) / 255.0f), ((((float) green) / f) / 255.0f), ((((float) blue) / f) / 255.0f));
    }

    public static final boolean isDark(Triplet triplet) {
        // The weights are the Rec. 601 luma coefficients. Pure red (1,0,0) gives 0.299, which is
        // below 0.3 and so counts as dark. Pure green gives 0.587 and counts as light.
        return ((((Number) triplet.first).floatValue() * 0.299f) + (((Number) triplet.second).floatValue() * 0.587f) + (((Number) triplet.third).floatValue() * 0.114f)) < 0.3f;
    }
}
