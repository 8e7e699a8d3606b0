/*
 * Wraps an lv4 and returns that same instance from both F and H, typed as iq4 and as jv4.
 */
package unnamed;

public final class kv4 extends zu4 {
    public final lv4 e;

    public kv4(lv4 source) {
        this.e = source;
    }

    @Override
    public final iq4 F() {
        return this.e;
    }

    @Override
    public final jv4 H() {
        return this.e;
    }
}
