/*
 * Static helpers that read unsigned and fixed-point numbers from a ByteBuffer, advancing its
 * position, plus a merge for two ProtoMapField values.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.AbstractMap;

public abstract class ByteBufferReader {
    public static SharedHandle sharedInstance;

    public static long readUInt32(ByteBuffer byteBuffer) {
        int value = byteBuffer.getInt();
        long widened = value;
        // A negative int is raised by 2^32 to its unsigned value, so the bytes FF FF FF FF read as
        // 4294967295.
        return value < 0 ? widened + 4294967296L : widened;
    }

    public static long readUInt64(ByteBuffer byteBuffer) {
        long high = readUInt32(byteBuffer);
        int shift = 32;
        long shifted = high << shift;
        // A first word of 2^31 or more makes the shift negative; that case is reported and 0 is
        // returned, so results stay within long's non-negative range.
        if (shifted >= 0) {
            return readUInt32(byteBuffer) + shifted;
        }
        CalendarErrors.reportError("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        return 0L;
    }

    public static double readFixed1616(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // The four bytes are joined big-endian into a signed int and divided by 2^16; the bytes 00
        // 01 80 00 give 98304 / 65536 = 1.5.
        return (((bytes[3] & 255) | ((bytes[2] << 8) & 65280) | ((bytes[1] << 16) & 16711680) | ((bytes[0] << 24) & -16777216))) / 65536.0d;
    }

    public static double readFixed230(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // The same assembly is divided by 2^30, so the bytes 40 00 00 00 give 1.0.
        return (((bytes[3] & 255) | ((bytes[2] << 8) & 65280) | ((bytes[1] << 16) & 16711680) | ((bytes[0] << 24) & -16777216))) / 1.073741824E9d;
    }

    public static final ProtoMapField mergeMaps(Object first, Object second) {
        ProtoMapField result = (ProtoMapField) first;
        AbstractMap map = (ProtoMapField) second;
        // An empty second map returns the first map unchanged. Otherwise an immutable first map is
        // copied, or replaced by a new empty map, before putAll, so an immutable first map is not
        // written.
        if (!map.isEmpty()) {
            if (!result.isMutable) {
                if (!result.isEmpty()) {
                    result = new ProtoMapField(result);
                    result.isMutable = true;
                } else {
                    result = new ProtoMapField();
                }
            }
            result.ensureMutable();
            if (!map.isEmpty()) {
                result.putAll(map);
            }
        }
        return result;
    }
}
