/*
 * Immutable options value copied field by field from a t59 builder, with equals and hashCode built
 * over the copied fields. toBuilder works the other way, seeding a new t59 from an instance so a
 * changed copy can be made. The static block builds one instance from a default builder without
 * keeping it. It then calls TimeUtil.y and yk0.o with consecutive integer arguments.
 */
package unnamed;

public class PlaybackOptions {
    public final fg4 backgroundColors;
    public final fg4 borderColors;
    public final int count;
    public final int gravity;
    public final fg4 iconColors;
    public final boolean isCompact;
    public final int maxHeight;
    public final int maxWidth;
    public final int minHeight;
    public final int minWidth;
    public final fg4 primaryColors;
    public final fg4 quaternaryColors;
    public final int rowCount;
    public final s59 shape;
    public final fg4 secondaryColors;
    public final int spacing;
    public final fg4 tertiaryColors;
    public final mg4 tags;
    public final fg4 textColors;
    public final int variant;
    public final boolean visible;
    public final boolean wrapEnabled;
    public final ig4 insets;

    static {
        t59 builder = new t59();
        new PlaybackOptions(builder);
        TimeUtil.y(1);
        TimeUtil.y(2);
        TimeUtil.y(3);
        TimeUtil.y(4);
        yk0.o(5, 6, 7, 8, 9);
        yk0.o(10, 11, 12, 13, 14);
        yk0.o(15, 16, 17, 18, 19);
        yk0.o(20, 21, 22, 23, 24);
        yk0.o(25, 26, 27, 28, 29);
        yk0.o(30, 31, 32, 33, 34);
        TimeUtil.y(35);
        TimeUtil.y(36);
        TimeUtil.y(37);
        TimeUtil.y(38);
    }

    /**
     * Scalar and fg4 color fields are taken as they are, count comes from builder.n and textColors
     * from builder.m, while insets and tags are converted through ig4.e and mg4.w.
     */
    public PlaybackOptions(t59 builder) {
        this.minWidth = builder.a;
        this.minHeight = builder.b;
        this.maxWidth = builder.c;
        this.maxHeight = builder.d;
        this.gravity = builder.e;
        this.spacing = builder.f;
        this.wrapEnabled = builder.g;
        this.isCompact = builder.h;
        this.primaryColors = builder.i;
        this.secondaryColors = builder.j;
        this.tertiaryColors = builder.k;
        this.quaternaryColors = builder.l;
        this.count = builder.n;
        this.textColors = builder.m;
        this.rowCount = builder.o;
        this.iconColors = builder.p;
        this.shape = builder.q;
        this.borderColors = builder.r;
        this.visible = builder.s;
        this.backgroundColors = builder.t;
        this.variant = builder.u;
        this.insets = ig4.e(builder.v);
        this.tags = mg4.w(builder.w);
    }

    public t59 toBuilder() {
        // Starts from t59(0) and lets c copy this instance's values into it.
        t59 builder = new t59(0);
        builder.c(this);
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals a
        // PlaybackOptions.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackOptions playbackOptions = (PlaybackOptions) obj;
        if (this.minWidth == playbackOptions.minWidth && this.minHeight == playbackOptions.minHeight && this.maxWidth == playbackOptions.maxWidth && this.maxHeight == playbackOptions.maxHeight && this.isCompact == playbackOptions.isCompact && this.gravity == playbackOptions.gravity && this.spacing == playbackOptions.spacing && this.wrapEnabled == playbackOptions.wrapEnabled && this.primaryColors.equals(playbackOptions.primaryColors) && this.secondaryColors.equals(playbackOptions.secondaryColors) && this.tertiaryColors.equals(playbackOptions.tertiaryColors) && this.quaternaryColors.equals(playbackOptions.quaternaryColors) && this.count == playbackOptions.count && this.textColors.equals(playbackOptions.textColors) && this.rowCount == playbackOptions.rowCount && this.iconColors.equals(playbackOptions.iconColors) && this.shape.equals(playbackOptions.shape) && this.backgroundColors.equals(playbackOptions.backgroundColors) && this.borderColors.equals(playbackOptions.borderColors) && this.visible == playbackOptions.visible && this.variant == playbackOptions.variant) {
            ig4 insets = this.insets;
            // Insets are compared through SizeParser.r rather than equals, and tags are checked
            // last, only after every scalar and color field matched.
            if (SizeParser.r(playbackOptions.insets, insets) && this.tags.equals(playbackOptions.tags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The multipliers 961 and 28629151 are 31 squared and 31 to the fifth, each standing for
        // several 31 steps with nothing added between them; here maxHeight is multiplied by 31^5
        // before isCompact is added.
        int hash = ((((((((this.minWidth + 31) * 31 + this.minHeight) * 31 + this.maxWidth) * 31 + this.maxHeight) * 28629151 + (this.isCompact ? 1 : 0)) * 31 + this.gravity) * 31 + this.spacing) * 31 + (this.wrapEnabled ? 1 : 0)) * 31;
        hash = (this.primaryColors.hashCode() + hash) * 31;
        hash = (this.secondaryColors.hashCode() + hash) * 31;
        hash = (this.tertiaryColors.hashCode() + hash) * 961;
        hash = ((this.quaternaryColors.hashCode() + hash) * 961 + this.count) * 31;
        hash = ((this.textColors.hashCode() + hash) * 31 + this.rowCount) * 31;
        hash = (this.iconColors.hashCode() + hash) * 31;
        // The shape contributes a constant; it is only null-checked here
        this.shape.getClass();
        // 29791 is 31 cubed, the fixed share standing in for the shape, so equal objects still
        // hash alike even though shape's own hash is never used.
        hash = ((this.borderColors.hashCode() + (hash + 29791) * 961) * 961 + (this.visible ? 1 : 0)) * 31;
        hash = ((this.backgroundColors.hashCode() + hash) * 31 + this.variant) * 28629151;
        hash = (this.insets.hashCode() + hash) * 31;
        return this.tags.hashCode() + hash;
    }
}
