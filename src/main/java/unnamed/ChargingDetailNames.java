/*
 * Each class forwards one call shape of the detail screen to the function that does the drawing,
 * mostly ChargingDetailViews' members, and drops the arguments that target does not take. None
 * holds state, and each member is a single forwarding call. Most targets get 0 as their changed
 * flags in place of the caller's; Rows, PermissionPrompts and LoadingOverlays pass the caller's
 * flags through.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * Library calls and the page's own composables under the names the compiled charging animation detail
 * screen (ChargingSettingUi) calls them by.
 */

/** Row's measure policy. */
final class Rows {
    /**
     * Passes every argument, changed flags included, straight to RowKt.
     */
    static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** Coil's rememberAsyncImagePainter(model). */
final class Animations {
    /**
     * Only the model and composer reach the painter; changed and mask are dropped and 0 is sent.
     */
    static Painter rememberPainter(int changed, int mask, Composer composer, Object model) {
        return ComposeCalls.asyncImagePainter(model, composer, 0);
    }
}

/** rememberLottieComposition(spec). */
final class LottieLoaders {
    /**
     * Loads from the spec's path alone; the image assets folder, changed flags and mask go unused.
     */
    static State rememberComposition(FileLottieSpec spec, Object imageAssetsFolder, Composer composer, int changed, int mask) {
        return ChargingDetailViews.INSTANCE.rememberComposition(spec.getPath(), composer, 0);
    }
}

/** material3's IconButton(onClick) { content }. */
final class IconButtons {
    /**
     * Only onClick and content reach the button, so modifier, enabled, colors and interaction
     * source have no effect.
     */
    static void show(Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Function2 content,
            Composer composer, int changed, int mask) {
        ChargingDetailViews.INSTANCE.IconButtonOf(onClick, content, composer, 0);
    }
}

/** The page list's empty state. */
final class EmptyStates {
    /**
     * The composer comes first here but second in EmptyState's arguments, so the two swap places
     * when forwarded.
     */
    static void show(Composer composer, Modifier modifier) {
        ChargingDetailViews.INSTANCE.EmptyState(modifier, composer, 0);
    }
}

/** The subscribe banner and the tutorial. */
final class ChargingDialogs {
    /**
     * Both dialogs take only their close callback, and the caller's changed flags are replaced by
     * 0.
     */
    static void subscribeBanner(Function0 onClose, Composer composer, int changed) {
        ChargingDetailViews.INSTANCE.SubscribeBanner(onClose, composer, 0);
    }

    static void tutorial(Function0 onClose, Composer composer, int changed) {
        ChargingDetailViews.INSTANCE.Tutorial(onClose, composer, 0);
    }
}

/** AnimatedVisibility (the editor panel) and the clock over the video. */
final class ChargingWidgets {
    /**
     * The modifier and label are dropped; visibility, the transitions and the content go to the
     * editor panel.
     */
    static void animatedVisibility(boolean visible, Object modifier, EnterTransition enter, ExitTransition exit, Object label, Function3 content,
            Composer composer, int changed, int mask) {
        ChargingDetailViews.INSTANCE.Editor(visible, enter, exit, content, composer, 0);
    }

    /**
     * Color, font size and line height are forwarded as long values in the same order.
     */
    static void clockText(Modifier modifier, long color, long fontSize, long lineHeight, String font, Composer composer, int changed, int mask) {
        ChargingDetailViews.INSTANCE.ClockText(modifier, color, fontSize, lineHeight, font, composer, 0);
    }
}

/** The date under the style animation. */
final class DateTexts {
    /**
     * Font size comes before color here, the reverse of clockText's order, and is forwarded in
     * that order.
     */
    static void show(Modifier modifier, long fontSize, long color, String font, Composer composer, int changed, int mask) {
        ChargingDetailViews.INSTANCE.DateText(modifier, fontSize, color, font, composer, 0);
    }
}

/** The saved dialog (the DIY page's), the page's video and its thumbnail image. */
final class ChargingViews {
    /**
     * Only the dismiss callback reaches BuildersKt.dialog.
     */
    static void infoDialog(Function0 onDismiss, Composer composer, int changed) {
        BuildersKt.dialog(onDismiss, composer, 0);
    }

    /**
     * Loop, volume and thumbnail are forwarded; extra and mask are dropped.
     */
    static void videoPlayer(Modifier modifier, Uri uri, boolean loop, float volume, String thumbnail, Object extra, Composer composer, int changed,
            int mask) {
        ChargingDetailViews.INSTANCE.VideoPlayer(modifier, uri, loop, volume, thumbnail, composer, 0);
    }

    /**
     * Alignment, alpha and color filter are dropped, so they have no effect here.
     */
    static void image(Painter painter, String description, Modifier modifier, Object alignment, ContentScale contentScale, float alpha,
            Object colorFilter, Composer composer, int changed, int mask) {
        ChargingDetailViews.INSTANCE.PageImage(painter, description, modifier, contentScale, composer, 0);
    }
}

/** The overlay-permission request (as the DIY charging page asks it). */
final class PermissionPrompts {
    /**
     * Passes every argument, masks included, to ResourceHelpers, which hands them on to
     * ChargingSaveParts.
     */
    static void request(Activity activity, boolean requested, Function0 onDone, Object title, Object message, Composer composer, int changed,
            int mask) {
        ResourceHelpers.requestPermission(activity, requested, onDone, title, message, composer, changed, mask);
    }
}

/** The loading overlay. */
final class LoadingOverlays {
    /**
     * loading is unboxed on its way to LoadingOverlay.show, so it must not be null.
     */
    static void show(Boolean loading, Composer composer, int changed) {
        LoadingOverlay.show(loading, composer, changed);
    }
}

/** The editor panel's options: the DIY charging options (ChargingOptions.options), compact. */
final class ProfileCardSection {
    /**
     * A null modifier becomes Modifier.Companion before forwarding. Compact, setting, styles,
     * themes and onChange pass through unchanged.
     */
    static void content(Modifier modifier, NavHostController navigator, boolean compact, ChargingSaveSetting setting, List styles, List themes,
            Function1 onChange, Composer composer, int changed, int mask) {
        ChargingOptions.options(modifier != null ? modifier : Modifier.Companion, navigator, compact, setting, styles, themes, onChange,
                composer, 0, 0);
    }
}
