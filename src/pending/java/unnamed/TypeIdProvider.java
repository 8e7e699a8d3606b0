/*
 * Reports the same fixed type id whatever media format it was built with.
 */
package unnamed;

public final class TypeIdProvider implements TypeIdSource {
    public final MediaFormat3 source;

    public TypeIdProvider(MediaFormat3 mediaFormat3) {
        this.source = mediaFormat3;
    }

    @Override
    public final int getTypeId() {
        return 1718776947;
    }
}
