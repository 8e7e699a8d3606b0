package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A Scaffold's content lambda (PaddingValues, Composer, Integer) that shows an html string in a
 * WebView: case 1 is the article page's body, case 0 (as drawArticle builds it) the
 * html_render page's.
 */
public final class HtmlComposable implements Function3 {
    public final String html;
    public final int id;

    public HtmlComposable(String html, int id) {
        this.html = html;
        this.id = id;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ScreenParts.HtmlPage(html, padding, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
