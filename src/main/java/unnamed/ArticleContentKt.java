/*
 * Builds and shows an article screen in Compose. The article is looked up by id, and its icon,
 * title, border color and body are spliced into an HTML template read from a raw resource. The
 * resulting HTML is handed to a scaffold whose content lambda renders it. The function follows the
 * compiler's restart-group protocol: it skips its body when neither argument changed, registers a
 * back handler that is remembered per navigator instance, and schedules itself to rerun with the
 * same arguments.
 */
package unnamed;

import android.content.res.Resources;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.activity.compose.BackHandlerKt;
import androidx.navigation.NavHostController;
import kotlin.text.StringsKt;

public abstract class ArticleContentKt {
    public static final void showArticleContent(NavHostController navigator, int articleId, Composer composer, int changed) {
        try {
            navigator.getClass();
            Composer composerImpl = composer;
            composerImpl.startRestartGroup(-449182697);
            // Each argument gets change flags: navigator adds 4 if its instance changed and 2 if
            // not, and articleId adds 32 or 16 the same way.
            int navigatorChanged = composerImpl.changedInstance(navigator) ? 4 : 2;
            int dirty = navigatorChanged | changed | (composerImpl.changed(articleId) ? 32 : 16);
            // Mask 19 keeps bit 1 and the two "unchanged" bits. When both arguments are unchanged
            // (2|16 = 18) and bit 1 is clear, the body is skipped; in every other case it runs.
            if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                ArticleRepository repository = ArticleRepository.INSTANCE;
                ArticlesResp.Article article = ArticleRepository.getArticle(articleId);
                // A missing article gives an empty icon, title, color and body instead of a
                // failure, so the screen still renders.
                String icon = article != null ? article.getIcon() : null;
                if (icon == null) {
                    icon = "";
                }
                Resources resources = WidgetUtils3.getApplication().getResources();
                InputStream templateStream = resources.openRawResource(R.raw.article_template);
                Charset charset = Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(templateStream, charset);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                String template;
                // If reading fails, the reader is closed with the pending throwable before that
                // throwable propagates; if reading succeeds, the reader is closed right after.
                try {
                    template = kotlin.io.TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                    }
                }
                bufferedReader.close();
                StringBuilder sb = new StringBuilder();
                String title = article != null ? article.getTitle() : null;
                if (title == null) {
                    title = "";
                }
                String color = article != null ? article.getColor() : null;
                if (color == null) {
                    color = "";
                }
                // Alpha is masked off so exactly six hex digits remain. For example, ARGB
                // 0xFF3366CC gives "#3366CC", which is split into red 51, green 102 and blue 204
                // for the CSS rgb() border.
                String hexColor = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(ColorConverter.toArgb(ColorStrings.parseColorString(color)) & 16777215)}, 1));
                Integer red = Integer.valueOf(hexColor.substring(1, 3), 16);
                Integer green = Integer.valueOf(hexColor.substring(3, 5), 16);
                String blueHex = hexColor.substring(5, 7);
                // The header is a centered, rounded icon bordered in the article color, followed
                // by a left-aligned title; the body is appended after it.
                sb.append(TextUtil.concat("<img src=\"", icon, "\" style=\"border-radius: 8px; border: 1px solid ", "rgb(" + red + ", " + green + ", " + Integer.valueOf(blueHex, 16) + ")", "; display: block; margin-left: auto; margin-right: auto;\" /><h1 style=\"text-align: left; margin-top:8px; margin-bottom:8px; font-size: 18px;\">")).append(title).append("</h1>");
                String content = article != null ? article.getContent() : null;
                // The template marks the spot for the article body with "%@".
                String html = StringsKt.replace(template, "%@", sb.append(content != null ? content : "").toString(), false);
                ClickableModifierKt.Scaffold(AdapterBase.defaultModifier(), ComposableLambdas.composableLambda(-1234092077, new NavigatorComposable(navigator, 0), composerImpl), null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(1986790504, new HtmlComposable(html, 1), composerImpl), composerImpl, 805306416, 508);
                boolean invalid = composerImpl.changedInstance(navigator);
                Object onBack = composerImpl.rememberedValue();
                // The back action is rebuilt only on first composition or when a different
                // navigator instance arrives; otherwise the stored action is reused.
                if (invalid || onBack == Composer.Companion.getEmpty()) {
                    onBack = new NavigatorAction(navigator, 0);
                    composerImpl.updateRememberedValue(onBack);
                }
                BackHandlerKt.BackHandler(false, (Function0) onBack, composerImpl, 0, 1);
            } else {
                composerImpl.skipToGroupEnd();
            }
            ScopeUpdateScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
                // Lets the runtime recompose just this function with its original arguments and
                // change flags.
                scope.updateScope(new ArticleContentLambda(navigator, articleId, changed));
            }
        } catch (Throwable error) {
            // Checked and unchecked throwables pass through unchanged, without being wrapped.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
