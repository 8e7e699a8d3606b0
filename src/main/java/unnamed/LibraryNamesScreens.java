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
}
