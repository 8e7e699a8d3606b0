package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.navigation.NavHostController;

/**
 * Compose UI's painterResource under the names the compiled screens call; also the base of the
 * module states (ReadyState, FailedState: GeniusResourceRepo.moduleState), as the first commit has it.
 */
public class AdapterBase {
    /** The screens' full-size modifier (ChargingControlScreens' screenModifier). */
    public static androidx.compose.ui.Modifier screenModifier() {
        return ChargingControlScreensKt.screenModifier();
    }

    /** The control theme editor's add sheet frame's modifier (no body in the first commit: handed on as given). */
    public static androidx.compose.ui.Modifier modifierFor(androidx.compose.ui.Modifier modifier) {
        return modifier;
    }

    public static androidx.compose.ui.Modifier navigationBarsPadding(androidx.compose.ui.Modifier modifier) {
        return ProfileEditParts.navigationBarsPadding(modifier);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter loadPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** The default (empty) Modifier a screen's Scaffold starts from. */
    public static androidx.compose.ui.Modifier defaultModifier() {
        return androidx.compose.ui.Modifier.Companion;
    }

    /** A size modifier (fillMaxSize and the like) handed on as a Modifier. */
    public static androidx.compose.ui.Modifier asModifier(androidx.compose.ui.Modifier modifier) {
        return modifier;
    }

    /** multi_image_edit (RouteContentLambda 2). */
    public static void show(NavHostController navigator, Composer composer, int changed) {
        EditorScreensKt.MultiImageEditScreen(navigator, composer, changed);
    }

    /** cutout_operation/{data} (RouteContentLambda 20): the cut-out to hand back (written host: the first commit has none). */
    public static void showParams(NavHostController navigator, AdapterParams params, Composer composer, int changed) {
        CutoutOperationScreen.show(navigator, params, composer, changed);
    }

    protected AdapterBase() {
    }

    /** A screen's root modifier (fills the screen). */
    public static androidx.compose.ui.Modifier rootModifier() {
        return ChargingControlScreensKt.screenModifier();
    }
}
