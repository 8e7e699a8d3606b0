/*
 * Implements two composable lambdas in one class, picked by the id each constructor sets. Id 0
 * draws the title top bar from the navigator and the params' key. Id 1 re-enters drawArticle on
 * recomposition with the flags it saved.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The html_render page's composable lambdas (Composer, Integer), as drawArticle builds them: from
 * (params, navigator) the Scaffold's top bar (back arrow, the params' title); from (navigator,
 * params, changed) the restart of drawArticle itself.
 */
public final class ArticleScreenLambda implements Function2<Composer, Integer, Unit> {
    public final int id;
    public final NavHostController navigator;
    public final HtmlRenderRoute params;
    public final int changed;

    public ArticleScreenLambda(HtmlRenderRoute params, NavHostController navigator) {
        // The top-bar constructor leaves changed at 0, and case 0 never reads it.
        this.id = 0;
        this.navigator = navigator;
        this.params = params;
        this.changed = 0;
    }

    public ArticleScreenLambda(NavHostController navigator, HtmlRenderRoute params, int changed) {
        this.id = 1;
        this.navigator = navigator;
        this.params = params;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        int changed = flags;
        switch (this.id) {
            case 0:
                // Runs the body unless the low two flag bits equal 2 (nothing changed and not
                // forced); otherwise it skips to the group end. A null params shows an empty
                // title.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ScreenParts.TitleTopBar(this.navigator, this.params != null ? this.params.getKey() : "", composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // OR-ing 1 into changed sets the force bit for the restarted call, and
                // updateChangedFlags adjusts the stored flags for the new composition.
                HtmlRenderScreenKt.drawArticle(this.navigator, this.params, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
