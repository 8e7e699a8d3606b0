// Written for the start path (not a first-commit file); joins the build with LambdaDispatcher3.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.MainStartParams

/**
 * The app's NavHost: the route graph is LambdaDispatcher3 case 9. Without a start route it starts
 * at "splash", the graph's first route; StartRouteContent passes the route a widget tap or a
 * notification asks for.
 */
object AppNavHost {
    @Composable
    @JvmStatic
    fun render(
        modifier: Modifier? = null,
        navController: NavHostController = rememberNavController(),
        startDestination: String? = null,
        startParams: MainStartParams? = null,
    ) {
        NavHost(navController, startDestination ?: "splash", modifier ?: Modifier, builder = graph(LambdaDispatcher3(9, navController, startParams)))
    }

    /** The graph builder as NavHost takes it (javac's raw Function1 seen from Kotlin). */
    @Suppress("UNCHECKED_CAST")
    private fun graph(builder: Function1<*, *>): NavGraphBuilder.() -> Unit = builder as NavGraphBuilder.() -> Unit
}
