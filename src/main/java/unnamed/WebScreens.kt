// Written for the route graph (not a first-commit file): the screens of the web/{data} and test routes
// (RouteContentLambda 4, 6), whose screen functions the first commit lacks (web's content lambda is the
// ComposableLambda grab-bag's case 3, not in the build). The web page is the app's WebView (GuardedWebView)
// under a title bar with a back button, as the bulletin page (ArticleContentKt) lays out its html.
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController

object WebScreens {
    /** web/{data}: the page at the params' url (value), titled by its key. */
    @Composable
    @JvmStatic
    fun web(navigator: NavHostController, params: ParamPair?) {
        Page(navigator, params?.key.orEmpty()) { view ->
            params?.value?.let { view.loadUrl(it) }
        }
    }

    /** test: the graph's test route, an empty page that goes back. */
    @Composable
    @JvmStatic
    fun test(navigator: NavHostController) {
        Page(navigator, "test", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Page(navigator: NavHostController, title: String, load: ((GuardedWebView) -> Unit)?) {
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
            if (load != null) {
                AndroidView(
                    factory = { context ->
                        GuardedWebView(context).apply {
                            settings.javaScriptEnabled = true
                            webViewClient = WebViewClient()
                            load(this)
                        }
                    },
                    modifier = Modifier.padding(padding).fillMaxSize(),
                )
            }
        }
        BackHandler { navigator.popBackStack() }
    }
}
