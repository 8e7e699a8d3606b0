/*
 * Value key that identifies a byte buffer by format, width, height and byte contents. Equality and
 * hashing compare the array contents, so two keys built from separate arrays holding equal bytes
 * match and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int format;
    /**
     * The array is stored as given, not copied, so changing its bytes after the key is in a map
     * changes the key's hash.
     */
    public final byte[] data;
    public final int width;
    public final int height;

    public ByteArrayKey(int format, int width, int height, byte[] data) {
        this.format = format;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ByteArrayKey key = (ByteArrayKey) o;
        return format == key.format &&
                this.width == key.width &&
                height == key.height &&
                Arrays.equals(data, key.data);
    }

    @Override
    public final int hashCode() {
        int result = format;
        result = 31 * result + Arrays.hashCode(data);
        result = 31 * result + this.width;
        result = 31 * result + height;
        return result;
    }
}
