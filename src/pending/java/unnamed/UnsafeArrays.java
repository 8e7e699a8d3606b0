/*
 * Makes sure the list stored at a raw field offset in an object is mutable, and writes a mutable
 * copy back to that offset when it is not.
 */
package unnamed;

public final class UnsafeArrays {

    public static ProtoListBase ensureMutableList(long offset, Object buffer) {
        ProtoListBase list = (ProtoListBase) UnsafeAccess.get(offset, buffer);
        if (!((MutableProtoList) list).mutable) {
            MutableProtoList current = (MutableProtoList) list;
            // Capacity is 10 for an empty list and double the size otherwise; for example, size 4
            // gives 8.
            int capacity = current.size == 0 ? 10 : current.size * 2;
            ProtoListBase copy = current.mutableCopyWithCapacity(capacity);
            UnsafeAccess.put(offset, buffer, copy);
            list = copy;
        }
        return list;
    }
}
