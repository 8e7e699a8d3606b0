// Written for the route graph (not a first-commit file): the screens of the web/{data} and test routes
// (RouteContentLambda 4, 6), whose screen functions the first commit lacks: a title bar with a back button
// over the page's content, for web the first commit's WebPageContent (its url in the app's WebView).
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController

object WebScreens {
    /** web/{data}: the page at the params' url (value), titled by its key. */
    @Composable
    @JvmStatic
    fun web(navigator: NavHostController, params: ParamPair?) {
        Page(navigator, params?.key.orEmpty()) { padding ->
            WebPageContent(params).invoke(padding, currentComposer, 0)
        }
    }

    /** test: the graph's test route, an empty page that goes back. */
    @Composable
    @JvmStatic
    fun test(navigator: NavHostController) {
        Page(navigator, "test", null)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Page(navigator: NavHostController, title: String, content: (@Composable (PaddingValues) -> Unit)?) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(onClick = { navigator.popBackStack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
                        }
                    },
                )
            },
        ) { padding ->
            content?.invoke(padding)
        }
        BackHandler { navigator.popBackStack() }
    }
}
