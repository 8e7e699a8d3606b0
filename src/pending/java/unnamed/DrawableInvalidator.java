/*
 * Ties a drawable to a shape source's animation: the constructor creates the animation
 * subscription, registers it with the registry and listens to it, and invalidate() forwards to the
 * drawable's invalidateSelf.
 */
package unnamed;

import java.util.List;

public final class DrawableInvalidator implements InvalidateCallback, ListChangeCallback {
    public final DrawableRef drawable;
    public ShapeData animation;
    public final SubscriptionHandle subscription;

    public DrawableInvalidator(DrawableRef drawable, Registry registry, ShapeSource dataSource) {
        this.drawable = drawable;
        this.subscription = dataSource.shapePath.createAnimation();
        registry.addAnimation(this.subscription);
        this.subscription.addUpdateListener(this);
    }

    @Override // unnamed.ListChangeCallback
    public final void onChanged(List oldValue, List newValue) {
    }

    @Override // unnamed.InvalidateCallback
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    /**
     * Floor modulo, so the result takes y's sign: floorMod(-7, 3) has quotient -2, the signs
     * differ and -2*3 != -7, so it drops to -3 and returns -7 - (-9) = 2; a y of 0 throws
     * ArithmeticException.
     */
    public static int floorMod(int x, int y) {
        int floorDiv = x / y;
        return x - (((x ^ y) < 0 && floorDiv * y != x ? floorDiv - 1 : floorDiv) * y);
    }
}
