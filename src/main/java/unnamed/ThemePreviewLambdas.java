/*
 * Compose callbacks for the theme preview. Three restart lambdas each call their ThemePreviewUiKt
 * function again with the arguments they captured and the composer they are given. A page builder
 * puts each pager page's picture inside a carousel item, and PreviewPictureLambda passes that
 * picture and its aspect ratio on to ThemePreviewImage. A switch map turns entry types into case
 * numbers.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/*
 * The theme preview's composable lambdas that its compiled code (ThemePreviewUiKt) constructs and
 * the first commit has no body for: restart blocks, the pager's page, the top bar.
 */

/** Restarts ThemePreviewUiKt.ThemePreviewPager with its arguments (kinds 0 and 1 alike). */
final class PagerRestartLambda implements Function2 {
    /**
     * The captured arguments are passed back unchanged on every restart, so the recomposed pager
     * gets the same inputs as the call that built this lambda.
     */
    private final Modifier modifier;
    private final List modes;
    private final float aspectRatio;
    private final float horizontalPadding;
    private final float pageSpacing;
    private final int changed;
    private final int defaults;

    PagerRestartLambda(Modifier modifier, List modes, float aspectRatio, float horizontalPadding, float pageSpacing, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.modes = modes;
        this.aspectRatio = aspectRatio;
        this.horizontalPadding = horizontalPadding;
        this.pageSpacing = pageSpacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is never read. The stored changed mask is passed with its lowest bit
        // set, and defaults goes through unchanged.
        ThemePreviewUiKt.ThemePreviewPager(modifier, modes, aspectRatio, horizontalPadding, pageSpacing, (Composer) composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restarts ThemePreviewUiKt.ThemeCarouselItem (case 3). */
final class RestartLambdas implements Function2 {
    private final Modifier modifier;
    private final int page;
    private final PagerState pagerState;
    private final ComposableLambda content;
    private final int changed;

    RestartLambdas(Modifier modifier, int page, PagerState pagerState, ComposableLambda content, int changed, int kind) {
        this.modifier = modifier;
        this.page = page;
        this.pagerState = pagerState;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // As in PagerRestartLambda, the only value altered is the changed mask, which gets its
        // lowest bit set. This function takes no defaults mask.
        ThemePreviewUiKt.ThemeCarouselItem(modifier, page, pagerState, content, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restarts ThemePreviewUiKt.ThemePreviewScreen (case 28). */
final class ScreenRestartLambdas implements Function2 {
    private final NavHostController navigator;
    private final ThemePreviewScreenParams params;
    private final int changed;

    ScreenRestartLambdas(NavHostController navigator, ThemePreviewScreenParams params, int changed, int kind) {
        this.navigator = navigator;
        this.params = params;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The navigator and params are reused exactly as captured, so the screen recomposes with
        // the route it was built for.
        ThemePreviewUiKt.ThemePreviewScreen(navigator, params, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/**
 * One page of the preview pager (PagerPageLambda's theme case, in PhotographContent.java): the page's
 * picture (modes wrap around the endless page range) in a ThemeCarouselItem, at the aspect ratio.
 */
final class ThemePreviewPages {
    /**
     * The modes list must not be empty, because its size is the divisor of the modulo. The page
     * number can run far past the list length, and the modulo folds it back: with three pictures,
     * page 7 shows picture 7 % 3 = 1.
     */
    static Object page(float aspectRatio, PagerState pagerState, List modes, Object pageArg, Object composerArg) {
        Composer composer = (Composer) composerArg;
        int page = ((Number) pageArg).intValue();
        Object picture = modes.get(page % modes.size());
        ComposableLambda content = ComposableLambdas.remember(-1450117263, new PreviewPictureLambda(picture, aspectRatio), composer);
        ThemePreviewUiKt.ThemeCarouselItem(Modifier.Companion, page, pagerState, content, composer, 0);
        return Unit.INSTANCE;
    }

    private ThemePreviewPages() {
    }
}

/** A page's picture (ThemePreviewPartsKt.ThemePreviewImage). */
final class PreviewPictureLambda implements Function2 {
    private final Object picture;
    private final float aspectRatio;

    PreviewPictureLambda(Object picture, float aspectRatio) {
        this.picture = picture;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets false as its first argument only when the low two bits of changed
        // equal 2. A skipped call still has to close its group through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ThemePreviewPartsKt.ThemePreviewImage(picture, aspectRatio, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** when(entry) over the preview's entry: search (1), the home widget tab (2). */
final class ThemePreviewWhenMappings {
    /**
     * The array is indexed by EntryType ordinal. Ordinals other than ENTER_SEARCH and ENTER_HOME
     * keep the array's default of 0, which matches no case in a switch on this map.
     */
    static final int[] $SwitchMap$unnamed$InterstitialEntry;

    static {
        // The array is sized from values() when the class loads, so it has a slot for every
        // EntryType constant.
        int[] map = new int[EntryType.values().length];
        map[EntryType.ENTER_SEARCH.ordinal()] = 1;
        map[EntryType.ENTER_HOME.ordinal()] = 2;
        $SwitchMap$unnamed$InterstitialEntry = map;
    }

    private ThemePreviewWhenMappings() {
    }
}
