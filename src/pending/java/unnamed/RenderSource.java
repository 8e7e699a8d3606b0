/*
 * An immutable description of a media source with a format code, a derived kind, a width and two
 * flags. acquire retains the owner before handing out the source.
 */
package unnamed;

public final class RenderSource {
    public final MediaUtils source;
    public final int format;
    public final KindType kind;
    public final int width;
    public final boolean enabled;
    public final boolean ready;
    public final SourceOwner owner;

    public RenderSource(MediaUtils source, int i, int i2, boolean z, boolean z2, SourceOwner sourceOwner) {
        this.source = source;
        this.format = i;
        int i3 = i - 2;
        // Subtracting 2 maps format 3 to FORMAT_3, format 5 to FORMAT_5 and every other format to
        // OTHER.
        this.kind = i3 != 1 ? i3 != 3 ? KindType.OTHER : KindType.FORMAT_5 : KindType.FORMAT_3;
        this.width = i2;
        this.enabled = z;
        this.ready = z2;
        this.owner = sourceOwner;
    }

    public final MediaUtils acquire() {
        this.owner.retain();
        return this.source;
    }
}
