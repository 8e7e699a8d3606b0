/*
 * Keeps a named set of distinct byte arrays in one volatile field, updated without locks by
 * compare-and-swap. Field e holds a lone byte[] for one value and becomes a byte[][] once a second
 * distinct value is added. addValue compares contents with Arrays.equals, builds a larger copy and
 * swaps it in, retrying if another thread changed e first. Instances order by key when compared
 * against a String.
 */
package unnamed;

import java.util.Arrays;

import sun.misc.Unsafe;

public final class ByteArrayHolder implements Comparable {
    /**
     * Memory offset of field e, resolved once in the static block so addValue can swap it through
     * Unsafe; a lookup failure is rethrown unchecked.
     */
    public static final long VALUE_OFFSET;
    public final String key;
    public volatile Object e;

    static {
        try {
            VALUE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ByteArrayHolder.class.getDeclaredField("e"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ByteArrayHolder(String name, byte[] value) {
        this.key = name;
        this.e = value;
    }

    public final void addValue(byte[] value) {
        // Entries already checked are skipped when retrying after a lost race
        int i = 0;
        L1:
        while (true) {
            Object e = this.e;
            byte[][] newValues;
            if (!(e instanceof byte[])) {
                byte[][] origins = (byte[][]) e;
                int length;
                while (true) {
                    length = origins.length;
                    if (i >= length) {
                        break;
                    }
                    if (Arrays.equals(value, origins[i])) {
                        return;
                    }
                    i++;
                }
                // Copy-on-write: origins is never modified, and the new array is one longer with
                // value in the last slot.
                byte[][] titems = Arrays.copyOf(origins, length + 1);
                titems[length] = value;
                newValues = titems;
            } else {
                byte[] titem = (byte[]) e;
                if (Arrays.equals(value, titem)) {
                    return;
                }
                byte[][] titems = new byte[2][];
                titems[0] = titem;
                // Any array grown from this state keeps titem at index 0, which has already been
                // compared, so a retry can start at 1.
                i = 1;
                titems[1] = value;
                newValues = titems;
            }
            while (true) {
                Object current;
                Unsafe unsafe = UnsafeHolder.UNSAFE;
                // Succeeds only while e still holds the exact object read at the top of the outer
                // loop; for example, a then b gives [a, b], and adding a copy of a then returns
                // without a swap.
                if (unsafe.compareAndSwapObject(this, VALUE_OFFSET, e, newValues)) {
                    return;
                }
                current = unsafe.getObjectVolatile(this, VALUE_OFFSET);
                // If the field changed, rebuild from the new contents; if it still reads e, retry
                // the swap with the same newValues.
                if (current != e) {
                    continue L1;
                }
            }
        }
    }

    @Override
    public final int compareTo(Object value_origin) {
        // The argument is cast to String, so any other type throws ClassCastException.
        String value = (String) value_origin;
        String s = this.key;
        return s.compareTo(value);
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it; the RuntimeException return
     * type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
