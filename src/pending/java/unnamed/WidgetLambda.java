/*
 * Holds a click callback and, depending on kind, either draws a 30-unit album background image
 * whose click runs the callback (kind 0) or builds a clickable modifier wired to the same callback
 * (other kinds). Each branch reads the composer's remembered slot through T() and treats oc1.a as
 * the empty marker. This lets the click wrapper or interaction source be reused across calls
 * instead of being rebuilt each time.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetLambda implements ThreeArgFunction {
    public final int kind;
    public final Function0 onClick;

    public WidgetLambda(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3) {
        int i = this.kind;
        s21 boundary = oc1.a;
        switch (i) {
            case 0: {
                d65 scope = (d65) arg1;
                pc1 composer = (pc1) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                // Bit 0 of changed goes to Y separately; changed = 16 masks to 16, so
                // shouldCompose is false, while changed = 0 or 17 masks to something other than 16
                // and gives true.
                boolean shouldCompose = (changed & 17) != 16;
                pu3 composerImpl = (pu3) composer;
                if (composerImpl.Y(changed & 1, shouldCompose)) {
                    xm6 painter = CustomizeCopier.t(R.drawable.ic_widget_background_album, composerImpl, 0);
                    ComposableFold sizedModifier = f68.i(Identity.a, 30.0f);
                    Function0 onClick = this.onClick;
                    boolean clickChanged = composerImpl.g(onClick);
                    Object remembered = composerImpl.T();
                    // A new y00 wrapper is stored through s0 only when g reports onClick as
                    // changed or the slot still holds the empty marker, so an unchanged callback
                    // keeps the same wrapper object.
                    if (clickChanged || remembered == boundary) {
                        remembered = new y00(2, onClick);
                        composerImpl.s0(remembered);
                    }
                    oca.g(painter, "", FileJoiner.w(sizedModifier, (Function0) remembered, 6), null, null, 0.0f, null, composerImpl, 56, 120);
                } else {
                    // When Y declines, b0 runs instead of emitting the image.
                    composerImpl.b0();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableFold modifier = (ComposableFold) arg1;
                pc1 composer = (pc1) arg2;
                ((Integer) arg3).intValue();
                pu3 composerImpl = (pu3) composer;
                // Every group opened with i0 here is closed by an r(false) on each path: the inner
                // one inside the branch, the outer one just before returning.
                composerImpl.i0(-756081143);
                ji4 indication = (ji4) composerImpl.k(gi4.a);
                a56 interactionSource;
                // With an indication read from gi4.a no interaction source is created; without
                // one, a source from qj0.f is remembered, made only while the slot is empty.
                if (indication != null) {
                    composerImpl.i0(-1604682242);
                    composerImpl.r(false);
                    interactionSource = null;
                } else {
                    composerImpl.i0(-1604549624);
                    Object remembered = composerImpl.T();
                    if (remembered == boundary) {
                        remembered = qj0.f(composerImpl);
                    }
                    interactionSource = (a56) remembered;
                    composerImpl.r(false);
                }
                // fc7.n receives Identity.a, the chosen source and indication, true and the
                // callback, in that order.
                ComposableFold result = fc7.n(Identity.a, interactionSource, indication, true, null, this.onClick);
                composerImpl.r(false);
                return result;
            }
            default: {
                ComposableFold modifier = (ComposableFold) arg1;
                pc1 composer = (pc1) arg2;
                ((Integer) arg3).intValue();
                // getClass() throws NullPointerException on a null modifier before anything is
                // remembered.
                modifier.getClass();
                pu3 composerImpl = (pu3) composer;
                composerImpl.i0(-1792710987);
                Object remembered = composerImpl.T();
                if (remembered == boundary) {
                    remembered = qj0.f(composerImpl);
                }
                // This branch extends the given modifier and reads no indication; the interaction
                // source is created on first use and reused afterwards.
                ComposableFold result = fc7.o(modifier, (a56) remembered, null, false, null, this.onClick, 28);
                composerImpl.r(false);
                return result;
            }
        }
    }
}
