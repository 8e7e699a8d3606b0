package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** coil's remote image painters as the edit_person screen calls them (placeholder / error painters while loading or failing). */
final class LoadingShimmerKt {
    static Painter rememberShimmerImagePainter(String url, Painter placeholder, Painter error, Object fallback, Composer composer, int changed,
            int defaults) {
        return FriendsManagePartsKt.RemoteImagePainter(url == null ? "" : url, placeholder, error, composer, 0);
    }

    static Painter rememberImagePainter(int changed, int defaults, Composer composer, String url) {
        return ProfileEditParts.urlPainter(url, composer, 0);
    }
}

/**
 * runtime's rememberComposableLambda (tracked). Part of the pending grab-bag WidgetHelpers
 * (src/pending/java/unnamed/WidgetHelpers.kt): only the members the edit_person screen and the DIY filters call;
 * merge it into that object when it joins.
 */
final class WidgetHelpers {

    /** A DIY filter's folder config (the grab-bag's loadFilterConfig, moved to FilterFiles). */
    static com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig loadFilterConfig(java.io.File dir) {
        return FilterFiles.INSTANCE.loadFilterConfig(dir);
    }

    /** A filter resource's folder from its Uri (the grab-bag's uriToFile, moved to FilterFiles). */
    static java.io.File toFile(android.net.Uri uri) {
        return FilterFiles.INSTANCE.uriToFile(uri);
    }
}

/** coil's remote image painters as the edit_person card calls them. */
final class ImagePainters {
    static Painter remoteImage(String url, Painter placeholder, Painter error, Object fallback, Composer composer, int changed, int defaults) {
        return LoadingShimmerKt.rememberShimmerImagePainter(url, placeholder, error, fallback, composer, changed, defaults);
    }

    static Painter thumbnail(int changed, int defaults, Composer composer, String url) {
        return LoadingShimmerKt.rememberImagePainter(changed, defaults, composer, url);
    }
}

/** ui's painterResource and the colour of a colour text (#RRGGBB / #AARRGGBB), as the edit_person card calls them. */
final class PurchaseScreen {
    static Painter painterResource(int id, Composer composer, int changed) {
        return AdapterBase.painterResource(id, composer, changed);
    }

    /** A Boolean state's value (the cutout editor's flags). */
    static boolean isEnabled(androidx.compose.runtime.State state) {
        return (Boolean) state.getValue();
    }

    static long parseColor(String text) {
        return androidx.compose.ui.graphics.ColorKt.Color(android.graphics.Color.parseColor(text));
    }

    /**
     * The cut-out mask editor's way out of painting (GuardedActionTask's close, the discard's confirm, finish): by hand
     * (edit mode) a finish saves the edited cut-out and hands it back (CutoutMaskSave) and a close leaves the screen;
     * else painting goes off, the brush is picked again and the panel closes onto the Done button.
     */
    static void runGuardedAction(boolean isEditMode, androidx.navigation.NavHostController nav, MaskPaintView view,
            androidx.compose.runtime.MutableState savingEnabled, CutoutViewModel job, androidx.compose.runtime.MutableState showControls,
            androidx.compose.runtime.MutableState toolState, ImageTransformer size, androidx.compose.runtime.MutableState toolMode, boolean finish) {
        if (isEditMode && finish) {
            if (Boolean.TRUE.equals(savingEnabled.getValue())) new CutoutMaskSave(view, savingEnabled, job, nav).invoke();
            return;
        }
        toolMode.setValue(DrawTool.BRUSH);
        view.setMode(DrawMode.DRAW);
        if (isEditMode) {
            nav.popBackStack();
            return;
        }
        view.setEditEnable(false);
        showControls.setValue(false);
        toolState.setValue(true);
    }
}

/** foundation-layout's RowScope/ColumnScope weight. */
final class WeightModifiers {
    static androidx.compose.ui.Modifier weight(androidx.compose.ui.Modifier modifier, float weight) {
        return modifier.then(new androidx.compose.foundation.layout.LayoutWeightElement(weight, true));
    }
}

/** The app's colours and text styles (LocalColors / LocalTypography) as the edit_person card reads them. */
final class ThemeTokens {
    static ColorPalette colors(Composer composer) {
        return (ColorPalette) composer.consume(LocalColors.local);
    }

    static TextStyles typography(Composer composer) {
        return (TextStyles) composer.consume(LocalTypography.local);
    }
}
