/*
 * Punycode encoding helpers: bias adaptation and the mapping of digit values to ASCII code points.
 */
package unnamed;

public abstract class Punycode {
    public static final MessageDigestHasher ACE_PREFIX;

    static {
        MessageDigestHasher defaultHasher = MessageDigestHasher.DEFAULT;
        ACE_PREFIX = WidgetLayoutHelper.fromString("xn--");
    }

    // bias adaptation step of the Punycode encoding
    public static int adapt(boolean first, int delta, int numPoints) {
        // Example with first true, delta 1400 and one point: scaled is 2, adjusted is 4, the loop
        // is skipped, and the result is 144 / 42 = 3. numPoints must be at least 1, or the
        // division throws ArithmeticException.
        int scaled = first ? delta / 700 : delta / 2;
        int adjusted = scaled + (scaled / numPoints);
        int k = 0;
        // Each pass divides by 35 and adds 36 to k; with delta 2000, first false and one point,
        // adjusted 2000 drops to 57 with k at 36, giving 2052 / 95 = 21, plus 36, for 57.
        while (adjusted > 455) {
            adjusted /= 35;
            k += 36;
        }
        return ((adjusted * 36) / (adjusted + 38)) + k;
    }

    public static int encodeDigit(int digit) {
        // Digits 0 to 25 map to 'a' to 'z' (97 onward) and 26 to 35 map to '0' to '9' (48 onward);
        // 36 and above throw.
        if (digit < 26) {
            return digit + 97;
        }
        if (digit < 36) {
            return digit + 22;
        }
        StringBuilder sb = new StringBuilder("unexpected digit: ");
        sb.append(digit);
        throw new IllegalStateException(sb.toString().toString());
    }
}
