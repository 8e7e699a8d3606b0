/*
 * Supplies the function objects that the control theme install screen hands to Compose. There are
 * three groups: restart lambdas that call a composable again with the arguments it was first
 * given, content lambdas for the chips and tabs, and click handlers for the wallpaper preview and
 * its target sheet. Every restart lambda takes the Composer from its first argument, ignores the
 * second, and passes its stored changed mask, with the lowest bit set, through
 * ChangedFlags.update. The two sheet handlers each take a MutableState for the sheet's visibility:
 * ControlWallpaperApply sets it to true, and ControlWallpaperTarget sets it to false before
 * applying the choice.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import com.dalsaren.worldroid.billing.BillingState;

/*
 * control_theme_install's lambdas that no file holds a body for (its composables' restart blocks,
 * the chip, tab and tab-indicator content, the wallpaper page's preview, set and target actions),
 * written from their one caller each (ControlThemeInstallScreenKt); and ControlEditLayer's restart,
 * moved out of StickerContentLambda (its variant 0).
 */

/** Restarts ControlThemeInstallScreenKt.ContentSwitch. */
final class ContentSwitchLambda implements Function2 {
    /**
     * The stored values go back unchanged and in the same order, so the repeated call gets exactly
     * what the first call got.
     */
    private final boolean showFirst;
    private final boolean firstDone;
    private final boolean showSecond;
    private final Function0 function0;
    private final Function0 function1;
    private final int changed;

    ContentSwitchLambda(boolean showFirst, boolean firstDone, boolean showSecond, Function0 function0, Function0 function1, int changed) {
        this.showFirst = showFirst;
        this.firstDone = firstDone;
        this.showSecond = showSecond;
        this.function0 = function0;
        this.function1 = function1;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit of the stored mask before ChangedFlags.update. The
        // second invoke argument is not read.
        ControlThemeInstallScreenKt.ContentSwitch(showFirst, firstDone, showSecond, function0, function1, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restarts ControlThemeInstallScreenKt.ControlPreviewCard. */
final class ControlPreviewCardLambda implements Function2 {
    /**
     * controlModel and state are the card's model and billing state. The four callbacks pass
     * through untouched, in the order they were given.
     */
    private final ControlModel controlModel;
    private final BillingState state;
    private final Function0 function0;
    private final Function0 function1;
    private final Function0 function2;
    private final Function1 function3;
    private final int changed;

    ControlPreviewCardLambda(ControlModel controlModel, BillingState state, Function0 function0, Function0 function1, Function0 function2, Function1 function3, int changed) {
        this.controlModel = controlModel;
        this.state = state;
        this.function0 = function0;
        this.function1 = function1;
        this.function2 = function2;
        this.function3 = function3;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Casts the first argument to Composer, so any other object throws ClassCastException.
        ControlThemeInstallScreenKt.ControlPreviewCard(controlModel, state, function0, function1, function2, function3, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restarts ControlThemeInstallScreenKt.ControlEditLayer (StickerContentLambda's variant 0, moved out). */
final class ControlEditLayerRestart implements Function2 {
    /**
     * Always 0, and invoke does not read it.
     */
    public final int variant;
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function0 $onClick;
    /**
     * Kept as Object and cast back to Function0 in invoke, just as $state is cast back to
     * Modifier.
     */
    public final Object $onLongClick;
    public final Object $state;
    public final Function0 $visible;

    /**
     * The arguments are kept in the order ControlEditLayer takes them, so invoke passes them
     * straight back with only the composer and the updated mask added.
     */
    public ControlEditLayerRestart(Modifier panelState, boolean enabled, Function0 visible, boolean selected, Function0 onClick, Function0 onLongClick, int changed) {
        this.variant = 0;
        this.$state = panelState;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
                Modifier panelState = (Modifier) this.$state;
                Function0 onLongClick = (Function0) this.$onLongClick;
                Composer composer = (Composer) obj;
                int changed = ChangedFlags.update(this.$$changed | 1);
                ControlThemeInstallScreenKt.ControlEditLayer(panelState, this.$enabled, this.$visible, this.$selected, this.$onClick, onLongClick, composer, changed);
                return Unit.INSTANCE;
    }
}

/** Restarts ControlThemeInstallScreenKt.ControlChipRow. */
final class ControlChipRowLambda implements Function2 {
    private final Modifier modifier;
    private final String text;
    private final boolean highlighted;
    private final boolean showBadge;
    private final boolean enabled;
    private final Function0 function0;
    private final int changed;
    /**
     * Passed back unchanged as the final argument, after the updated changed mask.
     */
    private final int defaults;

    ControlChipRowLambda(Modifier modifier, String text, boolean highlighted, boolean showBadge, boolean enabled, Function0 function0, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.highlighted = highlighted;
        this.showBadge = showBadge;
        this.enabled = enabled;
        this.function0 = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // text, highlighted, showBadge and enabled go back as stored, so the repeated call draws
        // the same chip.
        ControlThemeInstallScreenKt.ControlChipRow(modifier, text, highlighted, showBadge, enabled, function0, (Composer) composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restarts ControlThemeInstallScreenKt.TabsRow. */
final class TabsRowLambda implements Function2 {
    private final Modifier modifier;
    private final PagerState pagerState;
    private final List tabs;
    private final CoroutineScope scope;
    private final int changed;

    /**
     * kind is not kept.
     */
    TabsRowLambda(Modifier modifier, PagerState pagerState, List tabs, CoroutineScope scope, int changed, int kind) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.tabs = tabs;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The scope and pager state are the same objects the first call got, so tab clicks in the
        // repeated call still use them.
        ControlThemeInstallScreenKt.TabsRow(modifier, pagerState, tabs, scope, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restarts ControlThemeInstallScreenKt.WallpaperPreview. */
final class ControlWallpaperPreviewRestart implements Function2 {
    private final NavHostController navigator;
    private final String tag;
    private final Function0 function0;
    private final Function3 threeArgFunction;
    private final Function2 function1;
    private final int changed;

    /**
     * kind is not kept. The three callbacks are stored as given and handed back in the same order.
     */
    ControlWallpaperPreviewRestart(NavHostController navigator, String tag, Function0 function0, Function3 threeArgFunction, Function2 function1, int changed, int kind) {
        this.navigator = navigator;
        this.tag = tag;
        this.function0 = function0;
        this.threeArgFunction = threeArgFunction;
        this.function1 = function1;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ControlThemeInstallScreenKt.WallpaperPreview(navigator, tag, function0, threeArgFunction, function1, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** The install screen's top bar (params, navigator); with (navigator, params, changed): the screen's restart. */
final class ScreenHeaderLambda implements Function2 {
    private final NavHostController navigator;
    private final ControlThemeInstallScreenParams params;
    private final int changed;
    /**
     * Chooses which composable invoke calls. Only the three-argument constructor sets it to true.
     */
    private final boolean restart;

    /**
     * The argument order tells the two forms apart. With params first this builds the top bar
     * lambda, and changed stays 0.
     */
    ScreenHeaderLambda(ControlThemeInstallScreenParams params, NavHostController navigator) {
        this.navigator = navigator;
        this.params = params;
        this.changed = 0;
        this.restart = false;
    }

    /**
     * With the navigator first this builds the screen's restart lambda, and changed is kept for
     * the repeated call.
     */
    ScreenHeaderLambda(NavHostController navigator, ControlThemeInstallScreenParams params, int changed) {
        this.navigator = navigator;
        this.params = params;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (restart) {
            ControlThemeInstallScreenKt.ControlThemeInstallScreen(navigator, params, (Composer) composer, ChangedFlags.update(changed | 1));
        } else {
            // The header is called with a changed mask of 0, and the incoming second argument is
            // ignored.
            ControlThemeInstallViews.Header(params, navigator, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/** A chip's label and badge (the button's RowScope content). */
final class ChipContentLambda implements Function3 {
    private final String text;
    private final boolean showBadge;

    ChipContentLambda(String text, boolean showBadge) {
        this.text = text;
        this.showBadge = showBadge;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // The RowScope receiver and the incoming changed value are ignored. The chip content gets
        // only the text, the badge flag and a mask of 0.
        ControlThemeInstallViews.ChipContent(text, showBadge, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The tab row's indicator (its tab positions). */
final class TabLambda implements Function3 {
    private final PagerState pagerState;

    TabLambda(int kind, PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public Object invoke(Object positions, Object composer, Object changed) {
        // positions is the object Compose hands to the indicator. It is cast to List and passed
        // with the pager state, so the indicator can follow the pager's page.
        ControlThemeInstallViews.TabIndicator((List) positions, pagerState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The tab row's tabs. */
final class TabItemsLambda implements Function2 {
    private final List tabs;
    private final PagerState pagerState;
    /**
     * The colors are kept and passed on as the raw long values they arrived as.
     */
    private final long containerColor;
    private final long contentColor;
    private final CoroutineScope scope;

    /**
     * kind is not kept.
     */
    TabItemsLambda(List tabs, PagerState pagerState, long containerColor, long contentColor, CoroutineScope scope, int kind) {
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes the stored tabs, pager state, colors and scope with a changed mask of 0, and
        // ignores the incoming one.
        ControlThemeInstallViews.TabItems(tabs, pagerState, containerColor, contentColor, scope, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The wallpaper's preview icon: the picture full screen (theme_wallpaper_preview). */
final class PreviewClickLambda implements Function0 {
    private final NavHostController navigator;
    private final String tag;

    /**
     * kind is not kept.
     */
    PreviewClickLambda(int kind, NavHostController navigator, String tag) {
        this.navigator = navigator;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // Uri.encode escapes the tag so that characters such as / or spaces stay inside a single
        // route segment. For example, a tag of "a/b c" becomes "a%2Fb%20c".
        navigator.navigate("theme_wallpaper_preview/" + Uri.encode(tag), null, null);
        return Unit.INSTANCE;
    }
}

/** Set wallpaper: the save report, then the target sheet shows. */
final class ControlWallpaperApply implements Function0 {
    private final Function0 report;
    private final MutableState sheetVisible;

    ControlWallpaperApply(Function0 report, MutableState sheetVisible, int kind) {
        this.report = report;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public Object invoke() {
        // report runs first, and only then does the sheet flag turn true. If report throws, the
        // sheet stays hidden.
        report.invoke();
        sheetVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/** The target sheet's choice: the sheet closes and the wallpaper is set there (the failure toast when it cannot be). */
final class ControlWallpaperTarget implements Function1 {
    private final Function3 setWallpaper;
    private final MutableState sheetVisible;

    /**
     * kind is not kept.
     */
    ControlWallpaperTarget(int kind, Function3 setWallpaper, MutableState sheetVisible) {
        this.setWallpaper = setWallpaper;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public Object invoke(Object index) {
        // The sheet is hidden before setWallpaper runs, so it stays closed even when setting the
        // wallpaper fails or throws.
        sheetVisible.setValue(Boolean.FALSE);
        // setWallpaper gets the chosen index, a completion that does nothing, and a
        // WallpaperDownloadFailedToast as its third callback.
        setWallpaper.invoke(index, (Function0) () -> Unit.INSTANCE, new WallpaperDownloadFailedToast(8));
        return Unit.INSTANCE;
    }
}
