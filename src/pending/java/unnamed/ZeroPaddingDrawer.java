/*
 * Layout rule whose apply only clears the padding builder and ignores its other arguments;
 * INSTANCE is the shared copy, built with 0, 0 and 3.
 */
package unnamed;

public final class ZeroPaddingDrawer extends LayoutRule {
    public static final ZeroPaddingDrawer INSTANCE = new ZeroPaddingDrawer(0, 0, 3);

    @Override
    public final void apply(DrawTarget drawTarget, PaddingBuilder paddingBuilder, LayoutPass layoutPass, ObserverRegistry observerRegistry, LayoutInfo layoutInfo) {
        paddingBuilder.clear();
    }

    public ZeroPaddingDrawer(int i, int j, int k) {
        super(i, j, k);
    }
}
