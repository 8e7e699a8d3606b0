/*
 * Ties a drawable to a subscription taken from content, so that each a callback invalidates the
 * drawable and requests a redraw, while b ignores both lists it receives.
 */
package unnamed;

import java.util.List;

public final class DrawableCallbackHolder implements n70, uh1 {
    public final gl5 drawable;
    public v18 listener;
    public final r70 subscription;

    public DrawableCallbackHolder(gl5 drawable, s70 layer, xk7 content) {
        this.drawable = drawable;
        // The subscription is passed to layer before this holder registers on it.
        subscription = content.a.l2();
        layer.f(subscription);
        subscription.a(this);
    }

    @Override
    public final void b(List list, List list2) {
    }

    @Override
    public final void a() {
        drawable.invalidateSelf();
    }

    public static int floorMod(int dividend, int divisor) {
        // Integer division truncates toward zero, so when the signs differ and there is a
        // remainder the quotient drops by one. For example, floorMod(-7, 3) gets quotient -2,
        // adjusted to -3, and returns -7 - (-9) = 2. A divisor of 0 throws ArithmeticException.
        int quotient = dividend/divisor;
        if (((dividend ^ divisor) < 0 && quotient * divisor != dividend)) {
            quotient--;
        }
        divisor = dividend - quotient * divisor;
        return divisor;
    }
}
