/*
 * Pairs a RoomDatabaseHandle with an ObjectBuffer of its own, created with argument 8.
 */
package unnamed;

public final class BufferHolder {
    public final RoomDatabaseHandle source;
    public final ObjectBuffer buffer = new ObjectBuffer(8);

    public BufferHolder(RoomDatabaseHandle source) {
        this.source = source;
    }
}
