/*
 * Compose content lambda that shows, as padded text, the String held in a Pair read from state.
 * Both kinds run the same body, so kind only tells instances apart. Reading state.getValue()
 * during composition makes the text follow changes to that State.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class TextPanelContent implements Function2 {
    /**
     * Any value other than 0 takes the default branch, which draws exactly what case 0 draws.
     */
    public final int kind;
    public final State state;

    public TextPanelContent(State observableInt, int i) {
        this.kind = i;
        this.state = observableInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BaseModifier companion = BaseModifier.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // A false shouldExecute skips the body through skipToGroupEnd, leaving the text as
                // last drawn.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The casts require state to hold a Pair whose e field is a String; otherwise
                    // ClassCastException is thrown.
                    String anchor = (String) ((Pair) this.state.getValue()).e;
                    ExtensionDefaults extensionDefaults = (ExtensionDefaults) composerImpl.consume(ThemeLocals.LocalExtensionDefaults);
                    // The style is copied from LocalExtensionDefaults' textStyle, with
                    // ColorHolder.DEFAULT as the only value supplied.
                    TextStyle3 textStyleCopy = TextStyle3.copy(extensionDefaults.textStyle, ColorHolder.DEFAULT, 0L, null, null, null, 0L, null, 0L, null, null, 16777214);
                    // The modifier comes from WidgetUtils3.padAll with 17, then
                    // ColorTokens3.sizeIn with 254 and 280.
                    TextComposable.text(anchor, ColorTokens3.sizeIn(WidgetUtils3.padAll(companion, 17.0f), 254.0f, 280.0f), 0L, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyleCopy, composerImpl, 48, 0, 130044);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String anchor2 = (String) ((Pair) this.state.getValue()).e;
                    ExtensionDefaults extensionDefaults2 = (ExtensionDefaults) composerImpl2.consume(ThemeLocals.LocalExtensionDefaults);
                    TextStyle3 textStyle3Copy = TextStyle3.copy(extensionDefaults2.textStyle, ColorHolder.DEFAULT, 0L, null, null, null, 0L, null, 0L, null, null, 16777214);
                    TextComposable.text(anchor2, ColorTokens3.sizeIn(WidgetUtils3.padAll(companion, 17.0f), 254.0f, 280.0f), 0L, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyle3Copy, composerImpl2, 48, 0, 130044);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
