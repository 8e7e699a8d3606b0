package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog button's label (a composable lambda: Composer, Integer): the string resource in its colour (a packed Compose colour). */
public final class DialogButtonLabel implements Function2<Composer, Integer, Unit> {
    public final int textId;
    public final long color;

    public DialogButtonLabel(int textId, long color) {
        this.textId = textId;
        this.color = color;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ScreenParts.ButtonLabel(StringResources.stringResource(this.textId, composer), this.color, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
