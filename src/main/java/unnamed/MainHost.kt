// Written for the start path (not a first-commit file); joins the build with StartRouteContent.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.dalsaren.worldroid.ui.MainStartParams

/** The main screen's host: a full-size surface holding the start route (StartRouteContent 2). */
object MainHost {
    @Composable
    @JvmStatic
    fun showMain(params: MainStartParams?) {
        val content = rememberComposableLambda(-1417593744, true, StartRouteContent(params, 2, 0.toByte()))
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            content.invoke(currentComposer, 0)
        }
    }
}
