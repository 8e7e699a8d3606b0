/*
 * Composable lambda object that replays one of two render calls with the arguments captured at
 * construction. The constructor that is used sets kind: the Modifier form sets 0 and leads to
 * ServiceHelper.render, and the StickerState form sets 1 and leads to AdapterBase.renderSticker.
 * Both forms share the same fields, with target and content typed as Object because their real
 * types differ by kind.
 */
package unnamed;

import com.dalsaren.worldroid.ui.diy.entity.StickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeWrapper implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean primaryFlag;
    public final Function0 primaryAction;
    public final boolean secondaryFlag;
    public final Function0 secondaryAction;
    /**
     * Holds a Function0 for kind 0 and a Function2 for kind 1, and invoke casts it to match.
     */
    public final Object content;
    public final int changed;

    public ComposeWrapper(Modifier modifier2, boolean primaryFlag, Function0 primaryAction, boolean secondaryFlag, Function0 secondaryAction, Function0 content, int changed) {
        this.kind = 0;
        this.target = modifier2;
        this.primaryFlag = primaryFlag;
        this.primaryAction = primaryAction;
        this.secondaryFlag = secondaryFlag;
        this.secondaryAction = secondaryAction;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int iInterleaveBits;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed argument is cast only to check its type, and its value is ignored;
                // the stored changed flags get bit 1 forced on before interleaveBits, so a stored
                // 6 is passed as 7.
                iInterleaveBits = WidgetRenderUtils.interleaveBits(this.changed | 1);
                ServiceHelper.render((Modifier) this.target, this.primaryFlag, this.primaryAction, this.secondaryFlag, this.secondaryAction, (Function0) this.content, composer, iInterleaveBits);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                iInterleaveBits = WidgetRenderUtils.interleaveBits(this.changed | 1);
                AdapterBase.renderSticker((StickerState) this.target, this.primaryFlag, this.secondaryFlag, this.primaryAction, this.secondaryAction, (Function2) this.content, composer2, iInterleaveBits);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive here in flag, flag, action, action order, unlike the Modifier constructor,
     * and are stored into the same fields.
     */
    public ComposeWrapper(StickerState stickerState, boolean primaryFlag, boolean secondaryFlag, Function0 primaryAction, Function0 secondaryAction, Function2 content, int changed) {
        this.kind = 1;
        this.target = stickerState;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.content = content;
        this.changed = changed;
    }
}
