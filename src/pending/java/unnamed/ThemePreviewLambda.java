/*
 * Function object that captures a boolean, six Function0 callbacks and a Modifier. When invoked
 * with a composer and an Integer, it forwards them all to
 * PermissionDialogs.PermissionDialogScreen. Despite their names, screenParams through contentState
 * hold those callbacks in order, and scope holds the modifier. The only constructor fixes kind at
 * 0, so invoke always takes the forwarding branch.
 */
package unnamed;

import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

public final class ThemePreviewLambda implements Function2 {
    public final int kind;
    public final Object screenParams;
    public final Object themeId;
    public final Object themeType;
    public final Object viewModel;
    public final boolean enabled;
    public final Object navigator;
    public final Object contentState;
    public final Object scope;

    /**
     * The boolean goes to enabled, the six callbacks fill screenParams, themeId, themeType,
     * viewModel, navigator and contentState in argument order, and the modifier goes to scope.
     */
    public ThemePreviewLambda(boolean enabled, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Modifier modifier2, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.screenParams = function0;
        this.themeId = function02;
        this.themeType = function03;
        this.viewModel = function04;
        this.navigator = function05;
        this.contentState = function06;
        this.scope = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // These casts succeed because the constructor stores only Function0 values and a
                // Modifier in these Object fields.
                Function0 function0 = (Function0) this.screenParams;
                Function0 function02 = (Function0) this.themeId;
                Function0 function03 = (Function0) this.themeType;
                Function0 function04 = (Function0) this.viewModel;
                Function0 function05 = (Function0) this.navigator;
                Function0 function06 = (Function0) this.contentState;
                Modifier modifier2 = (Modifier) this.scope;
                g91 composer = (g91) first;
                ((Integer) second).getClass();
                // The changed flags come from a fixed constant passed through interleaveBits, not
                // from the Integer argument, which is only cast.
                int changedFlags = WidgetRenderUtils.interleaveBits(12582913);
                PermissionDialogs.PermissionDialogScreen(this.enabled, function0, function02, function03, function04, function05, function06, modifier2, composer, changedFlags);
                return Unit.INSTANCE;
        }
        // Reached only for a kind other than 0, which no constructor of this class sets.
        return Unit.INSTANCE;
    }

}
