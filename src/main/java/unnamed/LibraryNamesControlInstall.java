package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.lifecycle.ViewModelStoreOwner;

/*
 * Java-side names control_theme_install's screen (ControlThemeInstallScreenKt, ScreenContentLambda)
 * calls: renamed Compose and lifecycle calls, handing on to the real functions or to the holders
 * other screens already use.
 */

/** Box's measure policy. */
final class BoxMeasure {
    static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxMeasurePolicy.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    private BoxMeasure() {
    }
}

/** A layout node's key hash and its apply step (Updater.set(compositeKeyHash) + init). */
final class OutlinedHelpers {
    /** A place's size not set (zero): the progress place then takes the size it is given. */
    static boolean isUnsetSize(com.dalsaren.worldroid.widget.entity.widget.other.Size.Companion companion,
            com.dalsaren.worldroid.widget.entity.widget.other.Size size) {
        return size.getWidth() <= 0.0 && size.getHeight() <= 0.0;
    }

    static void applyHashAndUpdate(int keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        ComposeHelpers.setKeyHashAndInit(keyHash, composer, setter, composer2, block);
    }

    private OutlinedHelpers() {
    }
}

/** Modifier.clip and Modifier.alpha. */
final class PanelSizes {
    static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    private PanelSizes() {
    }
}

/** RoundedCornerShape(radius.dp). */
final class RoundedCorners {
    static RoundedCornerShape rounded(float radius) {
        return CornerShapes.roundedCorner(radius);
    }

    private RoundedCorners() {
    }
}

/** stringResource(id). */
final class ScreenResources {
    static String loadString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    private ScreenResources() {
    }
}

/** foundation's Image(painter, …). */
final class Icons {
    static void Image(Painter painter, String description, Modifier modifier, Alignment alignment, ContentScale scale, float alpha,
            ColorFilter filter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, description, modifier, alignment, scale, alpha, filter, composer, changed, defaults);
    }

    private Icons() {
    }
}

/** listOf(elements). */
final class CollectionUtils {
    static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    private CollectionUtils() {
    }
}

/** StateFlow.collectAsState. */
final class ComposeStates {
    static MutableState collectAsState(StateFlow flow, Composer composer, int changed) {
        return StateCollectors.collectAsState(flow, composer, changed);
    }

    private ComposeStates() {
    }
}

/** rememberComposableLambda(key, tracked = true, block). */
final class CursorUtils {
    @SuppressWarnings("unchecked")
    /** A colour list string's colours (ColorListParser.parseColorList), as the plus-minus place reads its background. */
    static java.util.List<android.graphics.Color> parseColors(String colors) {
        return ColorListParser.parseColorList(colors);
    }

    static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdas.composableLambda(key, block, composer);
    }

    private CursorUtils() {
    }
}

/** rememberSaveable(inputs, init). */
final class EnumEntriesFactory {
    static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer) {
        return ControlThemeInstallViews.rememberSaveableValue(inputs, init, composer, 0);
    }

    private EnumEntriesFactory() {
    }
}

/** The owner's default view-model factory. */
final class ListHelper {
    static androidx.lifecycle.ViewModelProvider.Factory createDefaultFactory(ViewModelStoreOwner owner, Composer composer) {
        return ViewModelFactories.defaultFactory(owner, composer);
    }

    private ListHelper() {
    }
}

/** The colour roles of the material colour tokens (ColorTokens' library fields). */
enum ColorRole {
    OnSurfaceVariant,
    OutlineVariant
}

/** A border's stroke: width and solid colour. */
final class BorderStrokes {
    /** BorderStroke(width.dp, color) (the settings page's cards). */
    static androidx.compose.foundation.BorderStroke stroke(float width, long color) {
        return SettingsPageParts.border(width, color);
    }

    static BorderSpec create(long color, float width) {
        return BorderSpecs.of(width, color);
    }

    private BorderStrokes() {
    }
}

/** Spacer's measure policy (the childless node of ControlThemeInstallScreenKt.ContentBox). */
final class ComposerHolder {
    static final MeasurePolicy SPACER_POLICY = SpacerPolicy.INSTANCE;

    private ComposerHolder() {
    }
}

/** material3's ButtonDefaults.buttonColors(container, content, disabled container, disabled content). */
final class ShapeDefaults {
    static androidx.compose.material3.ButtonColors buttonColors(long container, long content, long disabledContainer, long disabledContent, Composer composer, int changed) {
        return ComposeDefaults2.colors(container, content, disabledContainer, disabledContent, composer, changed);
    }

    /** RoundedCornerShape(radius.dp) (the wallpaper card's shape, WallpaperDetailKt). */
    static RoundedCornerShape rounded(float radius) {
        return CornerShapes.roundedCorner(radius);
    }

    private ShapeDefaults() {
    }
}

/** The install screen's layout: its scaffold, the floating tutorial panel and the default modifier. */
final class ScreenLayout {
    static Modifier defaultModifier() {
        return ControlThemeInstallViews.fillMaxSize();
    }

    static void ScreenScaffold(Modifier modifier, Function2 topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition,
            long containerColor, long contentColor, Object insets, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        ControlThemeInstallViews.Scaffold(modifier, topBar, content, composer, 0);
    }

    static void ShowFloatingPanel(Function0 onClose, Composer composer, int changed) {
        ControlThemeInstallViews.FloatingPanel(onClose, composer, 0);
    }

    private ScreenLayout() {
    }
}

/** The wallpaper page's bottom bar (ControlThemeInstallViews.ActionBar). */
final class InstallActionBar {
    static void ActionBar(Modifier modifier, boolean locked, com.dalsaren.worldroid.billing.BillingState state, int primaryText, boolean primaryEnabled, Function0 onPrimary,
            Function0 onLocked, boolean secondaryEnabled, int secondaryText, Function0 onSecondary, Composer composer, int changed) {
        ControlThemeInstallViews.ActionBar(modifier, locked, state, primaryText, primaryEnabled, onPrimary, onLocked, secondaryEnabled, secondaryText, onSecondary, composer, 0, 0);
    }

    private InstallActionBar() {
    }
}
