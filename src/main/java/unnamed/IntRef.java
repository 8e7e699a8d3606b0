/*
 * Mutable int holder whose string form shows the value and its hash in hex, such as
 * "IntRef(element = 5)@1b6d3586".
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int i = element;
        // checkRadix validates radix 16 before the conversion.
        String hexString = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        StringBuilder sb = new StringBuilder("IntRef(element = ");
        sb.append(i);
        sb.append(")@");
        hexString.getClass();
        sb.append(hexString);
        return sb.toString();
    }
}
