package unnamed

import android.app.Application
import androidx.compose.foundation.layout.fillMaxSize
import com.dalsaren.worldroid.R
import androidx.navigation.NavHostController

// html_render/{data}'s screen (RouteContentLambda case 5): drawArticle and requireApplication, moved unchanged
// out of the WidgetUtils3.kt grab-bag (the first commit's call was WidgetUtils3.drawArticle).

fun drawArticle(
    navigator: NavHostController,
    route: HtmlRenderRoute?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-257913909)
    val dirty = (if (composer.changedInstance(navigator)) 4 else 2) or changed or
            (if (composer.changed(route)) 32 else 16)
    // 0x13 covers bit 0 and both "unchanged" bits; 18 means both parameters are unchanged and bit
    // 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Load template HTML and swap in placeholders
        val templateHtml = requireApplication().resources
            .openRawResource(R.raw.article_template)
            .bufferedReader()
            .use { it.readText() }
            .replace("%@", route?.value ?: "")

        ScreenScaffold.scaffold(
            Modifier.fillMaxSize(),
            ComposableLambdas.remember(-531971185, ArticleScreenLambda(route, navigator), composer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.remember(-487893350, HtmlComposable(templateHtml, 0), composer),
            composer,
            805306416,
            508
        )

        // Back handler for the article
        val navigatorChanged = composer.changedInstance(navigator)
        var onBack = composer.rememberedValue()
        // A new back action is made only when the navigator changes.
        if (navigatorChanged || onBack === ComposerSlots.EMPTY) {
            onBack = NavigatorAction(navigator, 1)
            composer.updateRememberedValue(onBack)
        }
        BackHandling.backHandler(false, onBack as Function0<*>, composer, 0, 1)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ArticleScreenLambda(navigator, route, changed)
    }
}

fun requireApplication(): Application = AppContextHolder.application
