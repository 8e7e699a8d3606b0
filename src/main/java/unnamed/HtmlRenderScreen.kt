package unnamed

import android.app.Application
import androidx.compose.foundation.layout.fillMaxSize
import com.dalsaren.worldroid.R
import androidx.navigation.NavHostController

// html_render/{data}'s screen (RouteContentLambda case 5): drawArticle and requireApplication, moved unchanged
// out of the WidgetUtils3.kt grab-bag (the first commit's call was WidgetUtils3.drawArticle).

fun drawArticle(
    article: NavHostController,
    backgroundColor: HtmlRenderRoute?,
    composer: Composer,
    changed: Int
) {
    val composerState = composer
    composerState.startRestartGroup(-257913909)
    val dirty = (if (composerState.changedInstance(article)) 4 else 2) or changed or
            (if (composerState.changed(backgroundColor)) 32 else 16)
    // 0x13 covers bit 0 and both "unchanged" bits; 18 means both parameters are unchanged and bit
    // 0 is clear.
    if (composerState.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Load template HTML and swap in placeholders
        val templateHtml = requireApplication().resources
            .openRawResource(R.raw.article_template)
            .bufferedReader()
            .use { it.readText() }
            .replace("%@", backgroundColor?.value ?: "")

        ScreenScaffold.scaffold(
            Modifier.fillMaxSize(),
            ComposableLambdas.remember(-531971185, ArticleScreenLambda(backgroundColor, article), composerState),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.remember(-487893350, HtmlComposable(templateHtml, 0), composerState),
            composerState,
            805306416,
            508
        )

        // Back handler for the article
        val articleChanged = composerState.changedInstance(article)
        var onBack = composerState.rememberedValue()
        // A new back action is made only when the article instance changes.
        if (articleChanged || onBack === ComposerSlots.EMPTY) {
            onBack = NavigatorAction(article, 1)
            composerState.updateRememberedValue(onBack)
        }
        BackHandling.backHandler(false, onBack as Function0<*>, composerState, 0, 1)
    } else {
        composerState.skipToGroupEnd()
    }
    val scope = composerState.endRestartGroup()
    if (scope != null) {
        scope.block = ArticleScreenLambda(article, backgroundColor, changed)
    }
}

fun requireApplication(): Application = AppContextHolder.application
