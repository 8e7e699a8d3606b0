package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/** Library calls under the names the screens part's compiled Kotlin screens (HtmlRenderScreen.kt) use; Java so that Kotlin can pass the composer. */
final class LibraryNamesScreens {
    private LibraryNamesScreens() {
    }
}

/** material3's Scaffold (ClickableModifierKt.Scaffold: compiled lambdas as slots). */
final class ScreenScaffold {
    static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition,
                         long containerColor, long contentColor, WindowInsets contentWindowInsets, Object content, Composer composer, int changed, int defaults) {
        ClickableModifierKt.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
                contentWindowInsets, content, composer, changed, defaults);
    }
}

/** activity-compose's BackHandler(enabled, onBack) with the composer, its flags and the mask of defaulted parameters. */
final class BackHandling {
    static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}

/** The composer's empty-slot marker (Composer.Empty). */
final class ComposerSlots {
    static final Object EMPTY = Composer.Companion.getEmpty();
}

/** foundation's background(color packed in a long, shape). */
final class Backgrounds {
    static Modifier background(Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return PhotographCalls.background(modifier, color, shape);
    }
}

/** ui's RectangleShape. */
final class ImageComposables {
    static final androidx.compose.ui.graphics.Shape RECT_SHAPE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** foundation's Image(bitmap, ...) as the editor's capsule calls it. */
    static void bitmapImage(androidx.compose.ui.graphics.ImageBitmap bitmap, String description, Modifier modifier, androidx.compose.ui.Alignment alignment,
                            androidx.compose.ui.layout.ContentScale contentScale, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ImageHelpers.bitmapImage(bitmap, description, modifier, alignment, contentScale, composer, changed, defaults);
    }
}

/** foundation-layout's padding under the names the switch-language dialog (LanguageDialogContent) calls (dp; the mask's sides stay 0). */
final class OnScreenKt {
    static Modifier paddingHorizontal(Modifier modifier, float horizontal, float vertical, int mask) {
        return WidgetUtils3.insets(modifier, horizontal, vertical, mask);
    }

    static Modifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return WidgetUtils3.paddingDefault(modifier, start, top, end, bottom, mask);
    }

    static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return WidgetUtils3.padding(modifier, start, top, end, bottom);
    }
}

/** The screens' theme colours local (AppColors). */
final class ColorsLocal {
    static final androidx.compose.runtime.CompositionLocal LOCAL_COLORS = ColorTokensLocals.LOCAL_COLORS;
}

/** The screens' text styles local (AppTypography). */
final class TypographyLocal {
    static final androidx.compose.runtime.CompositionLocal LOCAL_TYPOGRAPHY = CommonWidgetsKt.getLocalAppTypography();
}

/** foundation-layout's Box measure policy. */
final class BoxLayout {

    static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The same, as the chum_photograph caption field's decoration calls it. */
    static androidx.compose.ui.layout.MeasurePolicy policy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The same, as the edit_person card calls it. */
    static androidx.compose.ui.layout.MeasurePolicy measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}

/** foundation-layout's Column measure policy. */
final class ColumnLayout {
    static androidx.compose.foundation.layout.ColumnMeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
                                                                                       androidx.compose.ui.Alignment.Horizontal alignment, Composer composer, int changed) {
        return (androidx.compose.foundation.layout.ColumnMeasurePolicy) androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The same, as the edit_person screen calls it. */
    static androidx.compose.foundation.layout.ColumnMeasurePolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
                                                                                androidx.compose.ui.Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** foundation-layout's Row measure policy. */
final class RowLayout {
    static androidx.compose.foundation.layout.RowMeasurePolicy rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
                                                                                 androidx.compose.ui.Alignment.Vertical alignment, Composer composer, int changed) {
        return (androidx.compose.foundation.layout.RowMeasurePolicy) androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The same, as the edit_person screen calls it. */
    static androidx.compose.foundation.layout.RowMeasurePolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
                                                                             androidx.compose.ui.Alignment.Vertical alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** foundation's Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter). */
final class Images {
    static void image(androidx.compose.ui.graphics.painter.Painter painter, String description, Modifier modifier, androidx.compose.ui.Alignment alignment,
                      androidx.compose.ui.layout.ContentScale scale, float alpha, androidx.compose.ui.graphics.ColorFilter filter, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, description, modifier, alignment, scale, alpha, filter, composer, changed, defaults);
    }
}

/** Pixels to dp at the composition's density. */
final class DpConversions {
    static float toDp(int px, Composer composer) {
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
        return px / density.getDensity();
    }
}

/** A layout node's composite key hash: set on the node, then applied. */
final class CompositeKeyHelper {
    static void updateHash(int hash, Composer composer, Object setHash, Composer applier, Object applyHash) {
        WidgetRenderer.setComposeValue(composer, hash, setHash);
        WidgetRenderer.recordSideEffect(applier, applyHash);
    }
}

/** The dialog's buttons: a clickable box that centres its label (the modifier gives size and background). */
final class Buttons {
    static void button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
                       Object content, Composer composer, int changed, int defaults) {
        ScreenParts.DialogButton(onClick, modifier, content, composer, 0);
    }
}

/** Ends the nodes a compiled layout started (ComposerEnds). */
final class ComposeEnds {
    static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        ComposerEnds.endNodes(composer, first, second, third);
    }
}

