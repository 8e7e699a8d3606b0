/*
 * What the theme install page's icon list item (ThemeIconListContent, the first commit's
 * ComposeContentLambda3 case 5) calls and nothing declares, written from that caller: the
 * compiled-Compose names it reads, its app choice tap and its row.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem

/** A compiled `when` over a sealed type that met none of its cases (as HashHelper.composeRuntimeError). */
object ComposeErrors {
    @JvmStatic
    fun unexpectedBranch(composer: Composer, key: Int, inserting: Boolean): RuntimeException = HashHelper.composeRuntimeError(composer, key, inserting)
}

/** An icon's app choice (kind 2): the icon's index is kept and the app select page opens; its result comes back to that index. */
class IconClickAction(
    private val viewModel: ShortcutPinViewModel, private val navigator: NavHostController, private val index: Int, private val item: ThemeIconItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedIndex = index
        navigator.navigate("theme_app_select/" + item.fileName)
    }
}

/** The icon row as the item lambda calls it with its composer (through the Java bridge ThemeIconRows). */
fun WidgetRenderer.ThemeIconItemRow(item: ThemeIconItem, onSelect: Function1<*, *>, onClick: Function0<*>, composer: Composer, changed: Int) =
    ThemeIconRows.render(item, onSelect, onClick, composer, changed)

/** A theme icon's row: its image, its app (or the way to choose one) and its tick (only with an app). */
object ThemeIconRow {
    @Composable
    @JvmStatic
    fun render(item: ThemeIconItem, onSelect: (Boolean) -> Unit, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            val bitmap = remember(item.filePath) { android.graphics.BitmapFactory.decodeFile(item.filePath) }
            if (bitmap != null) androidx.compose.foundation.Image(bitmap.asImageBitmap(), null, Modifier.size(48.dp))
            Spacer(Modifier.size(8.dp))
            TextButton(onClick = onClick, Modifier.weight(1f)) {
                Text(item.appInfo?.appName ?: stringResource(R.string.theme_icon_pick_app))
            }
            Checkbox(item.isSelected, onSelect, enabled = item.appInfo != null)
        }
    }
}
