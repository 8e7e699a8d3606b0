/*
 * Holds function objects that WallpaperScreens hands to Compose. Most are recomposition callbacks:
 * each keeps a composable's arguments and its changed flags, and when invoked with a composer it
 * calls that same composable again with them. PreviewContentLambda supplies the set panel's
 * content instead, and ComposableContentLambda serves either role depending on its kind. Each
 * invoke ignores the changed argument it receives and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * The composable lambdas WallpaperScreens builds whose bodies the first commit does not hold,
 * written from their one caller: the recomposition callbacks (each calls its composable again with
 * the captured arguments) and the content of the tips dialog and of the set panel.
 */

/** Kind 10: logView's recomposition callback; kind 1: the tips dialog's content. */
final class ComposableContentLambda implements Function2 {
    /**
     * Holds either logView's callback or the tips dialog's dismiss action, depending on kind.
     */
    final Function0 callback;
    final int changed;
    /**
     * Only 10 selects the logView branch; every other value, including 1, renders the tips dialog.
     */
    final int kind;

    ComposableContentLambda(Function0 onGuideShown, int changed, int kind) {
        this.callback = onGuideShown;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Dialog-content form: changed is fixed at 0, and only the kind-10 branch reads it.
     */
    ComposableContentLambda(int kind, Function0 onDismiss) {
        this(onDismiss, 0, kind);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 10) {
            // Calls logView again with the stored flags, lowest bit set, run through
            // ChangedFlags.update; the composer's own changed argument goes unused.
            WallpaperScreens.logView(callback, (Composer) composer, ChangedFlags.update(this.changed | 1));
        } else {
            // The tips dialog gets 0 for its flags rather than the stored value.
            WallpaperDetailUi.TipsDialogContent(callback, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/** RewardAdDialog's recomposition callback. */
final class RewardAdDialogLambda implements Function2 {
    final Function0 onDismiss;
    final int changed;

    RewardAdDialogLambda(Function0 onDismiss, int changed, int kind) {
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Same pattern as logView's callback: the stored changed with its lowest bit set, passed
        // through ChangedFlags.update.
        WallpaperScreens.RewardAdDialog(onDismiss, (Composer) composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/** WallpaperPager's recomposition callback. */
final class WallpaperPagerLambda implements Function2 {
    final boolean visible;
    final Modifier modifier;
    final Function0 onHide;
    final Function1 onChoose;
    final int changed;

    WallpaperPagerLambda(boolean visible, Modifier modifier, Function0 onHide, Function1 onChoose, int changed) {
        this.visible = visible;
        this.modifier = modifier;
        this.onHide = onHide;
        this.onChoose = onChoose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Arguments go back in the order the constructor took them, so a change to
        // WallpaperPager's signature must be mirrored both here and in the constructor.
        WallpaperScreens.WallpaperPager(visible, modifier, onHide, onChoose, (Composer) composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/** The set panel inside WallpaperPager's AnimatedVisibility. */
final class PreviewContentLambda implements Function3 {
    final Function0 onHide;
    final Modifier modifier;
    final Function1 onChoose;

    /**
     * Takes onHide before modifier, but SetPanel wants modifier first; invoke swaps them, so keep
     * the two orders apart when editing either.
     */
    PreviewContentLambda(Function0 onHide, Modifier modifier, Function1 onChoose, int kind) {
        this.onHide = onHide;
        this.modifier = modifier;
        this.onChoose = onChoose;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Neither the AnimatedVisibility scope nor the incoming changed argument is used; SetPanel
        // always receives 0 for its flags.
        WallpaperDetailUi.SetPanel(modifier, onHide, onChoose, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** WallpaperContent's recomposition callback (the kind tells which exit installed it). */
final class WallpaperContentLambda implements Function2 {
    final NavHostController navController;
    final Modifier modifier;
    final String from;
    final String location;
    final boolean canGuide;
    final EntryType entryType;
    final String deepLink;
    final int changed;

    WallpaperContentLambda(NavHostController navController, Modifier modifier, String from, String location, boolean canGuide, EntryType entryType, String deepLink, int changed, int kind) {
        this.navController = navController;
        this.modifier = modifier;
        this.from = from;
        this.location = location;
        this.canGuide = canGuide;
        this.entryType = entryType;
        this.deepLink = deepLink;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // All seven values are replayed exactly as captured, so a different controller, entry type
        // or deep link takes effect only once a new lambda is built.
        WallpaperScreens.WallpaperContent(navController, modifier, from, location, canGuide, entryType, deepLink, (Composer) composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/** WallpaperPreview's recomposition callback. */
final class WallpaperPreviewLambda implements Function2 {
    final int tabIndex;
    final WallPaperResp.Content.Detail detail;
    final boolean isLive;
    final ConcurrentHashMap cache;
    final int changed;

    WallpaperPreviewLambda(int tabIndex, WallPaperResp.Content.Detail detail, boolean isLive, ConcurrentHashMap cache, int changed) {
        this.tabIndex = tabIndex;
        this.detail = detail;
        this.isLive = isLive;
        this.cache = cache;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The same ConcurrentHashMap instance is passed back on each recomposition, so entries
        // added to it in between are visible to WallpaperPreview.
        WallpaperScreens.WallpaperPreview(tabIndex, detail, isLive, cache, (Composer) composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
