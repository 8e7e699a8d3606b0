package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Lambda classes of the edit_person photo tabs (PhotoModuleTabs) that the first commit constructs but has no body for.

/** A photo tab's click: the pager scrolls to that module's page. */
internal class ModuleSelectLambda(private val scope: CoroutineScope, private val pager: PagerState, private val position: Int, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        scope.launch { pager.animateScrollToPage(position) }
    }
}

/** A photo tab's label: the module's name. */
@Composable
fun ModuleTabLabel(name: String) {
    Text(name, Modifier.padding(vertical = 10.dp))
}
