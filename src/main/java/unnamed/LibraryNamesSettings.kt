package unnamed

import androidx.compose.foundation.layout.fillMaxSize

/** Renamed library types the settings part's files use. */
typealias ColorValue = androidx.compose.ui.graphics.Color

/** A tutorial entry (id, title) as TutorialState names it. */
typealias TutorialOption = TutorialModel

/** The html_render page's navigator (drawArticle's first parameter). */
typealias ArticleController = androidx.navigation.NavHostController

/** The composer as the compiled Kotlin screens cast it. */
typealias ComposerState = androidx.compose.runtime.Composer

/** drawArticle's body lambda (the page's html in a WebView, inside the Scaffold's padding). */
typealias ArticleBodyLambda = HtmlComposable

/** drawArticle's back action (pops the back stack). */
typealias ArticleBackAction = NavigatorAction

/** foundation-layout's fillMaxSize() on an empty Modifier. */
object FillModifiers {
    @JvmStatic
    fun fillMaxSize(): androidx.compose.ui.Modifier =
        androidx.compose.ui.Modifier.fillMaxSize()
}

/** Composer.shouldExecute with its arguments in the order the compiled Kotlin passes them (flags, then whether to run). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.shouldExecute(flags: Int, execute: Boolean): Boolean = shouldExecute(execute, flags)

/** The restart scope's block as the compiled Kotlin sets it: ScopeUpdateScope.updateScope. */
var androidx.compose.runtime.ScopeUpdateScope.block: (androidx.compose.runtime.Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is set, not read")
    set(value) = updateScope(value)
