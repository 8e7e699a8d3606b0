/*
 * Draws the theme list for control-centre assets. ViewModelHost collects the view model's themes
 * as Compose state, starts one load with the current context, and hands that state to a Scaffold's
 * top bar and body. ThemeItem renders one row with a selection icon, the theme name and a divider
 * under it. The caller decides which row is selected and what a click does.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R

/**
 * The control_center_assets route's screen and its list item (moved out of the AppUtils grab-bag).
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
        // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions
        // get the same view model and its loaded themes.
        val viewModel: ControlCenterAssetsViewModel = viewModel()
        val themes = viewModel.themes.collectAsState()
        // Keyed on Unit, the effect runs once when ViewModelHost enters composition, not on each
        // recomposition; leaving composition and coming back reloads.
        LaunchedEffect(Unit) {
            viewModel.loadThemes(context)
        }
        Scaffold(
            modifier = screenModifier(),
            topBar = { ThemeListTopBar(navController, context, themes) },
            content = { padding -> ThemeListContent(padding, themes, viewModel) }
        )
    }

    /**
     * 主题项
     */
    @Composable
    fun ThemeItem(
        item: ControlCenterAssetItem,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    if (selected) R.drawable.ic_theme_item_selected else R.drawable.ic_theme_item_unselected
                ),
                contentDescription = null,
                modifier = Modifier.size(25.dp)
            )
            // A fixed 13 dp gap between the 25 dp icon and the name.
            Spacer(Modifier.width(13.dp))
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body
            )
        }
        // The divider is emitted after the Row in the caller's layout, not inside it, so it lies
        // under the row only if the parent stacks its children vertically.
        HorizontalDivider(color = LocalAppColors.current.divider)
    }
}
