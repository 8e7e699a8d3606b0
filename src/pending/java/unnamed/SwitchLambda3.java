/*
 * One two-argument function class whose behaviour depends on kind; each kind casts the captured
 * payload and both arguments to its own types. Kinds 0, 1 and 3 take a composer as their first
 * argument and run composable content. Kind 2 writes a replacement text into a widget's
 * customization. Kinds 4, 5 and the default compute an alignment offset packed into a long and
 * return it wrapped in Duration2.
 */
package unnamed;

import android.app.RemoteAction;

import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda3 implements Function2 {
    public final int kind;
    public final Object payload;

    public SwitchLambda3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                RemoteAction remoteAction = (RemoteAction) payload;
                g91 composer = (g91) first;
                ((Integer) second).intValue();
                fp3 composerImpl = (fp3) composer;
                // The title read is bracketed between i0 with a fixed key and r(false); unlike the
                // other composer kinds, this one returns the action's title string rather than
                // Unit.
                composerImpl.i0(-1376593684);
                String title = remoteAction.getTitle().toString();
                composerImpl.r(false);
                return title;
            case 1:
                ThemeGroupComposables themeGroupComposables = (ThemeGroupComposables) payload;
                g91 composer2 = (g91) first;
                ((Integer) second).getClass();
                themeGroupComposables.Content(WidgetRenderUtils.interleaveBits(1), composer2);
                return Unit.INSTANCE;
            case 2:
                WidgetEditViewModel widgetEditViewModel = (WidgetEditViewModel) payload;
                ReplaceTarget replaceTarget = (ReplaceTarget) first;
                String replace = (String) second;
                // replace must not be null, because getClass throws on null; a null target, or a
                // target whose string form is null, leaves the customization untouched.
                replace.getClass();
                if (replaceTarget != null) {
                    String key = replaceTarget.toString();
                    if (key != null) {
                        // Edits a copy of the current customization and stores it in
                        // customizeState, then calls apply with getCustomize() read after that
                        // update.
                        WidgetCustomize customize = WidgetUtils5.copyWithDefaults(widgetEditViewModel.getCustomize());
                        customize.getReplaceTextMap().put(key, replace);
                        widgetEditViewModel.customizeState.setValue(customize);
                        widgetEditViewModel.apply(widgetEditViewModel.getCustomize());
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ScreenState screenState = (ScreenState) payload;
                g91 composer3 = (g91) first;
                ((Integer) second).getClass();
                CatalogScreenKt.CatalogScreen(screenState, composer3, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            case 4:
                HorizontalAligner horizontalAligner = (HorizontalAligner) payload;
                SizeBox size = (SizeBox) first;
                PaintHolder2 direction = (PaintHolder2) second;
                // x goes into the high 32 bits of the packed offset
                long packedX = (long) horizontalAligner.align(0, (int) (size.packedValue >> 32), direction) << 32;
                // The width is the high half of size.packedValue, aligned from 0; y stays 0. If
                // align returns 100, packedX is 100L << 32 = 429496729600.
                return new Duration2(packedX);
            case 5:
                VerticalAligner verticalAligner = (VerticalAligner) payload;
                SizeBox size2 = (SizeBox) first;
                PaintHolder2 direction2 = (PaintHolder2) second;
                // y goes into the low 32 bits of the packed offset
                long packedY = verticalAligner.align(0, (int) (size2.packedValue & 0xffffffffL)) & 0xffffffffL;
                // The height is the low half of packedValue; masking stops a negative result from
                // filling the x half with sign bits, so -1 becomes 0xFFFFFFFFL rather than -1L.
                // The direction is not passed to the vertical aligner.
                return new Duration2(packedY);
            default:
                Aligner aligner = (Aligner) payload;
                SizeBox size3 = (SizeBox) first;
                PaintHolder2 direction3 = (PaintHolder2) second;
                // The general aligner takes the whole packed size and a zero offset as longs and
                // returns the packed offset directly.
                long packed = aligner.align(0L, size3.packedValue, direction3);
                return new Duration2(packed);
        }
    }

    public SwitchLambda3(Object payload, int unused, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
