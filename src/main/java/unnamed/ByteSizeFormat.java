package unnamed;

import java.text.DecimalFormat;

/** The first commit's byte-size text (FloatPacker.formatByteSize, moved out of that pending grab-bag). */
public final class ByteSizeFormat {
    private ByteSizeFormat() {
    }

    /**
     * Uses steps of 1000, not 1024. The unit index is log10(size) / 3 cut to an int, and "#,###"
     * rounds to a whole number. For example, 999 gives "999B", and 1,500,000 gives index 2 and
     * 1.5, which rounds to "2M". Zero or negative sizes give "0" with no unit.
     */
    public static final String formatByteSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] strArr = {"B", "K", "M", "G", "T"};
        double d = (double) size;
        int i = (int) (Math.log10(d) / Math.log10(1000.0d));
        double pow = Math.pow(1000.0d, (double) i);
        return new StringBuilder(new DecimalFormat("#,###").format(d / pow)).append(strArr[i]).toString();
    }
}
