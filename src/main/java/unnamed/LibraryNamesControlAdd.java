package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/*
 * Library names (and the dialog colours) that the control theme editor's add sheet (ControlEditAddSheet,
 * compiled Compose of the first commit) calls with an explicit composer: holders that hand on to the real
 * composables (the modifiers and shapes: LibraryNamesControlAdd.kt).
 */

/** foundation's Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter). */
final class CommonComposables {
    static void ShowIconWithLabel(Painter painter, String description, Modifier modifier, Alignment alignment, ContentScale scale, float alpha,
            ColorFilter filter, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, description, modifier, alignment, scale, alpha, filter, composer, changed, defaults);
    }

    private CommonComposables() {
    }
}

/** foundation's HorizontalPager as the add sheet calls it (the edit_person photo page's holder). */
final class WelcomeScreen {
    static void horizontalPager(float pageSpacing, int beyondViewportPageCount, int changed, int changed1, Object contentPadding, Object pageSize,
            ComposableLambda content, Composer composer, Object flingBehavior, Object key, Modifier modifier, Object nestedScroll, Object snapPosition,
            PagerState state, Object alignment, Object overscroll, boolean userScrollEnabled) {
        PagerHelpers.horizontalPager(pageSpacing, beyondViewportPageCount, changed, changed1, contentPadding, pageSize, content, composer,
                flingBehavior, key, modifier, nestedScroll, snapPosition, state, alignment, overscroll, userScrollEnabled);
    }

    private WelcomeScreen() {
    }
}

/** Ends a compiled layout's groups and nodes in order (true: a node, false: a replace group). */
final class GroupEnds {
    static void endRowGroup(Composer composer, boolean first, boolean second, boolean third) {
        ComposerEnds.endNodes(composer, first, second, third);
    }

    private GroupEnds() {
    }
}

/**
 * material3's Button(onClick, modifier, enabled, shape, colors, ..., content); the callers' default mask
 * leaves enabled (bit 2), elevation, border, padding and interaction source at the library's defaults.
 */
final class ButtonComposables {
    static void button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, Object elevation,
            Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, shape, colors, null, null, null, null,
                (kotlin.jvm.functions.Function3) content, composer, 0, (defaults & 4) | 0x1E0);
    }

    private ButtonComposables() {
    }
}

/** The control centre dialogs' fixed colours (packed Color values): accent and primary pink, white on it, grey inactive dots. */
final class DefaultColors {
    static final long accent = ColorPalette.packed(0xFFFF5C8AL);
    static final long primary = ColorPalette.packed(0xFFFF5C8AL);
    static final long onPrimary = ColorPalette.packed(0xFFFFFFFFL);
    static final long inactive = ColorPalette.packed(0xFFD9D9DEL);

    private DefaultColors() {
    }
}

/** The app's text styles local (ExtensionDefaults: LocalTypography). */
final class LocalExtensionDefaults {
    static final CompositionLocal current = LocalTypography.local;

    private LocalExtensionDefaults() {
    }
}
