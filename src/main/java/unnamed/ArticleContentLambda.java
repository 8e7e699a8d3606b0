package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/**
 * Composable lambda called with (Composer, Integer). The variant picks which call is made, and
 * changedFlags is passed on. Variant 1 and any other value behave the same.
 */
public final class ArticleContentLambda implements Function2 {
    public final int variant;
    public final NavHostController content;
    public final int changedFlags;

    /**
     * This constructor always uses variant 0.
     */
    public ArticleContentLambda(NavHostController navigator, int changedFlags, int variant) {
        this.variant = 0;
        this.content = navigator;
        this.changedFlags = changedFlags;
    }

    public ArticleContentLambda(NavHostController navigator, int changedFlags, int variant, byte b) {
        this.variant = variant;
        this.content = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only type-checked and its value is not used. Variant 0
                // passes changedFlags as a separate argument with a fixed interleaveBits(1). The
                // other variants put changedFlags into the interleaved value with bit 0 set.
                int i = WidgetRenderUtils.interleaveBits(1);
                ArticleContentKt.showArticleContent(this.content, this.changedFlags, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // ServiceHelper.render(navigator, composer, flags) exists nowhere and no caller builds this variant: it draws nothing.
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same as variant 1: nothing to draw.
                return Unit.INSTANCE;
        }
    }
}
