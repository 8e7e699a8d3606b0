/*
 * Forwards the control-theme screens' shape, border, picture and preview calls to
 * ControlModifiers, CutoutCompose and Kotlin-side composables. It also holds three restart objects
 * that rerun theme composables on recomposition. Each restart object keeps the arguments from the
 * first call. When invoked with a composer, it calls the composable again with the saved changed
 * flags, first setting the lowest bit and then running them through ChangedFlags.update.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

/*
 * Java-side names the control theme screens call (see LibraryNamesControl.kt): renamed Compose
 * calls and the restart lambda of ThemePreviewKt.ThemeListSection.
 */

/** RoundedCornerShape(radius.dp). */
final class CornerShapes {
    static RoundedCornerShape roundedCorner(float radius) {
        return ControlModifiers.roundedCorner(radius);
    }

    /** The same, and one rounded at its top corners only (the cutout editor's panels). */
    static RoundedCornerShape rounded(float radius) {
        // roundedCorner and rounded make the same ControlModifiers call, so equal radii give equal
        // shapes.
        return ControlModifiers.roundedCorner(radius);
    }

    static RoundedCornerShape roundedTop(float topStart, float topEnd, int defaults) {
        // The defaults mask is not passed on; CutoutCompose.roundedTop gets only the two top
        // radii.
        return CutoutCompose.roundedTop(topStart, topEnd);
    }

    private CornerShapes() {
    }
}

/** A border's width and brush (BorderStroke's fields). */
final class BorderSpec {
    final float width;
    final Brush brush;

    BorderSpec(float width, Brush brush) {
        this.width = width;
        this.brush = brush;
    }
}

/** BorderStroke(width.dp, SolidColor(color)). */
final class BorderSpecs {
    static BorderSpec of(float width, long color) {
        // The colour long becomes a solid brush, and the width is stored unchanged.
        return new BorderSpec(width, ControlModifiers.solid(color));
    }

    private BorderSpecs() {
    }
}

/** The single-picture preview image (an AsyncImage). */
final class AnimatableValuesKt {
    static void LabelRow(Object model, Modifier modifier, Composer composer, int changed, int defaults) {
        // Only model and modifier reach ControlPicture, and the changed and defaults flags become
        // 0.
        LibraryNamesControlKt.ControlPicture(model, modifier, composer, 0);
    }

    private AnimatableValuesKt() {
    }
}

/** Restarts ThemePreviewKt.ThemeListSection on recomposition (both of its restart blocks). */
final class ThemeListSectionLambda implements Function2 {
    private final Modifier modifier;
    private final List items;
    private final int changed;

    /**
     * kind is taken but not kept, so both restart sites build the same call.
     */
    ThemeListSectionLambda(Modifier modifier, List items, int changed, int kind) {
        this.modifier = modifier;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit before ChangedFlags.update; for example, 6 becomes 7.
        // The second invoke argument is ignored.
        ThemePreviewKt.ThemeListSection(modifier, items, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restarts ThemeInstallPreviewContentKt.ControlPermissionHeader on recomposition. */
final class ControlPermissionLambda implements Function2 {
    private final int changed;
    private final String label;
    private final kotlin.jvm.functions.Function0 onClose;

    /**
     * label and onClose are passed back in the order the header takes them, which differs from
     * this constructor's order.
     */
    ControlPermissionLambda(int changed, int kind, String label, kotlin.jvm.functions.Function0 onClose) {
        this.changed = changed;
        this.label = label;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ThemeInstallPreviewContentKt.ControlPermissionHeader(label, onClose, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restarts ThemeInstallPreviewContentKt.ThemeInstallPreviewContent (control_theme_install_preview). */
final class ThemePreviewRestart implements Function2 {
    private final androidx.navigation.NavHostController navigator;
    private final com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams params;
    private final int changed;

    ThemePreviewRestart(androidx.navigation.NavHostController navigator, com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams params, int changed, int kind) {
        this.navigator = navigator;
        this.params = params;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ThemeInstallPreviewContentKt.ThemeInstallPreviewContent(navigator, params, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** The install preview's body: the theme's control-centre layout read from its folder. */
final class TitleTexts {
    /**
     * Only folderPath and modifier reach ControlLayoutPreview. editable, showStatusBar and the two
     * untyped arguments stop here, and the flags become 0.
     */
    static void title(String folderPath, Modifier modifier, Object unused1, Object unused2, boolean editable, boolean showStatusBar, Composer composer, int changed) {
        LibraryNamesControlKt.ControlLayoutPreview(folderPath, modifier, composer, 0);
    }

    private TitleTexts() {
    }
}
