package unnamed

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

/**
 * The control_center_assets route's screen (moved out of the AppUtils grab-bag).
 */
object ControlCenterAssetsScreen {

    /**
     * ViewModel与View绑定的Compose实现
     */
    @Composable
    fun ViewModelHost(
        navController: NavHostController,
    ) {
        val context = LocalContext.current
        val viewModel: ThemeListViewModel = viewModel()
        val themes = viewModel.themes.collectAsState()
        // The Unit key loads the themes once when this enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadThemes(context)
        }
        Scaffold(
            modifier = screenModifier(),
            topBar = { ThemeListTopBar(navController, context, themes) },
            content = { padding -> ThemeListContent(padding, themes, viewModel) }
        )
    }
}
