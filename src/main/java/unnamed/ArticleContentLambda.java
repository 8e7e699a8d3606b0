package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/**
 * Composable lambda called with (Composer, Integer). The variant picks which call is made, and
 * articleId is passed on. Variant 1 and any other value behave the same.
 */
public final class ArticleContentLambda implements Function2 {
    public final int variant;
    public final NavHostController navigator;
    public final int articleId;

    /**
     * This constructor always uses variant 0.
     */
    public ArticleContentLambda(NavHostController navigator, int articleId, int changed) {
        this.variant = 0;
        this.navigator = navigator;
        this.articleId = articleId;
    }

    public ArticleContentLambda(NavHostController navigator, int articleId, int variant, byte b) {
        this.variant = variant;
        this.navigator = navigator;
        this.articleId = articleId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The Integer argument is only type-checked and its value is not used. Variant 0
                // passes articleId as a separate argument with a fixed interleaveBits(1) as the
                // changed flags; the caller's changed is not kept.
                int i = WidgetRenderUtils.interleaveBits(1);
                ArticleContentKt.showArticleContent(this.navigator, this.articleId, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ServiceHelper.render(navigator, composer, flags) exists nowhere and no caller builds this variant: it draws nothing.
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same as variant 1: nothing to draw.
                return Unit.INSTANCE;
        }
    }
}
